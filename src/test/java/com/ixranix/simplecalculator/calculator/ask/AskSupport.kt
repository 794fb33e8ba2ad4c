package com.ixranix.simplecalculator.calculator.ask

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The device's photo library, as MediaStore answers: one photo at [path]. */
class OnePhotoMedia : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
        MatrixCursor(p).apply {
            addRow(p!!.map {
                when (it) {
                    MediaStore.Images.Media.DATA -> path
                    MediaStore.Images.Media.DISPLAY_NAME -> File(path).name
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME -> "Camera"
                    else -> "1"
                }
            })
        }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

    companion object {
        var path = ""
    }
}

/** Puts a landscape photo with one printed line per text (well inside the crop frame) in the gallery. */
internal fun galleryPhoto(vararg lines: String) {
    val image = BufferedImage(900, 600, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    g.color = Color.WHITE
    g.fillRect(0, 0, image.width, image.height)
    g.color = Color.BLACK
    g.font = Font(Font.SANS_SERIF, Font.BOLD, 110)
    lines.forEachIndexed { i, line -> g.drawString(line, 250, 250 + 150 * i) }
    g.dispose()
    val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
    ImageIO.write(image, "png", file)
    OnePhotoMedia.path = file.path
    Robolectric.setupContentProvider(OnePhotoMedia::class.java, MediaStore.AUTHORITY)
}

/**
 * FileProvider keeps each authority's roots in a static cache: drop those of the last test, whose
 * app folders are gone (crops and shared images go through one).
 */
internal fun forgetFileProviderRoots() =
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
