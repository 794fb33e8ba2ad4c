/*
 * Returns the host activity's default ViewModelProvider.Factory, looked up on each call, so the
 * fragment must be attached by then.
 */
package com.ixranix.simplecalculator.calculator.screens.general

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
