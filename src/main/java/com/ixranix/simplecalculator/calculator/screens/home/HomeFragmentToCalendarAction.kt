package com.ixranix.simplecalculator.calculator.screens.home

// Calendar: chuyển màn rồi hiện banner.
internal class HomeFragmentToCalendarAction(
    private val fragment: HomeFragment,
) : () -> Unit {
    /**
     * Opens Calendar before the banner, the same order as General and Currency.
     */
    override fun invoke() {
        fragment.toCalendar()
        fragment.showHomeBanner()
    }
}
