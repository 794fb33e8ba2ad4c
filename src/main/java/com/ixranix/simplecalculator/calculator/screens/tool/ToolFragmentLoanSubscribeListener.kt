/*
 * Listens to the loan purchase flow. Both callbacks clear the shared onPurchaseEventListener. A
 * purchase also refreshes both adapters, opens the loan screen and logs the selected plan type.
 */
package com.ixranix.simplecalculator.calculator.screens.tool

import com.ixranix.simplecalculator.calculator.screens.subscribe.OnSubcribeListener
import com.ixranix.simplecalculator.calculator.screens.subscribe.onPurchaseEventListener

// Helper class để thay thế object expression "object : OnSubcribeListener"
internal class ToolFragmentLoanSubscribeListener(
    private val fragment: ToolFragment
) : OnSubcribeListener {
    override fun onCallBack() {
        onPurchaseEventListener = null
    }

    override fun onPurchase(selectedType: Int?) {
        // Blocks the calling thread for 500 ms before any adapter or navigation work.
        Thread.sleep(500)
        fragment.favoriteAdapter.notifyDataSetChanged()
        fragment.adapter.notifyDataSetChanged()
        fragment.toLoan()
        onPurchaseEventListener = null
        fragment.logEventLoanPurchase(selectedType)
    }
}
