package com.ixranix.simplecalculator.calculator.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import java.io.ByteArrayOutputStream

object BitmapUtils {

    /**
     * PNG bytes of the bitmap as Base64 text, the form custom icons are saved in.
     */
    fun encodeTobase64(bitmap: Bitmap): String? {
        val output = ByteArrayOutputStream()
        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)) return null
        return Base64.encodeToString(output.toByteArray(), Base64.DEFAULT)
    }

    /**
     * The bitmap saved by encodeTobase64, or null when the text does not hold an image.
     */
    fun decodeBase64(input: String): Bitmap? {
        return try {
            val bytes = Base64.decode(input, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Draws the laid-out view into a bitmap of its size.
     */
    fun genViewToBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Adds the bitmap to the device's pictures under the given title. Returns the new item's
     * address, or null when it could not be saved.
     */
    @Suppress("DEPRECATION")
    fun saveViewToGallery(context: Context, bitmap: Bitmap, name: String): String? =
        MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, name, null)
}
