/*
 * Settles the suspended caller waiting on the continuation after an onboarding-1 native ad fails
 * to load. With the two-floor flag set, it waits 500 ms in the activity's adScope1 and resumes
 * with the result of preloadAdNative(false). Otherwise it stores an empty View in
 * storageCommon.nativeNewOnboard1 and resumes with false.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard

import android.util.Log
import android.view.View
import com.ixranix.simplecalculator.calculator.DemoApplication
import com.calrorex.mobiluck.MobiluckAdError
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PreloadAdNativeFailure(
    private val adId: String,
    private val nativeOnboarding12Floor: Boolean,
    private val activity: OnboardActivity,
    private val continuation: CancellableContinuation<Boolean>
) : (MobiluckAdError) -> Unit {

    override fun invoke(it: MobiluckAdError) {
        Log.e("preloadAdNative", "Load thất bại cho $adId")

        if (nativeOnboarding12Floor) {
            // Retry once without the two-floor setup after a short delay
            activity.adScope1.launch {
                delay(500)
                val result = activity.preloadAdNative(false)
                // Resuming a continuation twice throws, so this check skips the resume if the
                // continuation is already resumed or cancelled.
                if (continuation.isActive) {
                    continuation.resume(result) {}
                }
            }
        } else {
            DemoApplication.getInstance().storageCommon.nativeNewOnboard1.value = View(activity)
            if (continuation.isActive) {
                continuation.resume(false) {}
            }
        }
    }
}
