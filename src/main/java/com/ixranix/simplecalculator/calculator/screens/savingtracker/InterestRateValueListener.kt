/*
 * Receives the interest rate typed on the keyboard dialog and stores it in the shared view model.
 * It then refreshes the rate label and percent unit and recomputes.
 */
package com.ixranix.simplecalculator.calculator.screens.savingtracker

import android.widget.Toast
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentSavingTrackerBinding
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormat

// 이자율 입력값 반영 및 100% 초과 검증 후 계산 트리거
internal class InterestRateValueListener(
    private val fragment: SavingTrackerFragment,
    private val binding: FragmentSavingTrackerBinding
) : FuelKeyboardDialogFragment.OnValueListener {

    override fun onValue(value: String) {
        // The raw value is stored first and overwritten only when it is over the limit. An entry
        // of 150 ends up as "100", while 99.5 stays as typed.
        fragment.viewModel.interestRate = value
        // Empty input skips this check, so the rate stays empty.
        if (value.isNotEmpty() && value.toDouble() > 100) {
            fragment.viewModel.interestRate = "100"
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.the_maximum_value_is_100),
                Toast.LENGTH_SHORT
            ).show()
        }
        // The label reads the view model rather than value, so it shows the clamped rate.
        binding.textRate.text = when (fragment.viewModel.interestRate.isEmpty()) {
            true -> fragment.getString(R.string.click)
            else -> fragment.viewModel.interestRate.asDoubleFormat(5).asCurrency()
        }
        binding.tvUnitTextRate.text = "%"
        fragment.calculateResult()
    }
}
