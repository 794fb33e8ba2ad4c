/*
 * Returns the host activity's ViewModelStore on each call, so view models stored there outlive the
 * fragment.
 */
package com.ixranix.simplecalculator.calculator.screens.general

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer2(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
