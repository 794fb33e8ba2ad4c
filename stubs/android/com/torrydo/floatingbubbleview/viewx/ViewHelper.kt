// Stand-in for com.torrydo.floatingbubbleview.viewx.ViewHelper (the floating bubble library is not
// served here): builds a bubble view from a drawable.
package com.torrydo.floatingbubbleview.viewx

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes

object ViewHelper {
    /** An ImageView showing the drawable, sized in dp. */
    fun fromDrawable(context: Context, @DrawableRes drawableId: Int, widthDp: Int, heightDp: Int): View {
        val density = context.resources.displayMetrics.density
        return ImageView(context).apply {
            setImageResource(drawableId)
            layoutParams = ViewGroup.LayoutParams((widthDp * density).toInt(), (heightDp * density).toInt())
        }
    }
}
