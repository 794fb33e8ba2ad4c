/*
 * Turns touch events on a view into four swipe callbacks. onTouch feeds every event to a
 * GestureDetector, whose GestureListener judges each fling by its dominant axis and calls the
 * matching onSwipe method; each does nothing unless overridden.
 */
package com.ixranix.simplecalculator.calculator.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Reports swipes on the view it is set on; subclasses override the directions they handle.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, GestureListener())

    /**
     * Returns what the detector returns, which is true for a down event because onDown returns
     * true, so the view keeps getting the rest of the gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    open fun onSwipeLeft() {}

    open fun onSwipeRight() {}

    open fun onSwipeTop() {}

    open fun onSwipeBottom() {}

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        // Returning true here lets the detector follow the gesture to its fling.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // The signature allows a null start event; with no start point there is no distance to
            // measure, so the fling is not consumed.
            if (e1 == null) return false
            val diffX = e2.x - e1.x
            val diffY = e2.y - e1.y
            // The axis with the larger travel decides: 150 px right and 40 px down counts as
            // horizontal, and a tie counts as vertical.
            if (abs(diffX) > abs(diffY)) {
                // Both travel and speed must reach the thresholds: a 90 px fling is dropped
                // however fast it is.
                if (abs(diffX) < SWIPE_THRESHOLD || abs(velocityX) < SWIPE_VELOCITY_THRESHOLD) return false
                if (diffX > 0) onSwipeRight() else onSwipeLeft()
            } else {
                if (abs(diffY) < SWIPE_THRESHOLD || abs(velocityY) < SWIPE_VELOCITY_THRESHOLD) return false
                if (diffY > 0) onSwipeBottom() else onSwipeTop()
            }
            return true
        }
    }

    companion object {
        /**
         * Distance is in pixels and speed in pixels per second, the units GestureDetector reports.
         */
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
