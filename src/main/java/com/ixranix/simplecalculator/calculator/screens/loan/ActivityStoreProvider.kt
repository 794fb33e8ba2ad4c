/*
 * Hands out the hosting activity's ViewModelStore, so ViewModels fetched through it are shared
 * across that activity's fragments.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreProvider(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
