/*
 * Hands out the host activity's default ViewModel factory as a zero-argument function.
 */
package com.ixranix.simplecalculator.calculator.screens.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// activityViewModels(): factory mặc định của activity.
internal class HomeFragmentFuelCostFactoryProducer(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    /**
     * Throws IllegalStateException when the fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
