/*
 * Unit listener that ignores unit-button presses, for keyboards whose value has no switchable
 * unit.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment

class NoOpUnitListener : FuelKeyboardDialogFragment.OnUnitListener {
    override fun onClick() {
    }
}
