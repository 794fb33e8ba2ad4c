/*
 * Binds one chat message to a list row: displayData styles the row as a user bubble or a
 * full-width reply, toggles the tools, copy icon and an optional image, and then either renders
 * the text as Markdown with inline LaTeX or plays a loading animation. The click listeners set in
 * init read the entity field that displayData assigns, so they act on whichever message was bound
 * last. The comment callback gets that message plus the holder's absolute adapter position.
 */
package com.ixranix.simplecalculator.calculator.screens.ask.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseViewHolder
import com.ixranix.simplecalculator.calculator.data.service.AskMessageItem
import com.ixranix.simplecalculator.calculator.databinding.ItemChatBinding
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show
import io.noties.markwon.Markwon
import io.noties.markwon.ext.latex.JLatexMathPlugin
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin
import java.io.File

/**
 * itemCommentListener is optional, and when it is null a tap on the comment icon does nothing.
 */
class AskMessageItemVH(
    private val ctx: Context,
    private val itemVB: ItemChatBinding,
    itemCommentListener: ((AskMessageItem, Int) -> Any?)? = null,
) : BaseViewHolder<AskMessageItem>(itemVB) {

    private val handler = Handler(Looper.getMainLooper())
    private val maxDots = 3
    private var dotCount = 0

    /**
     * This is assigned on every bind, and a click before the first displayData would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var entity: AskMessageItem

    init {

        itemVB.imgComment.setOnClickListener {
            // absoluteAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is not
            // attached to an adapter.
            itemCommentListener?.invoke(entity, absoluteAdapterPosition)
        }

        itemVB.imgCopy.setOnClickListener {
            copyTextToClipboard(entity.message)
        }

    }

    /**
     * The clip is labelled "text", and the toast shows the copied text itself rather than a
     * confirmation.
     */
    private fun copyTextToClipboard(text: String?) {
        val clipboard =
            itemView.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(itemView.context, text, Toast.LENGTH_LONG).show()
    }

    override fun displayData(entity: AskMessageItem) {
        this.entity = entity
        // Holders are reused, so every visual property is set on both branches to clear the state
        // left by the previous message.
        itemVB.container.background = ContextCompat.getDrawable(
            ctx,
            if (entity.isUserMessage) R.drawable.ripple_chat_on_background_rounded_8 else R.drawable.ripple_onboard_on_background_rounded_8
        )
        // User messages wrap to their content, while replies span the full width.
        itemVB.container.layoutParams =
            itemVB.container.layoutParams.apply {
                width =
                    if (entity.isUserMessage) ViewGroup.LayoutParams.WRAP_CONTENT
                    else ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        itemVB.viewPadLeft.apply { if (entity.isUserMessage) show() else gone() }
        itemVB.viewPadRight.apply { if (entity.isUserMessage) gone() else show() }

        listOf(itemVB.topDivider, itemVB.llTools).forEach {
            // The divider and tools row appear only for non-user messages with a nonzero id, so a
            // reply with id 0 hides them.
            if (!entity.isUserMessage && entity.id != 0) it.show() else it.gone()
        }

        if (entity.isShowCopy) itemVB.imgCopy.show() else itemVB.imgCopy.gone()

        // The image view is shown only for a non-null, non-empty path, and Glide loads it from
        // that local file.
        if(entity.imagePath != null && entity.imagePath!!.isNotEmpty()){
            itemVB.imageResult.show()
            Glide.with(ctx).load(if(entity.imagePath == null) null else File(entity.imagePath ?: "")).into(itemVB.imageResult)
        } else {
            itemVB.imageResult.gone()
        }

        // The like icon is reset on each bind so a recycled row does not keep a previous state.
        itemVB.imgComment.setImageResource(R.drawable.ic_like)

        // This is false only for a non-user message whose text is exactly "". A reply with null
        // text takes the true branch, because null?.isEmpty() != true is true, and renders an
        // empty string.
        when (entity.isUserMessage || entity.message?.isEmpty() != true) {
            true -> {
                itemVB.loadingAnimation.gone()
                itemVB.lnContentView.show()
                // trimIndent strips the common leading indentation and the blank first and last
                // lines.
                val text = entity.message?.trimIndent()
                when (text?.isEmpty() != true) {
                    true -> {
                        itemVB.tvResult.show()
                        // A new Markwon instance is built on each bind, with the LaTeX text size
                        // taken from tvResult's current text size in pixels and inline formulas
                        // turned on.
                        val markwon = Markwon.builder(itemView.context)
                            .usePlugin(MarkwonInlineParserPlugin.create())
                            .usePlugin(
                                JLatexMathPlugin.create(
                                    itemVB.tvResult.textSize,
                                ) { builder ->
                                    builder.inlinesEnabled(true)
                                },
                            )
                            .build()
                        markwon.setMarkdown(itemVB.tvResult, text ?: "")
                    }

                    false -> {
                        itemVB.tvResult.gone()
                    }
                }
            }

            false -> {
                itemVB.lnContentView.gone()
                itemVB.loadingAnimation.show()
                itemVB.loadingAnimation.playAnimation()
            }
        }
    }

}
