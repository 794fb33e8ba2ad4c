package com.ixranix.simplecalculator.calculator.screens.subscribe

/**
 * What SubscribeActivity reports to the screen that opened it (through onPurchaseEventListener):
 * onPurchase with the chosen plan (0 lifetime, 1 monthly, 2 yearly) after a purchase, onCallBack
 * when it closes without one.
 */
interface OnSubcribeListener {
    fun onCallBack()

    fun onPurchase(selectedType: Int?)
}
