/*
 * Reacts to the subscribe dialog's outcome for the loan tool. A free trial records one free loan
 * use and opens the loan screen. A subscription refreshes both adapters so their rows redraw,
 * opens the screen and logs the chosen plan type.
 */
package com.ixranix.simplecalculator.calculator.screens.tool

import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeDialogFragment
import com.ixranix.simplecalculator.calculator.utils.SPUtils

// Helper class để thay thế object expression "object : SubscribeDialogFragment.OnSubscribeEvent"
internal class ToolFragmentLoanSubscribeEvent(
    private val fragment: ToolFragment
) : SubscribeDialogFragment.OnSubscribeEvent {
    override fun onFreeTrial() {
        Thread.sleep(500)
        // Skipped when the fragment has no context, but toLoan still runs.
        fragment.context?.let { SPUtils.setNumberFreeLoan(it, 1) }
        fragment.toLoan()
    }

    override fun onSubscribed(selectedType: Int?) {
        Thread.sleep(500)
        fragment.favoriteAdapter.notifyDataSetChanged()
        fragment.adapter.notifyDataSetChanged()
        fragment.toLoan()
        fragment.logEventLoanPurchase(selectedType)
    }
}
