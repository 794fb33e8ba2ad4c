/*
 * Uses the host activity's ViewModelStore, so the price ViewModel outlives this fragment and is
 * shared across the activity.
 */
package com.ixranix.simplecalculator.calculator.screens.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class HomeFragmentPriceStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
