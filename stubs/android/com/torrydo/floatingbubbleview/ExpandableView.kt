// Stand-in for com.torrydo.floatingbubbleview.ExpandableView (the floating bubble library is not
// served here): the expanded overlay. Its view is added to the window manager across the top of
// the screen, focusable so that it gets key events, dimming behind it by the given amount.
package com.torrydo.floatingbubbleview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

class ExpandableView internal constructor(
    private val builder: Builder,
    private val windowManager: WindowManager,
) {
    /** Handed to FloatingBubbleService.setupExpandableView. */
    interface Action {
        fun popToBubble()
    }

    interface Listener {
        fun onOpenExpandableView() {}
        fun onCloseExpandableView() {}
    }

    class Builder(internal val context: Context) {
        internal var view: View? = null
        internal var dimAmount = 0f
        internal val listeners = mutableListOf<Listener>()

        fun view(view: View) = apply { this.view = view }

        fun dimAmount(amount: Float) = apply { dimAmount = amount }

        /** Window animation styles are not used by the stand-in. */
        fun expandableViewStyle(style: Int?) = this

        fun addExpandableViewListener(listener: Listener) = apply { listeners += listener }
    }

    private val view = checkNotNull(builder.view) { "ExpandableView.Builder.view(view) was not set" }

    internal fun show() {
        val params = overlayParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.FLAG_DIM_BEHIND,
        ).also { it.dimAmount = builder.dimAmount }
        windowManager.addView(view, params)
        builder.listeners.forEach { it.onOpenExpandableView() }
    }

    internal fun remove() {
        windowManager.removeView(view)
        builder.listeners.forEach { it.onCloseExpandableView() }
    }
}
