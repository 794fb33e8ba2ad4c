/*
 * Confirms a reset dialog: submitting clears the loan screen's data, cancelling does nothing.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import com.ixranix.simplecalculator.calculator.screens.common.CommonDialogFragment

class ResetDataListener(
    private val loanFragment: LoanFragment
) : CommonDialogFragment.OnEventListener {
    override fun onSubmit() {
        loanFragment.resetData()
    }

    override fun onCancel() {
    }
}
