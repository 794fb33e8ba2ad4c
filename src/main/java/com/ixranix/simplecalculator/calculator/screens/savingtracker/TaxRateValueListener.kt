/*
 * Cleans up the tax rate typed on the keyboard dialog before storing it. It then shows the rate
 * with a percent sign and recomputes the result.
 */
package com.ixranix.simplecalculator.calculator.screens.savingtracker

import android.widget.Toast
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentSavingTrackerBinding
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormat

@Suppress("MemberVisibilityCanPrivate")
class TaxRateValueListener(
    private val fragment: SavingTrackerFragment,
    private val binding: FragmentSavingTrackerBinding
)
    : FuelKeyboardDialogFragment.OnValueListener {

    override fun onValue(value: String) {
        // Working on a copy lets both corrections apply before anything reaches the view model.
        var tempValue = value
        // For example, 120 becomes "100.0" with a toast. Negative or in-range values pass
        // unchanged.
        if (tempValue.isNotEmpty() && tempValue.toDouble() > 100.0) {
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.the_maximum_value_is_100),
                Toast.LENGTH_SHORT
            ).show()
            tempValue = "100.0"
        }
        // An empty entry is stored as "0", so the view model's tax rate is never empty after this
        // call.
        if (tempValue.isEmpty()) {
            tempValue = "0"
        }
        fragment.viewModel.taxRate = tempValue
        binding.textIncome.text = when (fragment.viewModel.taxRate.isEmpty()) {
            true -> fragment.getString(R.string.click)
            else -> fragment.viewModel.taxRate.asDoubleFormat(5).asCurrency()
        }
        binding.tvUnitTextIncome.text = "%"
        fragment.calculateResult()
    }
}
