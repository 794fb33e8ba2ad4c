/*
 * Hands back the host activity's default ViewModelProvider.Factory for creating the price
 * ViewModel; this throws if no activity is attached.
 */
package com.ixranix.simplecalculator.calculator.screens.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class HomeFragmentPriceFactoryProducer(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
