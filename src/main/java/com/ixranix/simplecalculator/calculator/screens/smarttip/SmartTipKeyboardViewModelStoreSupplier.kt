/*
 * Supplies the host activity's ViewModelStore, so ViewModels made with it are shared at activity
 * scope; requireActivity throws when the fragment is detached.
 */
package com.ixranix.simplecalculator.calculator.screens.smarttip

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SmartTipKeyboardViewModelStoreSupplier(
    private val fragment: Fragment,
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
