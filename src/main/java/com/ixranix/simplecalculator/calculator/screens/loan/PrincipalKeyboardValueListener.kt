/*
 * Takes the principal entered on the keyboard, stores it on the loan ViewModel, shows it with the
 * current currency unit, and recalculates.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentLoanBinding
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormat

class PrincipalKeyboardValueListener(
    private val loanFragment: LoanFragment,
    private val binding: FragmentLoanBinding
) : FuelKeyboardDialogFragment.OnValueListener {
    override fun onValue(value: String) {
        loanFragment.viewModel.principalLoan = value
        // An empty entry shows the click prompt instead of a formatted amount.
        binding.textLoan.text = if (loanFragment.viewModel.principalLoan.isEmpty()) {
            loanFragment.getString(R.string.click)
        } else {
            loanFragment.viewModel.principalLoan.asDoubleFormat(12).asCurrency().toString()
        }
        // The unit label is read from the home ViewModel on each entry, so it reflects that
        // ViewModel's current unit.
        binding.textUnitLoan.text = loanFragment.homeViewModel.currentUnit.toString()
        loanFragment.calculateResult()
    }
}
