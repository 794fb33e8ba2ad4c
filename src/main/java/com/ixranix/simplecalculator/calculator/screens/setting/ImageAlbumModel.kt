package com.ixranix.simplecalculator.calculator.screens.setting

/**
 * One gallery folder and its photos; the pickers list the albums by name.
 */
data class ImageAlbumModel(
    val id: Int,
    val name: String,
    val data: List<ImageModel>
)
