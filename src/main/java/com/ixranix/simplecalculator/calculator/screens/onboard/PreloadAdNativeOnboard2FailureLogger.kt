/*
 * Failure callback for the second onboarding native ad that only logs the ad id and sets no
 * placeholder view.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard

import android.util.Log
import com.calrorex.mobiluck.MobiluckAdError

internal class PreloadAdNativeOnboard2FailureLogger(
    private val nativeIdOnboard2: String,
) : (MobiluckAdError) -> Unit {

    override fun invoke(error: MobiluckAdError) {
        Log.e("preloadAdNativeOnboard2", "Load thất bại cho $nativeIdOnboard2")
    }
}
