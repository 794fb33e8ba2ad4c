/*
 * Receives an interest rate from the keyboard, caps it at 100, stores it, redraws it and
 * recalculates. Over-limit input is not rejected but clamped, with a short warning toast.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import android.widget.Toast
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentLoanBinding
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormat

class RateValueListener(
    private val loanFragment: LoanFragment,
    private val binding: FragmentLoanBinding
) : FuelKeyboardDialogFragment.OnValueListener {
    override fun onValue(value: String) {
        var rate = value
        if (rate.isNotEmpty() && rate.toDouble() > 100) {
            Toast.makeText(
                loanFragment.requireContext(),
                loanFragment.getString(R.string.warningPercentFuelRemain),
                Toast.LENGTH_SHORT
            ).show()
            rate = "100"
        }
        loanFragment.viewModel.interestRate = rate
        // Empty input is stored as empty and shown as the click prompt.
        binding.textRate.text = if (loanFragment.viewModel.interestRate.isEmpty()) {
            loanFragment.getString(R.string.click)
        } else {
            loanFragment.viewModel.interestRate.asDoubleFormat().asCurrency()
        }
        // Recalculates with the possibly clamped rate.
        loanFragment.calculateResult()
    }
}
