/*
 * Routes a tapped tool entry to its screen by the entry's numeric id. For ids 5 and 4 a
 * remote-config flag read through SPUtils decides the path: when it is set, the fragment's
 * subscription-aware handler runs; otherwise navigation is passed as the callback to
 * startInterAds. Every other id also goes through startInterAds and then through the when table to
 * the matching navigation method. An id with no branch still triggers startInterAds but navigates
 * nowhere.
 */
package com.ixranix.simplecalculator.calculator.screens.tool

import com.ixranix.simplecalculator.calculator.data.models.MainEntity
import com.ixranix.simplecalculator.calculator.utils.SPUtils

// Helper class để thay thế lambda trong onItemSelectEntity
internal class ToolFragmentItemAction(
    private val entity: MainEntity,
    private val fragment: ToolFragment
) : () -> Unit {
    override fun invoke() {
        if (entity.id == 5) {
            // requireContext throws if the fragment is detached when the action runs.
            if (SPUtils.getRemoteConfigSubTools(fragment.requireContext())) {
                fragment.onItemSelectLoanWhenHaveSub()
            } else {
                fragment.startInterAds {
                    fragment.toLoan()
                }
            }
        } else if (entity.id == 4) {
            if (SPUtils.getRemoteConfigSubTools(fragment.requireContext())) {
                fragment.onItemSelectUnitWhenHaveSub()
            } else {
                fragment.startInterAds {
                    fragment.toUnit()
                }
            }
        } else {
            // Example: an entry with id 6 lands here and reaches toFuelCost once startInterAds
            // invokes the block.
            fragment.startInterAds {
                when (entity.id) {
                    1 -> fragment.toCurrency()
                    2 -> fragment.toCalendar()
                    3 -> fragment.toPrice()
                    4 -> fragment.toUnit()
                    5 -> fragment.toLoan()
                    6 -> fragment.toFuelCost()
                    7 -> fragment.toFuelEfficiency()
                    8 -> fragment.toTodo()
                    9 -> fragment.toWorldTime()
                    10 -> fragment.toTax()
                    11 -> fragment.toSavingTracker()
                    12 -> fragment.toWater()
                    13 -> fragment.toSmartTip()
                    14 -> fragment.toAvg()
                    15 -> fragment.toDayPlan()
                    // Ids 100 to 102 sit outside the 1 to 15 range but follow the same
                    // ad-then-navigate path.
                    100 -> fragment.toScan()
                    101 -> fragment.toQuickSum()
                    102 -> fragment.toAsk()
                }
            }
        }
    }
}
