/*
 * Accepts a new interest payment term from the keyboard, rejects it when it would exceed the loan
 * tenor, and otherwise stores it, redraws it and recalculates. Both sides are converted to months
 * through the ViewModel's multipliers, so the check depends on the unit listeners having kept
 * those in step.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import android.widget.Toast
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentLoanBinding
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormat

class InterestTermValueListener(
    private val loanFragment: LoanFragment,
    private val binding: FragmentLoanBinding
) : FuelKeyboardDialogFragment.OnValueListener {
    override fun onValue(value: String) {
        // The interest payment term may not be longer than the tenor, both compared in months
        if (value.isNotEmpty() && loanFragment.viewModel.tenor.isNotEmpty()) {
            if (value.toDouble() * loanFragment.viewModel.interestTermMul > loanFragment.viewModel.tenor.toDouble() * loanFragment.viewModel.tenorMul) {
                Toast.makeText(
                    loanFragment.requireContext(),
                    loanFragment.requireContext()
                        .getString(R.string.interest_payment_term) + " < " + loanFragment.requireContext()
                        .getString(R.string.tenor),
                    Toast.LENGTH_SHORT
                ).show()
                // Returning here leaves the previous term and display untouched and skips
                // recalculation.
                return
            }
        }
        loanFragment.viewModel.interestPaymentTerm = value
        binding.textInterestTerm.text = if (loanFragment.viewModel.interestPaymentTerm.isEmpty()) {
            loanFragment.getString(R.string.click)
        } else {
            loanFragment.viewModel.interestPaymentTerm.asDoubleFormat(5).asCurrency()
        }
        // Runs only after the ViewModel holds the new term, so the result uses it.
        loanFragment.calculateResult()
    }
}
