/*
 * Inflates the same layout as CustomButton and colors its top, bottom and background views from
 * three theme attributes once, when it is built. Unlike CustomButton it leaves the card radius
 * alone and passes background taps straight to onClickListener.
 */
package com.ixranix.simplecalculator.calculator.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.utils.getColorFromAttr

class CustomBackgroundView : FrameLayout {

    private var viewBg: View? = null
    private var viewTop: View? = null
    private var viewBottom: View? = null
    var onClickListener: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.layout_custom_button, this)
        viewBg = findViewById(R.id.viewBg)
        viewBg?.setOnClickListener {
            // Read at tap time, so the listener can be assigned after construction; when null,
            // taps do nothing.
            onClickListener?.invoke()
        }
        viewTop = findViewById(R.id.viewTop)
        viewBottom = findViewById(R.id.viewBottom)

        // Colors come from the context's theme at construction and are not refreshed later.
        viewTop?.setBackgroundColor(context.getColorFromAttr(R.attr.view_top_color))
        viewBottom?.setBackgroundColor(context.getColorFromAttr(R.attr.view_bottom_color))
        viewBg?.setBackgroundColor(context.getColorFromAttr(R.attr.view_background_color))
    }

}
