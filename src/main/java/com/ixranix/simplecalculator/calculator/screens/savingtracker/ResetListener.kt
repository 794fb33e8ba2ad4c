/*
 * Confirmation-dialog listener. Submitting asks the fragment to reset its data, and cancelling
 * does nothing.
 */
package com.ixranix.simplecalculator.calculator.screens.savingtracker

import com.ixranix.simplecalculator.calculator.screens.common.CommonDialogFragment

internal class ResetListener(private val fragment: SavingTrackerFragment) : CommonDialogFragment.OnEventListener {
    override fun onCancel() {
    }

    override fun onSubmit() {
        fragment.resetData()
    }
}
