/*
 * Logs the native ad id that failed to load and stores an empty View, built from the activity, in
 * storageCommon.nativeNewOnboard2, so that slot still gets a View without an ad.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard

import android.util.Log
import android.view.View
import com.ixranix.simplecalculator.calculator.DemoApplication
import com.calrorex.mobiluck.MobiluckAdError

internal class PreloadAdNativeOnboard2Failure(
    private val nativeAdId: String,
    private val activity: OnboardActivity
) : (MobiluckAdError) -> Unit {
    override fun invoke(it: MobiluckAdError) {
        Log.e("preloadAdNativeOnboard2", "Load thất bại cho $nativeAdId")
        DemoApplication.getInstance().storageCommon.nativeNewOnboard2.value = View(activity)
    }
}
