/*
 * A horizontal LinearLayout that picks one side of its offered bounds as a base size, then forces
 * itself to exactly 95 percent of it wide and 30 percent of it tall.
 */
package com.ixranix.simplecalculator.calculator.screens.general

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class SquareHorizontalLayout: LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode: Int = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize: Int = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode: Int = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize: Int = MeasureSpec.getSize(heightMeasureSpec)

        var size: Double
        // Uses the width when it is an exact positive size, or when the height is not exact and
        // positive and the width is smaller; otherwise it uses the height.
        size = if ((widthMode == MeasureSpec.EXACTLY && widthSize > 0) ||
            (!(heightMode == MeasureSpec.EXACTLY && heightSize > 0) &&
            widthSize < heightSize)
        ) {
            widthSize.toDouble()
        } else {
            heightSize.toDouble()
        }
        // With a base size of 400 the layout measures exactly 380 by 120, and toInt truncates any
        // fraction.
        val widthSpec = MeasureSpec.makeMeasureSpec((size * 0.95).toInt(), MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec((size * 0.3).toInt(), MeasureSpec.EXACTLY)
        super.onMeasure(widthSpec, heightSpec)
    }
}
