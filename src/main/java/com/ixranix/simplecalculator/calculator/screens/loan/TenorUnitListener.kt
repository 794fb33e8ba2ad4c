/*
 * Flips the tenor unit between months and years from the keyboard's unit button, updating the
 * ViewModel's type and multiplier together, relabelling the open keyboard and redrawing the tenor.
 * The numeric tenor is kept, so its length in months changes with the unit.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentLoanBinding
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormat

class TenorUnitListener(
    private val loanFragment: LoanFragment,
    private val keyboardDialog: FuelKeyboardDialogFragment,
    private val binding: FragmentLoanBinding
) : FuelKeyboardDialogFragment.OnUnitListener {
    override fun onClick() {
        // Only MONTH switches to YEAR; every other type switches to MONTH.
        if (loanFragment.viewModel.tenorType.name == "MONTH") {
            loanFragment.viewModel.tenorType = TermType.YEAR
            // With mul 12, a tenor of "3" counts as 36 months in the interest-term check.
            loanFragment.viewModel.tenorMul = 12
        } else {
            loanFragment.viewModel.tenorType = TermType.MONTH
            loanFragment.viewModel.tenorMul = 1
        }
        keyboardDialog.updateUnit(
            if (loanFragment.viewModel.tenorType.name == "MONTH") {
                loanFragment.getString(R.string.month)
            } else {
                loanFragment.getString(R.string.year)
            }
        )
        // The display shows the click prompt when no tenor has been entered yet.
        binding.textTenor.text = if (loanFragment.viewModel.tenor.isEmpty()) {
            loanFragment.getString(R.string.click)
        } else {
            loanFragment.viewModel.tenor.asDoubleFormat().asCurrency().toString()
        }
    }
}
