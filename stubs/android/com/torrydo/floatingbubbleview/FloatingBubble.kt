// Stand-in for com.torrydo.floatingbubbleview.FloatingBubble (the floating bubble library is not
// served here): the bubble overlay. Its view is added to the window manager at the start location;
// dragging moves it and shows the close target at the bottom of the screen; releasing it within
// the close distance closes the service, else it snaps to the nearest side (when enabled). Touches
// are reported to the listeners with the finger's screen coordinates.
package com.torrydo.floatingbubbleview

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.annotation.DrawableRes
import kotlin.math.hypot

class FloatingBubble internal constructor(
    private val builder: Builder,
    private val windowManager: WindowManager,
    private val onClose: () -> Unit,
) {
    /** Handed to FloatingBubbleService.setupBubble. */
    interface Action

    interface Listener {
        fun onDown(x: Float, y: Float) {}
        fun onMove(x: Float, y: Float) {}
        fun onUp(x: Float, y: Float) {}
    }

    class Builder(internal val context: Context) {
        internal var view: View? = null
        internal var startX = 0
        internal var startY = 0
        internal var animateToEdge = false
        @DrawableRes
        internal var closeIcon = 0
        internal var closeWidthDp = 0
        internal var closeHeightDp = 0
        internal var closeEnabled = false
        internal var distanceToCloseDp = 0
        internal val listeners = mutableListOf<Listener>()

        fun bubble(view: View) = apply { this.view = view }

        /** Window animation styles are not used by the stand-in. */
        fun bubbleStyle(style: Int?) = this

        fun startLocationPx(x: Int, y: Int) = apply {
            startX = x
            startY = y
        }

        fun enableAnimateToEdge(enabled: Boolean) = apply { animateToEdge = enabled }

        fun closeBubble(@DrawableRes icon: Int, widthDp: Int, heightDp: Int) = apply {
            closeIcon = icon
            closeWidthDp = widthDp
            closeHeightDp = heightDp
        }

        /** Window animation styles are not used by the stand-in. */
        fun closeBubbleStyle(style: Int?) = this

        fun enableCloseBubble(enabled: Boolean) = apply { closeEnabled = enabled }

        fun distanceToClose(dp: Int) = apply { distanceToCloseDp = dp }

        /** The close target stays at the bottom of the screen whatever the behaviour. */
        fun behavior(behavior: BubbleBehavior) = this

        /** No background is drawn behind the close target. */
        fun bottomBackground(enabled: Boolean) = this

        fun addFloatingBubbleListener(listener: Listener) = apply { listeners += listener }
    }

    private val context = builder.context
    private val density = context.resources.displayMetrics.density
    private val view = checkNotNull(builder.view) { "FloatingBubble.Builder.bubble(view) was not set" }
    private val params = overlayParams(
        view.layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
        view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
    ).also {
        it.x = builder.startX
        it.y = builder.startY
    }
    private var closeView: View? = null
    private var downRawX = 0f
    private var downRawY = 0f
    private var downX = 0
    private var downY = 0

    @SuppressLint("ClickableViewAccessibility")
    internal fun show() {
        windowManager.addView(view, params)
        view.setOnTouchListener { _, event -> onTouch(event) }
    }

    internal fun remove() {
        hideClose()
        windowManager.removeView(view)
    }

    private fun onTouch(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                downX = params.x
                downY = params.y
                builder.listeners.forEach { it.onDown(event.rawX, event.rawY) }
            }
            MotionEvent.ACTION_MOVE -> {
                params.x = downX + (event.rawX - downRawX).toInt()
                params.y = downY + (event.rawY - downRawY).toInt()
                windowManager.updateViewLayout(view, params)
                showClose()
                builder.listeners.forEach { it.onMove(event.rawX, event.rawY) }
            }
            MotionEvent.ACTION_UP -> {
                val close = isOnClose()
                hideClose()
                if (close) {
                    onClose()
                } else {
                    if (builder.animateToEdge) snapToEdge()
                    builder.listeners.forEach { it.onUp(event.rawX, event.rawY) }
                }
            }
        }
        return true
    }

    private fun showClose() {
        if (!builder.closeEnabled || closeView != null) return
        val close = ImageView(context).apply { setImageResource(builder.closeIcon) }
        val closeParams = overlayParams(
            (builder.closeWidthDp * density).toInt(),
            (builder.closeHeightDp * density).toInt(),
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
        ).also { it.y = (builder.closeHeightDp * density).toInt() }
        windowManager.addView(close, closeParams)
        closeView = close
    }

    private fun hideClose() {
        closeView?.let { windowManager.removeView(it) }
        closeView = null
    }

    /** Whether the bubble's centre is within the close distance of the close target's centre. */
    private fun isOnClose(): Boolean {
        val close = closeView ?: return false
        val bubbleAt = IntArray(2).also { view.getLocationOnScreen(it) }
        val closeAt = IntArray(2).also { close.getLocationOnScreen(it) }
        val dx = (bubbleAt[0] + view.width / 2f) - (closeAt[0] + close.width / 2f)
        val dy = (bubbleAt[1] + view.height / 2f) - (closeAt[1] + close.height / 2f)
        return hypot(dx, dy) <= builder.distanceToCloseDp * density
    }

    private fun snapToEdge() {
        val screenWidth = context.resources.displayMetrics.widthPixels
        params.x = if (params.x + view.width / 2 < screenWidth / 2) 0 else screenWidth - view.width
        windowManager.updateViewLayout(view, params)
    }
}
