/*
 * Toggles the saving term between months and years when the keyboard dialog's unit button is
 * pressed. It keeps termType, its multiplier, the dialog's unit text and the screen's unit label
 * in step.
 */
package com.ixranix.simplecalculator.calculator.screens.savingtracker

import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentSavingTrackerBinding
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment
import com.ixranix.simplecalculator.calculator.screens.loan.TermType
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormat

@Suppress("MemberVisibilityCanPrivate")
class TermUnitListener(
    private val fragment: SavingTrackerFragment,
    private val dialog: FuelKeyboardDialogFragment,
    private val binding: FragmentSavingTrackerBinding
) :
    FuelKeyboardDialogFragment.OnUnitListener {

    override fun onClick() {
        // Comparing enum names acts as equality here. MONTH flips to YEAR with termMul 12, and any
        // other type flips to MONTH with termMul 1.
        if (fragment.viewModel.termType.name == TermType.MONTH.name) {
            fragment.viewModel.termType = TermType.YEAR
            fragment.viewModel.termMul = 12
        } else {
            fragment.viewModel.termType = TermType.MONTH
            fragment.viewModel.termMul = 1
        }
        val unit = when (fragment.viewModel.termType.name == TermType.MONTH.name) {
            true -> fragment.getString(R.string.month)
            else -> fragment.getString(R.string.year)
        }
        // The open keyboard dialog is told the new unit so its own label matches the toggle.
        dialog.updateUnit(unit)
        // The stored term number is kept as entered and only its unit changes. For example, 3
        // months becomes 3 years.
        binding.textTerm.text = when (fragment.viewModel.savingTerm.isEmpty()) {
            true -> fragment.getString(R.string.click)
            else -> fragment.viewModel.savingTerm.asDoubleFormat(3).asCurrency()
        }
        // The unit label is recomputed from the new termType, so it matches the text sent to the
        // dialog.
        binding.tvUnitTextTerm.text = when (fragment.viewModel.termType.name ==
            TermType.MONTH.name) {
            true -> fragment.getString(R.string.month)
            else -> fragment.getString(R.string.year)
        }
    }
}
