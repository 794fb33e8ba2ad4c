/*
 * Stores the level entered on the keyboard dialog in the shared view model, refreshes its label
 * and recomputes the result.
 */
package com.ixranix.simplecalculator.calculator.screens.savingtracker

import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentSavingTrackerBinding
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormat

// 레벨 키보드 입력값을 ViewModel에 반영한 뒤 재계산한다.
internal class LevelValueListener(
    private val fragment: SavingTrackerFragment,
    private val binding: FragmentSavingTrackerBinding
) : FuelKeyboardDialogFragment.OnValueListener {

    override fun onValue(value: String) {
        // No range check is applied here. Whatever string the dialog returns, including an empty
        // one, is stored as given.
        fragment.viewModel.level = value
        // An empty level shows the click prompt. Otherwise the label is formatted with 12 passed
        // to asDoubleFormat.
        binding.textMargin.text = when (fragment.viewModel.level.isEmpty()) {
            true -> fragment.getString(R.string.click)
            else -> fragment.viewModel.level.asDoubleFormat(12).asCurrency()
        }
        fragment.calculateResult()
    }
}
