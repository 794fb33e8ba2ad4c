/*
 * Toggles the interest payment term unit between months and years when the keyboard's unit button
 * is pressed. It keeps the type and its month multiplier on the fragment's ViewModel in step,
 * relabels the open keyboard, and redraws the stored term. The numeric term itself is left as
 * typed, so only its meaning changes.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentLoanBinding
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormat

class InterestTermUnitListener(
    private val loanFragment: LoanFragment,
    private val keyboardDialog: FuelKeyboardDialogFragment,
    private val binding: FragmentLoanBinding
) : FuelKeyboardDialogFragment.OnUnitListener {
    override fun onClick() {
        // Any type other than MONTH is treated as YEAR here and switched back to MONTH.
        if (loanFragment.viewModel.interestTermType.name == "MONTH") {
            loanFragment.viewModel.interestTermType = TermType.YEAR
            // The multiplier converts the term into months for comparisons: "2" in years counts as
            // 2 × 12 = 24 months.
            loanFragment.viewModel.interestTermMul = 12
        } else {
            loanFragment.viewModel.interestTermType = TermType.MONTH
            loanFragment.viewModel.interestTermMul = 1
        }
        keyboardDialog.updateUnit(
            if (loanFragment.viewModel.interestTermType.name == "MONTH") {
                loanFragment.getString(R.string.month)
            } else {
                loanFragment.getString(R.string.year)
            }
        )
        // An empty term shows the click prompt; otherwise the same digits are redrawn under the
        // new unit.
        binding.textInterestTerm.text =
            if (loanFragment.viewModel.interestPaymentTerm.isEmpty()) {
                loanFragment.getString(R.string.click)
            } else {
                loanFragment.viewModel.interestPaymentTerm.asDoubleFormat().asCurrency().toString()
            }
    }
}
