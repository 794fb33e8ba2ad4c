/*
 * Applies a target-margin choice to the shared view model and updates both labels that show it.
 */
package com.ixranix.simplecalculator.calculator.screens.savingtracker

import com.ixranix.simplecalculator.calculator.databinding.FragmentSavingTrackerBinding

@Suppress("MemberVisibilityCanPrivate")
class TargetMarginSelector(
    private val fragment: SavingTrackerFragment,
    private val binding: FragmentSavingTrackerBinding
) :
    (Int, String) -> Unit {

    override fun invoke(index: Int, title: String) {
        fragment.viewModel.targetMargin = when (index) {
            // Index 0 means the type's default margin: MARGIN_LEVEL for a fixed deposit and
            // MONTHLY_RATE otherwise. Index 1 is TARGET_LEVEL, and any other index falls back to
            // MARGIN_LEVEL.
            0 -> when (fragment.viewModel.savingType.name ==
                SavingType.FIXED_DEPOSIT.name) {
                true -> TargetMargin.MARGIN_LEVEL
                else -> TargetMargin.MONTHLY_RATE
            }
            1 -> TargetMargin.TARGET_LEVEL
            else -> TargetMargin.MARGIN_LEVEL
        }
        fragment.viewModel.targetMarginName = title
        binding.tvChooseAmountValue.text = title
        binding.textMarginName.text = title
    }
}
