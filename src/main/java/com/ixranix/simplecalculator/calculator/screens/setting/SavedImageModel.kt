package com.ixranix.simplecalculator.calculator.screens.setting

/**
 * One tile of the saved gallery icons: type 0 is the "add from gallery" tile, any other type a
 * saved icon held as Base64 text (SPUtils.getCustomGalleryIcons).
 */
data class SavedImageModel(
    val type: Int = 0,
    val base64String: String = ""
)
