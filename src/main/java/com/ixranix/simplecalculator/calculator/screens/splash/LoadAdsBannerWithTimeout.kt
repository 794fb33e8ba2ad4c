/*
 * Loads the splash banner through MobiluckAd and suspends until the callback reports a load or a
 * failure, or until activity.TIMEOUT_SPLASH elapses. suspendCancellableCoroutine bridges the
 * callback into the coroutine. An AtomicBoolean plus the continuation's isActive check let only
 * the first result resume it and post the matching runnable to the UI thread. On timeout nothing
 * resumes, so the function itself stops the shimmer, hides frameAds and sets _isLoadedBanner to
 * ERROR. Paid events go to AdUtils whatever the load outcome.
 */
package com.ixranix.simplecalculator.calculator.screens.splash

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.utils.AdUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.calrorex.mobiluck.BannerAdSize
import com.calrorex.mobiluck.MobiluckAd
import com.calrorex.mobiluck.MobiluckAdCallback
import com.calrorex.mobiluck.MobiluckAdError
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume

suspend fun loadAdsBannerWithTimeout(
    activity: SplashActivity,
    bannerSize: BannerAdSize,
    shimmerFrameLayoutAds: ShimmerFrameLayout?,
    frameAds: FrameLayout,
    flShimmer: FrameLayout,
    bannerContainer: FrameLayout,
    splashBannerShowTime: Long
) {
    // Yields null only when the timeout elapses, because the inner block always resumes with a
    // non-null Boolean; a callback arriving later finds the continuation cancelled and does
    // nothing.
    val result = withTimeoutOrNull(activity.TIMEOUT_SPLASH) {
        suspendCancellableCoroutine<Boolean> { continuation ->
            val isResumed = AtomicBoolean(false)

            MobiluckAd.getInstance().loadBannerAd(
                activity,
                activity.getString(R.string.banner_splash),
                bannerSize,
                object : MobiluckAdCallback {
                    override fun onBannerAdLoaded(bannerView: View) {
                        // compareAndSet lets exactly one of the load and failure callbacks
                        // proceed, so a second callback cannot resume the continuation twice,
                        // which would throw.
                        if (isResumed.compareAndSet(false, true)) {
                            if (continuation.isActive) {
                                continuation.resume(true)
                                // The UI work is posted only after resuming, and only if the
                                // continuation was still active, so a banner arriving after the
                                // timeout is never handed to the runnable.
                                activity.runOnUiThread(
                                    SplashBannerLoadedRunnable(
                                        shimmerFrameLayoutAds,
                                        frameAds,
                                        flShimmer,
                                        bannerContainer,
                                        bannerView,
                                        activity,
                                        splashBannerShowTime
                                    )
                                )
                            }
                        }
                    }

                    override fun onAdFailedToLoad(error: MobiluckAdError) {
                        if (isResumed.compareAndSet(false, true)) {
                            if (continuation.isActive) {
                                continuation.resume(false)
                                activity.runOnUiThread(
                                    SplashBannerFailedRunnable(
                                        shimmerFrameLayoutAds,
                                        frameAds,
                                        activity,
                                        error
                                    )
                                )
                            }
                        }
                    }

                    override fun onAdPaid(
                        adUnitId: String,
                        value: AdValue,
                        responseInfo: ResponseInfo?
                    ) {
                        // Sits outside the isResumed guard, so revenue reporting is not limited to
                        // the first load result.
                        AdUtils.reportAdRevenue(adUnitId, value, responseInfo)
                    }
                }
            )
        }
    }

    // Trường hợp timeout
    if (result == null) {
        // Timeout cleanup is posted to the UI thread because it changes view visibility and the
        // shimmer state.
        activity.runOnUiThread {
            shimmerFrameLayoutAds?.stopShimmer()
            frameAds.visibility = View.GONE
            activity._isLoadedBanner.value = LoadedStatusEnum.ERROR
            Log.e(activity.TAG, "⏳ Banner load timeout sau ${activity.TIMEOUT_SPLASH} ms.")
        }
    }
}
