/*
 * Collects a Boolean flag and, when it is true, clears it in homeViewModel and hides lopphu.
 */
package com.ixranix.simplecalculator.calculator.screens.general

import com.ixranix.simplecalculator.calculator.utils.gone
import kotlinx.coroutines.flow.FlowCollector

internal class BackFromMinimizeCollector(
    private val fragment: GeneralFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // Setting the flag back to false consumes the signal, and the false check above
            // ignores it.
            fragment.homeViewModel.isBackFromMinimize.value = false
            fragment.viewBinding.lopphu.gone()
        }
    }
}
