/*
 * Stores a newly entered invoice amount on the fragment, then refreshes the tax derived from the
 * VAT rate and recomputes the tip field the user did not enter last. It asks the fragment to
 * recalculate once all fields are set. With the without-tax switch on and a nonzero rate, tips are
 * based on the net amount.
 */
package com.ixranix.simplecalculator.calculator.screens.smarttip

import com.ixranix.simplecalculator.calculator.databinding.FragmentSmartTipBinding
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormatWithPrecision
import com.ixranix.simplecalculator.calculator.utils.toDoubleNumber

class SmartTipInvoiceAmountValueListener(
    private val fragment: SmartTipFragment,
    private val binding: FragmentSmartTipBinding,
) : FuelKeyboardDialogFragment.OnValueListener {
    override fun onValue(value: String) {
        fragment.invoiceAmount = value
        if (binding.sTipWithoutTax.isChecked && fragment.vatRate.toDoubleNumber() != 0.0) {
            // Tax contained in a gross amount: an invoice of 110 at rate 10 gives 110 * 0.1 / 1.1
            // = 10.
            val taxAmountVal =
                fragment.invoiceAmount.toDoubleNumber() * fragment.vatRate.toDoubleNumber() / 100 / (1 + fragment.vatRate.toDoubleNumber() / 100)
            // In net mode an entered tip amount is not kept, and both tip fields are cleared.
            if (fragment.refInputTipAmountFirst) {
                fragment.tipAmount = "0"
                fragment.tipPercent = "0"
            } else {
                // Percent / rate * tax equals that percent of the net amount: 15 / 10 * 10 = 15,
                // which is 15% of 100.
                fragment.tipAmount = (fragment.tipPercent.toDoubleNumber()
                        / (if (fragment.vatRate.toDoubleNumber() != 0.0) fragment.vatRate.toDoubleNumber() else 1.0)
                        * taxAmountVal
                        ).toString().asDoubleFormatWithPrecision(2).asCurrency()
            }
            fragment.taxAmount = taxAmountVal.toString().asDoubleFormatWithPrecision(2).asCurrency()
        } else {
            // With a zero rate, taxAmount keeps its previous value.
            if (fragment.vatRate.toDoubleNumber() != 0.0) {
                fragment.taxAmount = (fragment.invoiceAmount.toDoubleNumber() * fragment.vatRate.toDoubleNumber() / 100 / (1 + fragment.vatRate.toDoubleNumber() / 100))
                    .toString().asDoubleFormatWithPrecision(2).asCurrency()
            }
            // Keeps the tip value the user entered and recomputes the other from the new invoice.
            if (fragment.refInputTipAmountFirst) {
                // A zero invoice divides by 1 instead, and a tip of 15 on an invoice of 150 gives
                // 10.
                fragment.tipPercent = (fragment.tipAmount.toDoubleNumber() /
                        (if (fragment.invoiceAmount.toDoubleNumber() != 0.0) fragment.invoiceAmount.toDoubleNumber() else 1.0) * 100).toString().asDoubleFormatWithPrecision(2).asCurrency()
            } else {
                fragment.tipAmount = (fragment.tipPercent.toDoubleNumber() * fragment.invoiceAmount.toDoubleNumber() / 100)
                    .toString().asDoubleFormatWithPrecision(2).asCurrency()
            }
        }
        fragment.calculateResult()
    }
}
