/*
 * Runnable for a failed splash banner load: it stops the shimmer placeholder, hides the ad frame,
 * records ERROR as the banner status and logs the error message.
 */
package com.ixranix.simplecalculator.calculator.screens.splash

import android.annotation.SuppressLint
import android.util.Log
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.facebook.shimmer.ShimmerFrameLayout
import com.calrorex.mobiluck.MobiluckAdError

class SplashBannerFailedRunnable(
    private val shimmerFrameLayout: ShimmerFrameLayout?,
    private val frameAds: FrameLayout,
    private val activity: SplashActivity,
    private val error: MobiluckAdError
) : Runnable {
    @SuppressLint("LogNotTimber")
    override fun run() {
        // The shimmer layout is nullable, so this step is skipped when it is absent.
        shimmerFrameLayout?.stopShimmer()
        frameAds.isVisible = false
        activity._isLoadedBanner.value = LoadedStatusEnum.ERROR

        Log.e(activity.TAG, "❌ Banner load thất bại: ${error.message}")

    }
}
