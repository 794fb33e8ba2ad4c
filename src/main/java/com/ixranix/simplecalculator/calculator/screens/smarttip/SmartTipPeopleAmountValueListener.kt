/*
 * Stores the head count typed on the keyboard dialog on the fragment and recomputes the result at
 * once, with no bill check first.
 */
package com.ixranix.simplecalculator.calculator.screens.smarttip

import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment

class SmartTipPeopleAmountValueListener(
    private val fragment: SmartTipFragment,
) : FuelKeyboardDialogFragment.OnValueListener {
    override fun onValue(value: String) {
        // Empty input counts as one person, never zero.
        fragment.peopleAmount = if (value.isEmpty()) "1" else value
        fragment.calculateResult()
    }
}
