/*
 * Handles a typed tip percentage. It requires an invoice, caps the percent at 100, marks the
 * percent as entered last, derives the tip amount and recalculates.
 */
package com.ixranix.simplecalculator.calculator.screens.smarttip

import android.widget.Toast
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentSmartTipBinding
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormatWithPrecision
import com.ixranix.simplecalculator.calculator.utils.toDoubleNumber

class SmartTipTipPercentValueListener(
    private val fragment: SmartTipFragment,
    private val binding: FragmentSmartTipBinding,
) : FuelKeyboardDialogFragment.OnValueListener {
    override fun onValue(value: String) {
        if (fragment.invoiceAmount.isEmpty()) {
            Toast.makeText(
                fragment.requireContext(),
                fragment.requireContext().getString(R.string.requireBill),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Values over 100 only trigger a warning here; the clamp below replaces them, so 150 is
        // stored as 100.
        if (value.isNotEmpty() && value.toDouble() > 100) {
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.the_maximum_value_is_100),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Lets later invoice changes recompute the amount from this percent.
        fragment.refInputTipAmountFirst = false
        fragment.tipPercent = if (value.isEmpty()) "0" else value
        if (fragment.tipPercent.toDoubleNumber() > 100) {
            fragment.tipPercent = "100"
        }
        if (binding.sTipWithoutTax.isChecked && fragment.vatRate.toDoubleNumber() != 0.0) {
            // Net mode: tax * percent / rate is the percent of the net amount, and a zero tax is
            // replaced by 1. Tax 10, percent 15 and rate 10 give 15.
            fragment.tipAmount = (fragment.taxAmount.toDoubleNumber()
                    .let { if (it == 0.0) 1.0 else fragment.taxAmount.toDoubleNumber() }
                    * (fragment.tipPercent.toDoubleNumber())
                    / (if (fragment.vatRate.toDoubleNumber() != 0.0) fragment.vatRate.toDoubleNumber() else 1.0)).toString().asDoubleFormatWithPrecision(2).asCurrency()
        } else {
            // Gross mode: 15 percent of an invoice of 150 gives 22.5, formatted to two decimals.
            fragment.tipAmount = (fragment.tipPercent.toDoubleNumber() / 100 * fragment.invoiceAmount.toDoubleNumber()).toString().asDoubleFormatWithPrecision(2).asCurrency()
        }
        fragment.calculateResult()
    }
}
