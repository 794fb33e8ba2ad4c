/*
 * Turns a VAT rate typed on the keyboard dialog into both the fragment's rate and its tax amount,
 * then recomputes the result. Empty input means 0. A rate over 100 is stored as 100 with a
 * warning. A zero rate zeroes the tax as well. Unlike the tax and tip listeners, it does not check
 * for a bill before it runs.
 */
package com.ixranix.simplecalculator.calculator.screens.smarttip

import android.widget.Toast
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormatWithPrecision
import com.ixranix.simplecalculator.calculator.utils.toDoubleNumber

class SmartTipVatRateValueListener(
    private val fragment: SmartTipFragment,
) : FuelKeyboardDialogFragment.OnValueListener {
    override fun onValue(value: String) {
        fragment.vatRate = if (value.isEmpty()) "0" else value
        // The rate is capped at 100, and the user is told.
        if (fragment.vatRate.toDoubleNumber() > 100) {
            fragment.vatRate = "100"
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.warningPercentFuelRemain),
                Toast.LENGTH_SHORT
            ).show()
        }
        // A zero rate, whether typed or empty, also zeroes the tax, so the tip listeners fall back
        // to whole-invoice math.
        if (fragment.vatRate.toDoubleNumber() == 0.0) {
            fragment.taxAmount = "0"
            // Normalizes a parsed zero such as "0.0" to "0".
            fragment.vatRate = "0"
        } else {
            // Tax is treated as included in the invoice. A rate of 25 on 125 gives 0.25 * 125 /
            // 1.25 = 25.00.
            fragment.taxAmount = (fragment.vatRate.toDoubleNumber() / 100
                    * fragment.invoiceAmount.toDoubleNumber()
                    / (1 + fragment.vatRate.toDoubleNumber() / 100)
                    ).toString().asDoubleFormatWithPrecision(2).asCurrency()
        }

        // Runs only after both the rate and the tax are set, so the result reads a matching pair.
        fragment.calculateResult()
    }
}
