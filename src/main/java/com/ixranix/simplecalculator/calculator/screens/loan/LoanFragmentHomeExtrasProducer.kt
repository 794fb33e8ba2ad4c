/*
 * Supplies CreationExtras for an activity-scoped view model on the home side of the loan screen,
 * and as a zero-argument function it fits any extras-producer slot.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Uses the producer's extras when it gives any, else the host activity's defaults
class LoanFragmentHomeExtrasProducer(
    val extrasProducer: (() -> CreationExtras)?,
    val thisActivityViewModels: Fragment
) :
    Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer?.invoke()
        if (factoryPromise != null) {
            return factoryPromise
        }
        // requireActivity throws if the fragment is detached, so invoke only while it is attached.
        return thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
