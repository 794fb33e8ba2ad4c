/*
 * Lazily returns the host activity's ViewModelStore. Invoke it only while the fragment is
 * attached, because requireActivity throws otherwise.
 */
package com.ixranix.simplecalculator.calculator.screens.savingtracker

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
