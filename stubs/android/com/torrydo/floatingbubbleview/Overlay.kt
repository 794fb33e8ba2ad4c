// Part of the stand-in for the floating bubble library (com.torrydo.floatingbubbleview, not served
// here): the window parameters of an overlay view.
package com.torrydo.floatingbubbleview

import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager

internal fun overlayParams(width: Int, height: Int, flags: Int, gravity: Int = Gravity.TOP or Gravity.START) =
    WindowManager.LayoutParams(
        width,
        height,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
        },
        flags,
        PixelFormat.TRANSLUCENT,
    ).also { it.gravity = gravity }
