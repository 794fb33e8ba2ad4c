package com.ixranix.simplecalculator.calculator.utils

import android.os.SystemClock
import android.view.View

/**
 * A click listener for items of a list: a click is ignored when any item with such a listener
 * was clicked less than a second before, so two items tapped together open only one screen.
 */
abstract class OnPreventMultipleItemClickListener : View.OnClickListener {

    abstract fun onSingleClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < OnSingleClickListener.MIN_CLICK_INTERVAL) return
        lastClickTime = now
        onSingleClick(v)
    }

    companion object {
        private var lastClickTime = 0L
    }
}
