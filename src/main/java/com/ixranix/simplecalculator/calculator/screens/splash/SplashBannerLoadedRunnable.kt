/*
 * Runnable for a loaded splash banner: it hides the shimmer views and puts the banner view in the
 * now visible container in their place. It then schedules SplashBannerShownRunnable on the main
 * looper after splashBannerShowTime milliseconds, so SUCCESS is recorded only once the banner has
 * been on screen that long.
 */
package com.ixranix.simplecalculator.calculator.screens.splash

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.facebook.shimmer.ShimmerFrameLayout

class SplashBannerLoadedRunnable(
    private val shimmerFrameLayout: ShimmerFrameLayout?,
    private val frameAds: FrameLayout,
    private val flShimmer: FrameLayout,
    private val bannerContainer: FrameLayout,
    private val bannerView: View,
    private val activity: SplashActivity, // để gọi _isLoadedBanner
    private val splashBannerShowTime: Long
) : Runnable {
    @SuppressLint("LogNotTimber")
    override fun run() {
        shimmerFrameLayout?.stopShimmer()
        shimmerFrameLayout?.isVisible = false
        frameAds.isVisible = true
        flShimmer.isVisible = false
        bannerContainer.isVisible = true
        // Clearing first keeps a single banner in the container.
        bannerContainer.removeAllViews()
        bannerContainer.addView(bannerView)

        Log.d(activity.TAG, "✅ Banner load thành công")

        Handler(Looper.getMainLooper()).postDelayed(
            SplashBannerShownRunnable(activity),
            splashBannerShowTime
        )
    }
}
