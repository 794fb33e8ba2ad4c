package com.ixranix.simplecalculator.calculator.screens.general

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.utils.AdUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.calrorex.mobiluck.MobiluckAdCallback
import com.calrorex.mobiluck.MobiluckAdError

class BannerAdCallback(
    private val unitId: String?,
    private val fragment: GeneralFragment,
    private val flShimemrNormal: ShimmerFrameLayout?,
    private val frameAds: FrameLayout?,
    private val banner_container: FrameLayout?
) : MobiluckAdCallback {

    override fun onAdFailedToLoad(error: MobiluckAdError) {
        super.onAdFailedToLoad(error)
        // Retry once with the fallback banner unit before hiding the banner
        if (unitId == fragment.getString(R.string.banner_home_2)) {
            fragment.onLoadBannerHome(
                fragment.getString(R.string.banner_new),
                false
            )
        } else {
            fragment.hideBannerWHenAdFalse()
        }
    }

    override fun onBannerAdLoaded(bannerView: View) {
        super.onBannerAdLoaded(bannerView)
        flShimemrNormal?.startShimmer()
        // adLoaded is set at once, before the delayed display runs.
        fragment.adLoaded = true
        // The shimmer runs for 150 ms before the banner replaces it, and the views are changed on
        // the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            flShimemrNormal?.stopShimmer()
            frameAds?.visibility = View.VISIBLE
            banner_container?.visibility = View.VISIBLE
            // Earlier banners are cleared so only this view stays in the container.
            banner_container?.removeAllViews()
            banner_container?.addView(bannerView)
            flShimemrNormal?.visibility = View.GONE
        }, 150)
    }

    override fun onAdPaid(adUnitId: String, value: AdValue, responseInfo: ResponseInfo?) {
        // Each paid-impression value is forwarded for revenue reporting.
        AdUtils.reportAdRevenue(adUnitId, value,responseInfo)
    }
}
