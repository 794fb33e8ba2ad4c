/*
 * Handles banner ad events for the fragment's home banner. A failed load either asks the fragment
 * to load again or hides the banner. A successful load marks the fragment as having an ad, then
 * after a short delay swaps the shimmer placeholder for the banner view. Paid events go to revenue
 * reporting.
 */
package com.ixranix.simplecalculator.calculator.screens.general

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.utils.AdUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.ResponseInfo
import com.calrorex.mobiluck.BannerAdSize
import com.calrorex.mobiluck.MobiluckAdCallback
import com.calrorex.mobiluck.MobiluckAdError

class BannerAdCallback(
    private val unitId: String,
    private val fragment: GeneralFragment,
    private val bannerAdSize: BannerAdSize,
    private val shimmerFrameLayout: ShimmerFrameLayout?,
    private val frameAds: FrameLayout?,
    private val bannerContainer: FrameLayout?
) : MobiluckAdCallback {
    override fun onAdFailedToLoad(error: MobiluckAdError) {
        super.onAdFailedToLoad(error)
        // Retry with the regular banner unit, then with the smaller size, before hiding the banner
        if (unitId == fragment.getString(R.string.banner_home_2)) {
            fragment.onLoadBannerHome(fragment.getString(R.string.banner_new), false)
        } else if (bannerAdSize == BannerAdSize.LARGE_BANNER) {
            fragment.onLoadBannerHome(
                fragment.getString(R.string.banner_new),
                false,
                BannerAdSize.BANNER
            )
        } else {
            // This branch runs when the unit is not banner_home_2 and the size is not
            // LARGE_BANNER, so the retries stop here.
            fragment.hideBannerWHenAdFalse()
        }
    }

    override fun onBannerAdLoaded(bannerView: View) {
        super.onBannerAdLoaded(bannerView)
        shimmerFrameLayout?.startShimmer()
        fragment.isAdLoaded = true
        // This is stored as null when the loaded view is not an AdView.
        fragment.adView = bannerView as? AdView
        // After 150 ms on the main thread the placeholder is replaced; removeAllViews clears any
        // earlier banner, so the container holds only this one.
        Handler(Looper.getMainLooper()).postDelayed({
            shimmerFrameLayout?.stopShimmer()
            frameAds?.visibility = View.VISIBLE
            bannerContainer?.visibility = View.VISIBLE
            bannerContainer?.removeAllViews()
            bannerContainer?.addView(bannerView)
            shimmerFrameLayout?.visibility = View.GONE
        }, 150)
    }

    override fun onAdPaid(adUnitId: String, value: AdValue, responseInfo: ResponseInfo?) {
        AdUtils.reportAdRevenue(adUnitId, value, responseInfo)
    }
}
