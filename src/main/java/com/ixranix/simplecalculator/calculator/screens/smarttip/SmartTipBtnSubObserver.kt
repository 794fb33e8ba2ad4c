/*
 * Observes a Boolean and reacts by hiding the header's btnSub view on the fragment's view binding.
 */
package com.ixranix.simplecalculator.calculator.screens.smarttip

import com.ixranix.simplecalculator.calculator.utils.gone

class SmartTipBtnSubObserver(
    private val fragment: SmartTipFragment,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            fragment.viewBinding.header.btnSub.gone()
        } else {
            fragment.viewBinding.header.btnSub.gone()
        }
    }
}
