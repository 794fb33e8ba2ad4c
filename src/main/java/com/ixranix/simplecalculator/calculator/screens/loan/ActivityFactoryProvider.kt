/*
 * Returns the hosting activity's default ViewModel factory, so ViewModels are created the way the
 * activity would create them.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProvider(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
