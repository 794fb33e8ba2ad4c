/*
 * Handles the unit key of the invoice amount keyboard; pressing it there has no effect.
 */
package com.ixranix.simplecalculator.calculator.screens.smarttip

import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment

class SmartTipInvoiceAmountUnitListener : FuelKeyboardDialogFragment.OnUnitListener {
    override fun onClick() {
        // do nothing
    }
}
