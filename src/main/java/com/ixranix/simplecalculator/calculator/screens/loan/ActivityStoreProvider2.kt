/*
 * Resolves to the same activity-scoped ViewModelStore as ActivityStoreProvider, tying ViewModel
 * lifetime to the hosting activity.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreProvider2(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
