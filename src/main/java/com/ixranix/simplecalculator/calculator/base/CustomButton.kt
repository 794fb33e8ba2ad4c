/*
 * Keypad button drawn from a layout of two cards and three colored views. setType stores a
 * ButtonType, and updateButton maps it to theme color attributes and then resets both card radii
 * to the shared CustomKeyboardData value. Taps land on the background view. Its listener first
 * clicks the button itself and then, through OnSingleClickListener, calls onClickListener and
 * clickListener.
 */
package com.ixranix.simplecalculator.calculator.base

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.utils.OnSingleClickListener
import com.ixranix.simplecalculator.calculator.utils.getColorFromAttr
import com.ixranix.simplecalculator.calculator.utils.getPx

class CustomButton: FrameLayout {
    constructor(context: Context): super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Property initializers run before each constructor body, so initView's assignments are not
     * wiped; type starts as NORMAL.
     */
    private var type : ButtonType = ButtonType.NORMAL
    private var viewBg: View? = null
    private var viewTop: View? = null
    private var viewBottom: View? = null

    private var cardInner: CardView? = null
    var cardOuter: CardView? = null

    fun setType(type: ButtonType) {
        this.type = type
        updateButton()
    }

    /**
     * Lasts only until the next updateButton, which setType calls and which restores
     * CustomKeyboardData.cornerRadius.
     */
    fun setCustomRadius(radius: Int) {
        cardInner?.radius = getPx(radius).toFloat()
        cardOuter?.radius = getPx(radius).toFloat()
    }

    var onClickListener: (() -> Unit)? = null
    var clickListener: View.OnClickListener? = null

    private fun initView() {
        inflate(context, R.layout.layout_custom_button, this)

        // The layout must contain both cards; the !! throws if one is missing, while the other
        // views are optional.
        cardInner = findViewById<CardView>(R.id.cardInner)!!.apply {
            radius = getPx(CustomKeyboardData.cornerRadius).toFloat()
        }

        cardOuter = findViewById<CardView>(R.id.cardOuter)!!.apply {
            radius = getPx(CustomKeyboardData.cornerRadius).toFloat()
        }

        viewTop = findViewById(R.id.viewTop)
        viewBottom = findViewById(R.id.viewBottom)

        viewBg = findViewById<View>(R.id.viewBg)?.apply {
            setOnClickListener(object : OnSingleClickListener() {
                // A tap lands on the face, so it also clicks the button itself, whose own listener
                // (setOnClickListener on the button) the keypads use.
                override fun onClick(v: View) {
                    this@CustomButton.performClick()
                    super.onClick(v)
                }

                // Runs the lambda first, then clickListener, which receives viewBg rather than the
                // button.
                override fun onSingleClick(it: View) {
                    onClickListener?.invoke()
                    clickListener?.onClick(viewBg)
                }
            })
        }

        // Applies NORMAL colors and the shared radius on creation.
        updateButton()
    }

    private fun updateButton() {
        // FUNCTION and FUNCTION_HIGHLIGHT fall through here and get their colors in the second
        // when; NONE clears top and bottom but keeps the highlight background.
        when(type) {
            ButtonType.NORMAL -> {
                viewTop?.setBackgroundColor(context.getColorFromAttr(R.attr.button_top_color))
                viewBottom?.setBackgroundColor(context.getColorFromAttr(R.attr.button_bottom_color))
                viewBg?.setBackgroundColor(context.getColorFromAttr(R.attr.button_background_color))
            }
            ButtonType.HIGHLIGHT -> {
                viewTop?.setBackgroundColor(context.getColorFromAttr(R.attr.button_highlight_top_color))
                viewBottom?.setBackgroundColor(context.getColorFromAttr(R.attr.button_highlight_bottom_color))
                viewBg?.setBackgroundColor(context.getColorFromAttr(R.attr.button_highlight_background_color))
            }
            ButtonType.NONE -> {
                viewTop?.setBackgroundColor(Color.TRANSPARENT)
                viewBottom?.setBackgroundColor(Color.TRANSPARENT)
                viewBg?.setBackgroundColor(context.getColorFromAttr(R.attr.button_highlight_background_color))
            }
            else -> {}
        }

        // Both function types get the same attributes: for FUNCTION_HIGHLIGHT the first when does
        // nothing and this one sets the func colors.
        when(type) {
            ButtonType.FUNCTION, ButtonType.FUNCTION_HIGHLIGHT -> {
                viewTop?.setBackgroundColor(context.getColorFromAttr(R.attr.button_func_top_color))
                viewBottom?.setBackgroundColor(context.getColorFromAttr(R.attr.button_func_bottom_color))
                viewBg?.setBackgroundColor(context.getColorFromAttr(R.attr.button_func_background_color))
            }
            else -> {}
        }

        // Overwrites any radius set by setCustomRadius.
        cardInner?.radius = getPx(CustomKeyboardData.cornerRadius).toFloat()
        cardOuter?.radius = getPx(CustomKeyboardData.cornerRadius).toFloat()
    }

}
