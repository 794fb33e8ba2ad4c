/*
 * On confirmation, sends the prepared share text through the system chooser; cancelling does
 * nothing.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import android.content.Intent
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.screens.common.CommonDialogFragment
import com.calrorex.mobiluck.MobiluckAd

class ShareDialogListener(
    private val shareContent: StringBuilder,
    private val loanFragment: LoanFragment
) : CommonDialogFragment.OnEventListener {
    override fun onSubmit() {
        // An ACTION_SEND intent with text/plain and EXTRA_TEXT is the standard way to offer plain
        // text to other apps.
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT,
            shareContent.toString()
        )
        // This call is made just before the chooser starts, as part of the same submit.
        MobiluckAd.getInstance().disableAdResumeByClickAction()
        // The chooser lets the user pick the target app, titled with the share string.
        loanFragment.startActivity(Intent.createChooser(sharingIntent, loanFragment.getString(R.string.share)))
    }

    override fun onCancel() {
    }
}
