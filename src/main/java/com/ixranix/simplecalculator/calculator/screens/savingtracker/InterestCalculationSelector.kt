/*
 * Handles a pick from the interest-calculation list. It maps the list position to an
 * InterestCalculation, stores that value and its title in the fragment's view model, shows the
 * title, then recomputes the result.
 */
package com.ixranix.simplecalculator.calculator.screens.savingtracker

import com.ixranix.simplecalculator.calculator.databinding.FragmentSavingTrackerBinding

@Suppress("MemberVisibilityCanPrivate")
class InterestCalculationSelector(
    private val fragment: SavingTrackerFragment,
    private val binding: FragmentSavingTrackerBinding
) :
    (Int, String) -> Unit {

    override fun invoke(index: Int, title: String) {
        // Positions 0 to 4 follow the list order. Any other index, such as -1, falls back to
        // SIMPLE_INTEREST.
        fragment.viewModel.interestCalculation = when (index) {
            0 -> InterestCalculation.SIMPLE_INTEREST
            1 -> InterestCalculation.MONTHLY_GROSS
            2 -> InterestCalculation.QUARTER_GROSS
            3 -> InterestCalculation.HALF_YEAR_GROSS
            4 -> InterestCalculation.ANNUAL_GROSS
            else -> InterestCalculation.SIMPLE_INTEREST
        }
        fragment.viewModel.interestCalculationName = title
        binding.textCalculation.text = title
        fragment.calculateResult()
    }
}
