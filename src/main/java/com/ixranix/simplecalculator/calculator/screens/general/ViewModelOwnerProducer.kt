/*
 * Forwards to the wrapped owner producer, so each call yields whatever owner it returns at that
 * moment.
 */
package com.ixranix.simplecalculator.calculator.screens.general

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
