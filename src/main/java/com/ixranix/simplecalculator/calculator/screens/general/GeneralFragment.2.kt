package com.ixranix.simplecalculator.calculator.screens.general

import android.content.Context
import android.graphics.PixelFormat
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.facebook.FacebookSdk
import java.util.WeakHashMap

// Views currently attached to the window manager
private val viewMap = WeakHashMap<View, Boolean>()

/**
 * The guard is needed because WindowManager rejects a view that is already added. The view is
 * marked only after addView returns without throwing.
 */
fun View.addToWindow(layoutParams: ViewGroup.LayoutParams) {
    val windowManager =
        FacebookSdk.getApplicationContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
    if (!isViewInWindow(this)) {
        windowManager.addView(this, layoutParams)
        viewMap[this] = true
    }
}

fun View.removeFromWindow() {
    val windowManager =
        FacebookSdk.getApplicationContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // A failed removeView is logged and swallowed. In that case the view stays marked as attached.
    if (isViewInWindow(this)) {
        try {
            windowManager.removeView(this)
            viewMap.remove(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * WeakHashMap drops entries for views that have been garbage-collected, so those views read as not
 * attached.
 */
fun isViewInWindow(view: View): Boolean = viewMap.containsKey(view) && viewMap[view] == true

fun View.displayFloatingWidget() {
    FirebaseAnalytic.getInstance().logEvent("floating_view", null)
    val windowManager =
        FacebookSdk.getApplicationContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val displayMetrics = this.resources.displayMetrics
    // Detaching first lets a view that is already shown be re-added with the new parameters.
    removeFromWindow()
    // The size is converted from dp to pixels: at density 2.0, 320x600 dp becomes 640x1200 px.
    val mWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 320f,
        displayMetrics
    ).toInt()

    val mHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 600f,
        displayMetrics
    ).toInt()
    val float_params = WindowManager.LayoutParams(
        mWidth, mHeight, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
        PixelFormat.TRANSLUCENT
    )
    // The widget is pinned to the bottom corner on the layout-direction end side.
    float_params.gravity = Gravity.BOTTOM or Gravity.END
    addToWindow(float_params)
}
