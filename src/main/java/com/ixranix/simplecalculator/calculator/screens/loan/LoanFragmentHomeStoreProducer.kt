/*
 * Hands out the host activity's ViewModelStore, so view models kept there outlive the fragment and
 * are shared across that activity.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class LoanFragmentHomeStoreProducer(val thisActivityViewModels: Fragment) :
    Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        thisActivityViewModels.requireActivity().viewModelStore
}
