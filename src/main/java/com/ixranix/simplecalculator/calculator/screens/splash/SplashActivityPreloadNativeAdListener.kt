/*
 * Builds the load-failure callback for preloadAdNative. A failed floor unit starts a second load
 * with the plain unit in adScope. A failed plain unit stores an empty View in place of the ad and
 * resumes the waiting call with false.
 */
package com.ixranix.simplecalculator.calculator.screens.splash

import android.util.Log
import android.view.View
import com.ixranix.simplecalculator.calculator.DemoApplication
import com.calrorex.mobiluck.MobiluckAdError
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellableContinuation

fun SplashActivity.preloadNativeAdListener(
    activity: SplashActivity,
    adId: String,
    isResumed: AtomicBoolean,
    continuation: CancellableContinuation<Boolean>,
    nativeOnboarding12Floor: Boolean
): (MobiluckAdError) -> Unit = { it: MobiluckAdError ->
    Log.e("preloadAdNative", "Load thất bại cho $adId")
    if (nativeOnboarding12Floor) {
        activity.adScope.launch {
            // Awaiting straight after async simply runs the retry in sequence inside the launched
            // coroutine.
            val deferredAds = async { activity.loadNativeOnboardAd(activity) }
            deferredAds.await()
        }
    } else {
        DemoApplication.getInstance().storageCommon.nativeNewOnboard1.value = View(activity)
        if (isResumed.compareAndSet(false, true)) continuation.resume(false) {}
    }
}
