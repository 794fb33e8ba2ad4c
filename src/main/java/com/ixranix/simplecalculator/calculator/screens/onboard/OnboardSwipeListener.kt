/*
 * Maps horizontal swipes on the onboarding screen to the activity's navigation: a left swipe runs
 * onNextButtonClick, and a right swipe runs buttonLeftClick.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard

import com.ixranix.simplecalculator.calculator.utils.OnSwipeTouchListener

class OnboardSwipeListener(private val activity: OnboardNewActivity) : OnSwipeTouchListener(
    activity,
) {
    override fun onSwipeLeft() {
        super.onSwipeLeft()
        activity.onNextButtonClick()
    }

    override fun onSwipeRight() {
        super.onSwipeRight()
        activity.buttonLeftClick()
    }
}
