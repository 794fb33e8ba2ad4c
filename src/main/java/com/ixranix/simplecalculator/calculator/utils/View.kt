/*
 * Kotlin extension helpers for views: switching visibility and enabled state, styling every
 * occurrence of a substring inside a TextView, and drawing a view into a bitmap. JvmName exposes
 * them to Java as View_Kt.
 */
@file:JvmName("View_Kt")

package com.ixranix.simplecalculator.calculator.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.ixranix.simplecalculator.calculator.R

/**
 * GONE drops the view from layout, while hide() keeps its space.
 */
fun View.gone() {
    this.visibility = View.GONE
}

fun View.hide() {
    this.visibility = View.INVISIBLE
}

fun View.show() {
    this.visibility = View.VISIBLE
}
fun View.disable() {
    this.isEnabled = false
}

fun View.enable() {
    this.isEnabled = true
}


/**
 * Copies the current text into a SpannableString and adds a dancing_script font span from each
 * index i to i + text.length. For example, with indexes 0 and 4 for "a", the spans cover 0..1 and
 * 4..5. The text is reassigned only on a match, and errors such as a missing font are printed, not
 * thrown.
 */
fun TextView.enableFontForText(text: String) {
    try {
        val spannableString = SpannableString.valueOf(this.text)
        if (this.text.isNotEmpty()) {
            if (this.text.contains(text)) {
                for (i in this.text.toString().indexesOf(text)) {
                    spannableString.setSpan(
                        CustomTypefaceSpan(
                            "dancing_script",
                            ResourcesCompat.getFont(
                                this.context, R.font.dancing_script
                            )!!
                        ), i, i + text.length,
                        0
                    )
                }
                this.text = spannableString
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Same span loop as enableFontForText, but with a bold StyleSpan.
 */
fun TextView.enableBoldForText(text: String) {
    try {
        val spannableString = SpannableString.valueOf(this.text)
        if (this.text.isNotEmpty()) {
            if (this.text.contains(text)) {
                for (i in this.text.toString().indexesOf(text)) {
                    spannableString.setSpan(
                        StyleSpan(
                            Typeface.BOLD
                        ), i, i + text.length,
                        0
                    )
                }
                this.text = spannableString
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Relies on measured size, so it returns null before layout or for an empty view. Otherwise it
 * draws the view's current appearance into a new ARGB_8888 bitmap of that size.
 */
fun View.getBitmap(): Bitmap? {
    if (measuredWidth <= 0 || measuredHeight <= 0) return null
    val bitmap = Bitmap.createBitmap(
        measuredWidth,
        measuredHeight, Bitmap.Config.ARGB_8888
    )
    draw(Canvas(bitmap))
    return bitmap
}
