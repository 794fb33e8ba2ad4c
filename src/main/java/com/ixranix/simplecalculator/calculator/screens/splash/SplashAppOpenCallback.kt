/*
 * Turns the ad library's splash app-open load callbacks into the result of a suspended coroutine.
 * A loaded ad resumes it with true, a failed load resumes it with false, and paid events go to
 * revenue reporting.
 */
package com.ixranix.simplecalculator.calculator.screens.splash

import android.util.Log
import com.ixranix.simplecalculator.calculator.DemoApplication
import com.ixranix.simplecalculator.calculator.utils.AdUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.calrorex.mobiluck.MobiluckAdCallback
import com.calrorex.mobiluck.MobiluckAdError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SplashAppOpenCallback(
    private val activity: SplashActivity,
    private val continuation: CancellableContinuation<Boolean>
) : MobiluckAdCallback {

    override fun onAdLoaded() {
        // Acting only while the status is LOADING, and leaving LOADING before resuming, keeps a
        // repeated or late callback from resuming the continuation twice, which would throw.
        if (activity._isLoadedOpen.value == LoadedStatusEnum.LOADING) {
            Log.d(activity.TAG, "✅ App Open Ad Loaded")
            DemoApplication.getInstance().isAdCloseSplash.postValue(true)
            activity._isLoadedOpen.value = LoadedStatusEnum.SUCCESS
            continuation.resume(true)
        }
    }
        override fun onAdFailedToLoad(error: MobiluckAdError) {
            // On failure the splash is still told it can close, but the status becomes ERROR and
            // the result is false.
            if (activity._isLoadedOpen.value == LoadedStatusEnum.LOADING) {
                Log.e(activity.TAG, "❌ App Open Ad Failed: ${error.message}")
                DemoApplication.getInstance().isAdCloseSplash.postValue(true)
                activity._isLoadedOpen.value = LoadedStatusEnum.ERROR
                continuation.resume(false)
            }
        }



    override fun onAdPaid(adUnitId: String, value: AdValue, responseInfo: ResponseInfo?) {
        AdUtils.reportAdRevenue(adUnitId, value, responseInfo)
    }
}
