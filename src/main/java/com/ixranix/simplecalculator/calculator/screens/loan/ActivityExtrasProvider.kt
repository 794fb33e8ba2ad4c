/*
 * Supplies the CreationExtras for a ViewModel lookup: the caller's producer wins when it returns a
 * value, otherwise the hosting activity's defaults are used.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val contribution = extrasProducer?.invoke()
        if (contribution != null) return contribution
        // requireActivity throws when the fragment is not attached, so this may only run while
        // attached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
