/*
 * Shows one history row: the stored expression with each operator tinted in the theme's main
 * colour, and the result formatted for the locale. The adapter calls the two-argument displayData,
 * which stores the entity. The click listeners set up in init read that stored entity, so taps
 * before the first bind do nothing. The content area sends action "" and the more button sends
 * "more", each with the tapped view as the anchor.
 */
package com.ixranix.simplecalculator.calculator.screens.general.adapter

import android.text.Html
import android.view.View
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseViewHolder
import com.ixranix.simplecalculator.calculator.data.models.CaculatorHistoryEntity
import com.ixranix.simplecalculator.calculator.databinding.ItemExpressionBinding
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.doubleToStringByLocale
import com.ixranix.simplecalculator.calculator.utils.formatArrTex
import com.ixranix.simplecalculator.calculator.utils.getColorFromAttr

class HistoryVH(
    private val itemVB: ItemExpressionBinding,
    itemSelectListener: ((item: CaculatorHistoryEntity, action: String, anchor: View) -> Any)?
) : BaseViewHolder<CaculatorHistoryEntity>(itemVB) {
    var entity: CaculatorHistoryEntity? = null
    override fun displayData(entity: CaculatorHistoryEntity) {

    }

    init {
        itemVB.lnContent.setOnClickListener {
            entity?.let { itemSelectListener?.invoke(it, "", itemVB.lnContent) }
        }
        itemVB.imgMore.setOnClickListener {
            // The analytics event is logged only when a listener is present.
            itemSelectListener?.let { FirebaseAnalytic.getInstance().logEvent("history_more_insert_click", null) }
            entity?.let { itemSelectListener?.invoke(it, "more", itemVB.imgMore) }
        }
    }

    fun displayData(entity: CaculatorHistoryEntity, isSelected: Boolean) {
        this.entity = entity
        val arrTemp = entity.data.toList().map {
            formatArrTex(it)
        }
        val expression = if (arrTemp.isNotEmpty()) arrTemp.joinToString("") else ""
        val regex = Regex(
            "\\u0278|\\||\u03c0|e|\\^|\u00f7|x|\u00d7|\\+|-|\\*|\\/|=|>|<|>=|<=|&|\\||%|!|\\^|\\(|\\)"
        )
        // Each operator is wrapped in a font tag with the theme's main colour
        val listImaginaryUnitCompare = regex.findAll(expression).map {
            val color = itemView.context.getColorFromAttr(R.attr.main_color)
            return@map ("<font color='$color'> ") + it.value + (" </font>")
        }.toList()
        // split returns the text between matches, and tag i is appended after piece i. For "2+3"
        // the pieces are "2" and "3", which rebuild as 2, the tinted +, then 3. Pieces beyond the
        // tag count are appended unchanged.
        val exprText = regex.split(expression)
        val spanned = exprText.mapIndexed { index, it ->
            if (index < listImaginaryUnitCompare.size) it + listImaginaryUnitCompare[index] else it
        }.joinToString("")
        itemVB.tvExpression.setText(Html.fromHtml(spanned, Html.FROM_HTML_MODE_LEGACY))
        itemVB.tvResult.setText( doubleToStringByLocale(entity.equal.toDouble()))
    }
}
