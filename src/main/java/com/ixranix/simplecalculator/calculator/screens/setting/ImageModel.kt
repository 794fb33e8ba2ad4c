package com.ixranix.simplecalculator.calculator.screens.setting

import android.net.Uri

/**
 * One photo of the device's gallery, as read from MediaStore: its file name, path, size and the
 * folder (bucket) it lies in.
 */
data class ImageModel(
    val id: Int,
    val name: String?,
    val path: String,
    val uri: Uri?,
    val size: String?,
    val bucketName: String?
)
