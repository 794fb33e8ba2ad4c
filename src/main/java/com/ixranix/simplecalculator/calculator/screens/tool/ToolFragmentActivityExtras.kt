/*
 * Supplies CreationExtras to a view-model lookup: the given producer's result when one is passed,
 * otherwise the hosting activity's default extras.
 */
package com.ixranix.simplecalculator.calculator.screens.tool

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Helper class để thay thế lambda trong delegate
internal class ToolFragmentActivityExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
