/*
 * Handles a typed tax amount. It requires an invoice first, clamps the tax below the invoice,
 * derives the VAT rate from the tax and the remaining net amount, and then recalculates.
 */
package com.ixranix.simplecalculator.calculator.screens.smarttip

import android.widget.Toast
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormatWithPrecision
import com.ixranix.simplecalculator.calculator.utils.toDoubleNumber

class SmartTipTaxAmountValueListener(
    private val fragment: SmartTipFragment,
) : FuelKeyboardDialogFragment.OnValueListener {
    override fun onValue(value: String) {
        // Without an invoice, the tax is rejected with a toast and no field changes.
        if (fragment.invoiceAmount.isEmpty()) {
            Toast.makeText(
                fragment.requireContext(),
                fragment.requireContext().getString(R.string.requireBill),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        fragment.taxAmount = if (value.isEmpty()) "0" else value
        // Tax is capped one cent below the invoice, and never below zero. This keeps invoice - tax positive in the VAT
        // formula below. A tax of 150 on 100 becomes 99.99.
        if (fragment.taxAmount.toDoubleNumber() >= fragment.invoiceAmount.toDoubleNumber()) {
            fragment.taxAmount =
                maxOf(fragment.invoiceAmount.toDoubleNumber() - 0.01, 0.0).toString().asDoubleFormatWithPrecision(2).asCurrency()
        }
        // A zero tax, whether typed or clamped from a zero invoice, also sets the rate to zero.
        if (fragment.taxAmount.toDoubleNumber() == 0.0) {
            fragment.taxAmount = "0"
            fragment.vatRate = "0"
        } else if (fragment.invoiceAmount.toDoubleNumber() != 0.0) {
            // Rate = tax / net * 100, kept to three decimals: a tax of 10 on an invoice of 110
            // gives 10 / 100 * 100 = 10.
            fragment.vatRate = (fragment.taxAmount.toDoubleNumber() /
                    (fragment.invoiceAmount.toDoubleNumber() - fragment.taxAmount.toDoubleNumber()) * 100
                    ).toString().asDoubleFormatWithPrecision(3).asCurrency()
        }

        fragment.calculateResult()
    }
}
