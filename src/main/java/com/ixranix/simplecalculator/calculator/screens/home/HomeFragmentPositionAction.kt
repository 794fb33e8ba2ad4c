/*
 * Maps a fixed item position to a screen: invoke always shows the home banner first, then
 * navigates for positions 1 to 11.
 */
package com.ixranix.simplecalculator.calculator.screens.home

// Handler của từng mục trong setupEvents(): hiện banner + chuyển màn theo vị trí.
internal class HomeFragmentPositionAction(
    private val fragment: HomeFragment,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        fragment.showHomeBanner()
        // Positions outside 1..11, such as 0, match no branch and only show the banner.
        when (position) {
            1 -> fragment.toFuelCost()
            2 -> fragment.toDayPlan()
            3 -> fragment.toFuelEfficiency()
            4 -> fragment.toTodo()
            5 -> fragment.toWorldTime()
            6 -> fragment.toTax()
            7 -> fragment.toSavingTracker()
            8 -> fragment.toWater()
            9 -> fragment.toSmartTip()
            10 -> fragment.toAvg()
            11 -> fragment.toPrice()
        }
    }
}
