/*
 * On confirmation, shares the accumulated text through the system chooser as a plain-text send
 * intent. Cancelling does nothing.
 */
package com.ixranix.simplecalculator.calculator.screens.savingtracker

import android.content.Intent
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.screens.common.CommonDialogFragment
import com.calrorex.mobiluck.MobiluckAd

@Suppress("MemberVisibilityCanPrivate")
class ShareListener(
    private val shareContent: StringBuilder,
    private val fragment: SavingTrackerFragment
) : CommonDialogFragment.OnEventListener {

    override fun onCancel() {
    }

    override fun onSubmit() {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        // The builder is read only at submit time, so text appended after this listener was built
        // is still included.
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent.toString())
        // This call runs before the chooser activity is started.
        MobiluckAd.getInstance().disableAdResumeByClickAction()
        fragment.startActivity(
            Intent.createChooser(
                shareIntent,
                fragment.getString(R.string.share)
            )
        )
    }
}
