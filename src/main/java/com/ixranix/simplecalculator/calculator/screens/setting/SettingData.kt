/*
 * Settings state held in memory for the app process: the nine built-in floating icon drawables,
 * and a selected image Bitmap that stays null until some screen assigns it.
 */
package com.ixranix.simplecalculator.calculator.screens.setting

import android.graphics.Bitmap
import com.ixranix.simplecalculator.calculator.R

object SettingData {
    var defaultIcons = listOf(
        R.drawable.ic_floating,
        R.drawable.ic_floating_2,
        R.drawable.ic_floating_3,
        R.drawable.ic_floating_4,
        R.drawable.ic_floating_5,
        R.drawable.ic_floating_6,
        R.drawable.ic_floating_7,
        R.drawable.ic_floating_8,
        R.drawable.ic_floating_9
    )

    var selectedImageBitmap: Bitmap? = null
}
