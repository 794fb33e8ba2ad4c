/*
 * Unit-key listener for the tax amount keyboard; onClick is empty, so pressing the unit key
 * changes nothing.
 */
package com.ixranix.simplecalculator.calculator.screens.smarttip

import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment

class SmartTipTaxAmountUnitListener : FuelKeyboardDialogFragment.OnUnitListener {
    override fun onClick() {
        // do nothing
    }
}
