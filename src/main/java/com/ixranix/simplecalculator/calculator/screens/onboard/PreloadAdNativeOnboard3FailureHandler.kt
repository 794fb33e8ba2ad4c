/*
 * Failure callback for the third onboarding native ad that logs the ad id and then fills the third
 * slot.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard

import android.util.Log
import android.view.View
import com.ixranix.simplecalculator.calculator.DemoApplication
import com.calrorex.mobiluck.MobiluckAdError

internal class PreloadAdNativeOnboard3FailureHandler(
    private val nativeIdOnboard3: String,
    private val activity: OnboardNewActivity,
) : (MobiluckAdError) -> Unit {

    override fun invoke(error: MobiluckAdError) {
        Log.e("preloadAdNativeOnboard3", "Load thất bại cho $nativeIdOnboard3")
        val storage = DemoApplication.getInstance().storageCommon
        // An empty View, not null, means the third slot still gets a value after a failure, just
        // as the first slot does.
        storage.nativeNewOnboard3.value = View(activity)
    }
}
