/*
 * Listener for the confirm dialog: submitting calls the fragment's resetData, and cancelling
 * changes nothing.
 */
package com.ixranix.simplecalculator.calculator.screens.smarttip

import com.ixranix.simplecalculator.calculator.screens.common.CommonDialogFragment

class SmartTipResetEventListener(private val fragment: SmartTipFragment) :
    CommonDialogFragment.OnEventListener {
    override fun onSubmit() {
        fragment.resetData()
    }

    override fun onCancel() {
        // do nothing
    }
}
