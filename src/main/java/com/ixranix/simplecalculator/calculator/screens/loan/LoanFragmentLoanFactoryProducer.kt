/*
 * Returns the host activity's default view model factory, so view models are built as the activity
 * would build them.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class LoanFragmentLoanFactoryProducer(val thisActivityViewModels: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory  =
        thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}
