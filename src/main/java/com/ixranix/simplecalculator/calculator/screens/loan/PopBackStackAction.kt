/*
 * Navigates back by popping the fragment's navigation back stack, returning whether anything was
 * popped.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import androidx.navigation.fragment.findNavController

internal class PopBackStackAction(
    private val fragment: LoanFragment,
) : Function0<Boolean> {
    override fun invoke(): Boolean = fragment.findNavController().popBackStack()
}
