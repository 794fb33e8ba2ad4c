/*
 * Stores the term typed on the keyboard dialog, shows it with the current month or year unit and
 * recomputes the result.
 */
package com.ixranix.simplecalculator.calculator.screens.savingtracker

import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentSavingTrackerBinding
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment
import com.ixranix.simplecalculator.calculator.screens.loan.TermType
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormat

@Suppress("MemberVisibilityCanPrivate")
class TermValueListener(
    private val fragment: SavingTrackerFragment,
    private val binding: FragmentSavingTrackerBinding
) : FuelKeyboardDialogFragment.OnValueListener {

    override fun onValue(value: String) {
        // The value is stored as entered, with no range check. The unit stays whatever
        // TermUnitListener last set.
        fragment.viewModel.savingTerm = value
        binding.textTerm.text = when (fragment.viewModel.savingTerm.isEmpty()) {
            true -> fragment.getString(R.string.click)
            else -> fragment.viewModel.savingTerm.asDoubleFormat(3).asCurrency()
        }
        // The unit label is rebuilt from termType on every entry, so it is correct even before any
        // unit toggle.
        binding.tvUnitTextTerm.text = when (fragment.viewModel.termType.name ==
            TermType.MONTH.name) {
            true -> fragment.getString(R.string.month)
            else -> fragment.getString(R.string.year)
        }
        fragment.calculateResult()
    }
}
