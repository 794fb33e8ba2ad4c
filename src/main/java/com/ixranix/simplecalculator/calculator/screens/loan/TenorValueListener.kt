/*
 * Stores a tenor value from the keyboard, redraws it (or the click prompt when empty) and
 * recalculates. No range check is applied here, so a new tenor may end up shorter than an already
 * stored interest term.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentLoanBinding
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormat

class TenorValueListener(
    private val loanFragment: LoanFragment,
    private val binding: FragmentLoanBinding
) : FuelKeyboardDialogFragment.OnValueListener {
    override fun onValue(value: String) {
        loanFragment.viewModel.tenor = value
        binding.textTenor.text = if (loanFragment.viewModel.tenor.isEmpty()) {
            loanFragment.getString(R.string.click)
        } else {
            loanFragment.viewModel.tenor.asDoubleFormat(5).asCurrency()
        }
        loanFragment.calculateResult()
    }
}
