/*
 * Applies a chosen saving type. The list index picks both the SavingType and a matching default
 * TargetMargin with its label. The type, margin and term captions on screen are then refreshed and
 * the result is recomputed.
 */
package com.ixranix.simplecalculator.calculator.screens.savingtracker

import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentSavingTrackerBinding
import com.ixranix.simplecalculator.calculator.screens.common.SelectPropertiesDialogFragment

@Suppress("MemberVisibilityCanPrivate")
class SavingTypeSelector(
    private val fragment: SavingTrackerFragment,
    private val binding: FragmentSavingTrackerBinding,
    private val dialog: SelectPropertiesDialogFragment
) : (Int, String) -> Unit {

    override fun invoke(index: Int, title: String) {
        // Index 0, or any unknown index, selects a fixed deposit with MARGIN_LEVEL. Index 1
        // selects installment saving with MONTHLY_RATE.
        fragment.viewModel.savingType = when (index) {
            0 -> {
                fragment.viewModel.targetMargin = TargetMargin.MARGIN_LEVEL
                fragment.viewModel.targetMarginName = fragment.getString(R.string.marginLevel)
                SavingType.FIXED_DEPOSIT
            }
            1 -> {
                fragment.viewModel.targetMargin = TargetMargin.MONTHLY_RATE
                fragment.viewModel.targetMarginName = fragment.getString(R.string.monthlyInstallments)
                SavingType.INSTALLMENT_SAVING
            }
            else -> {
                fragment.viewModel.targetMargin = TargetMargin.MARGIN_LEVEL
                fragment.viewModel.targetMarginName = fragment.getString(R.string.marginLevel)
                SavingType.FIXED_DEPOSIT
            }
        }
        fragment.viewModel.savingTypeName = title
        binding.textType.text = title
        // Both margin labels take the default name just set, replacing any earlier target-margin
        // choice.
        binding.textMarginName.text = fragment.viewModel.targetMarginName
        binding.tvChooseAmountValue.text = fragment.viewModel.targetMarginName
        // The term caption comes from comparing the stored title with the localized fixedDeposit
        // string, not from savingType. tvTermTitle is nullable in the binding, and when it is null
        // nothing is set.
        binding.tvTermTitle?.text =
            when (fragment.viewModel.savingTypeName == dialog.getString(R.string.fixedDeposit)) {
                true -> dialog.getString(R.string.billMoney)
                else -> dialog.getString(R.string.savingTerm)
            }
        fragment.calculateResult()
    }
}
