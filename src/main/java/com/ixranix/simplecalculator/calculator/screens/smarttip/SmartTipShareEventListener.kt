/*
 * When the share dialog is confirmed, sends the given text as a plain-text ACTION_SEND through a
 * system chooser titled with the share string. Cancelling does nothing.
 */
package com.ixranix.simplecalculator.calculator.screens.smarttip

import android.content.Intent
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.screens.common.CommonDialogFragment
import com.calrorex.mobiluck.MobiluckAd

class SmartTipShareEventListener(
    private val shareContent: String,
    private val fragment: SmartTipFragment,
) : CommonDialogFragment.OnEventListener {
    override fun onSubmit() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareContent)
        }
        // Runs before startActivity, while this screen is still in front, so it happens before the
        // chooser opens.
        MobiluckAd.getInstance().disableAdResumeByClickAction()
        fragment.startActivity(
            Intent.createChooser(
                sendIntent,
                fragment.getString(R.string.share)
            )
        )
    }

    override fun onCancel() {
        // do nothing
    }
}
