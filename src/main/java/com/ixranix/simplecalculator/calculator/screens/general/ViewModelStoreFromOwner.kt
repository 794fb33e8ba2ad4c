/*
 * Returns the view model store of a lazily obtained owner; the first call initializes the Lazy,
 * and later calls reuse that owner.
 */
package com.ixranix.simplecalculator.calculator.screens.general

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFromOwner(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
