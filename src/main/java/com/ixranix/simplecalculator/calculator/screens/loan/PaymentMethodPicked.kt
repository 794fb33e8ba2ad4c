/*
 * Maps a picked payment-method row to the ViewModel's method, stores and shows its title, then
 * recomputes the loan result.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import com.ixranix.simplecalculator.calculator.databinding.FragmentLoanBinding

internal class PaymentMethodPicked(
    private val loanFragment: LoanFragment,
    private val binding: FragmentLoanBinding,
) : Function2<Int, String, Unit> {
    override fun invoke(
        index: Int,
        title: String,
    ) {
        // Row positions map by index: 0, 1 and 2 pick the three methods; any other value, such as
        // 3 or -1, falls back to NONE.
        loanFragment.viewModel.paymentMethod = when (index) {
            0 -> LoanFragment.PaymentMethod.TOTAL_EQUAL
            1 -> LoanFragment.PaymentMethod.EQUAL_PRINCIPAL
            2 -> LoanFragment.PaymentMethod.FULL_PAYMENT
            else -> LoanFragment.PaymentMethod.NONE
        }
        loanFragment.viewModel.paymentName = title
        binding.textMethod.text = title
        loanFragment.calculateResult()
    }
}
