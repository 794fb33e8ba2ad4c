/*
 * Reacts to the subscribe dialog's outcome for the unit-conversion tool. A free trial records one
 * free unit use and opens the unit screen. A subscription refreshes both adapters, opens the
 * screen and logs the chosen plan type.
 */
package com.ixranix.simplecalculator.calculator.screens.tool

import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeDialogFragment
import com.ixranix.simplecalculator.calculator.utils.SPUtils

// Helper class để thay thế object expression "object : SubscribeDialogFragment.OnSubscribeEvent"
internal class ToolFragmentUnitSubscribeEvent(
    private val fragment: ToolFragment
) : SubscribeDialogFragment.OnSubscribeEvent {
    override fun onFreeTrial() {
        Thread.sleep(500)
        // Skipped when the fragment has no context, but toUnit still runs.
        fragment.context?.let { SPUtils.setNumberFreeUnit(it, 1) }
        fragment.toUnit()
    }

    override fun onSubscribed(selectedType: Int?) {
        Thread.sleep(500)
        fragment.favoriteAdapter.notifyDataSetChanged()
        fragment.adapter.notifyDataSetChanged()
        fragment.toUnit()
        fragment.logEventUnitConvertPurchase(selectedType)
    }
}
