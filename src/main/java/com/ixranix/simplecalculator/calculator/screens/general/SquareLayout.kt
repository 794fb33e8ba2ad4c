package com.ixranix.simplecalculator.calculator.screens.general

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame as tall as it is wide, for the keys of the keypad grids.
 */
class SquareLayout : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width decides the height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
