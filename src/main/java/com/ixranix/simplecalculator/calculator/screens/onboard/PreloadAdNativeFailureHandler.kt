/*
 * Failure callback for the first onboarding native ad. It logs the ad id and then takes one of two
 * paths, chosen by the nativeOnboarding12Floor flag. With the flag on, it launches
 * PreloadAdNativeRetry in the activity's adScope1 and hands it the same continuation. With the
 * flag off, it ends the load itself.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard

import android.util.Log
import android.view.View
import com.ixranix.simplecalculator.calculator.DemoApplication
import com.calrorex.mobiluck.MobiluckAdError
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

internal class PreloadAdNativeFailureHandler(
    private val adId: String,
    private val nativeOnboarding12Floor: Boolean,
    private val activity: OnboardNewActivity,
    private val continuation: CancellableContinuation<Boolean>,
) : (MobiluckAdError) -> Unit {

    override fun invoke(error: MobiluckAdError) {
        Log.e("preloadAdNative", "Load thất bại cho $adId")
        if (nativeOnboarding12Floor) {
            activity.adScope1.launch(
                block = PreloadAdNativeRetry(activity, continuation),
            )
        } else {
            // Storing an empty View still gives the first slot a value after a failure.
            DemoApplication.getInstance().storageCommon.nativeNewOnboard1.value = View(activity)
            // The isActive check skips a continuation that was already resumed or cancelled, since
            // resuming it again would throw.
            if (continuation.isActive) continuation.resume(false)
        }
    }
}
