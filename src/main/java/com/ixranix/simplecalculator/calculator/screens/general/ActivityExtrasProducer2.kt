/*
 * Builds CreationExtras for an activity-scoped view model, preferring the caller's producer.
 */
package com.ixranix.simplecalculator.calculator.screens.general

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer2(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Falls back to the activity's defaults when no producer is given or it yields null, and
        // throws if the fragment is detached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
