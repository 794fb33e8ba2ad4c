/*
 * Handles a typed tip amount. It requires an invoice, records that the amount was entered last,
 * derives the tip percentage from it and recalculates.
 */
package com.ixranix.simplecalculator.calculator.screens.smarttip

import android.widget.Toast
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentSmartTipBinding
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormatWithPrecision
import com.ixranix.simplecalculator.calculator.utils.toDoubleNumber

class SmartTipTipAmountValueListener(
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
        fragment.tipAmount = if (value.isEmpty()) "0" else value
        // Tells the invoice listener to keep this amount and recompute the percent on later
        // invoice changes, except in net mode, where it clears both.
        fragment.refInputTipAmountFirst = true
        if (binding.sTipWithoutTax.isChecked && fragment.vatRate.toDoubleNumber() != 0.0) {
            // Net mode: tip / tax * rate is the percent of the net amount, kept to three decimals.
            // A tip of 15 with tax 10 and rate 10 gives 15.
            fragment.tipPercent = (fragment.tipAmount.toDoubleNumber()
                    / (if (fragment.taxAmount.toDoubleNumber() == 0.0) 1.0 else fragment.taxAmount.toDoubleNumber())
                    * (if (fragment.vatRate.toDoubleNumber() != 0.0) fragment.vatRate.toDoubleNumber() else 1.0)).toString().asDoubleFormatWithPrecision(3).asCurrency()
        } else {
            // Gross mode: a tip of 15 on an invoice of 150 gives 10, and a zero invoice divides by
            // 1.
            fragment.tipPercent = (fragment.tipAmount.toDoubleNumber() /
                    (if (fragment.invoiceAmount.toDoubleNumber() != 0.0) fragment.invoiceAmount.toDoubleNumber() else 1.0) * 100).toString().asDoubleFormatWithPrecision(2).asCurrency()
        }
        fragment.calculateResult()
    }
}
