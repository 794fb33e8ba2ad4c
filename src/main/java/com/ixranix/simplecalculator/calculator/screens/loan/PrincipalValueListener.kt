/*
 * Stores a principal amount from the keyboard, redraws the amount and its currency unit, then
 * triggers recalculation of the loan result.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentLoanBinding
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormat

class PrincipalValueListener(
    private val loanFragment: LoanFragment,
    private val binding: FragmentLoanBinding
) : FuelKeyboardDialogFragment.OnValueListener {
    override fun onValue(value: String) {
        loanFragment.viewModel.principalLoan = value
        // Blank input is shown as the click prompt rather than a number.
        binding.textLoan.text = if (loanFragment.viewModel.principalLoan.isEmpty()) {
            loanFragment.getString(R.string.click)
        } else {
            loanFragment.viewModel.principalLoan.asDoubleFormat(12).asCurrency().toString()
        }
        binding.textUnitLoan.text = loanFragment.homeViewModel.currentUnit.toString()
        // Recalculation comes last so it sees both the new principal and the refreshed labels.
        loanFragment.calculateResult()
    }
}
