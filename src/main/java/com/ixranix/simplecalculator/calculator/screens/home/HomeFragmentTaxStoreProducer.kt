/*
 * Returns the activity's ViewModelStore, so the view model it backs survives this fragment being
 * destroyed and recreated.
 */
package com.ixranix.simplecalculator.calculator.screens.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// activityViewModels(): ViewModelStore của activity.
internal class HomeFragmentTaxStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
