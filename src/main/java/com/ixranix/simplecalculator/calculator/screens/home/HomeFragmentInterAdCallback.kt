/*
 * Carries the ad library's load result back to the deferred navigation of HomeFragment. Whether
 * the interstitial loads or fails, the stored callback runs on the UI thread, after the fragment's
 * UMP consent step when isEnableUMP is true. Paid events only report revenue through AdUtils.
 */
package com.ixranix.simplecalculator.calculator.screens.home

import androidx.fragment.app.FragmentActivity
import com.ixranix.simplecalculator.calculator.utils.AdUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.calrorex.mobiluck.MobiluckAdCallback
import com.calrorex.mobiluck.MobiluckAdError
import com.calrorex.mobiluck.ads.MobiluckInterstitialAd

// Runs the callback on the UI thread once the interstitial finished loading (or failed),
// going through the consent flow first when it is enabled.
class HomeFragmentInterAdCallback(
    private val activity: FragmentActivity,
    private val homeFragment: HomeFragment,
    private val callback: () -> Unit,
) :
    MobiluckAdCallback {

    /**
     * runOnUiThread runs the block at once when already on the UI thread and posts it otherwise,
     * so navigation always happens on the main thread.
     */
    override fun onInterstitialAdLoaded(ad: MobiluckInterstitialAd) {
        super.onInterstitialAdLoaded(ad)
        activity.runOnUiThread {
            if (homeFragment.isEnableUMP()) {
                homeFragment.configUMP {
                    callback.invoke()
                }
            } else callback.invoke()
        }
    }

    /**
     * A failure takes the same route as a successful load, so the tap still navigates when no ad
     * is available.
     */
    override fun onAdFailedToLoad(error: MobiluckAdError) {
        activity.runOnUiThread {
            if (homeFragment.isEnableUMP()) {
                homeFragment.configUMP {
                    callback.invoke()
                }
            } else callback.invoke()
        }
    }

    override fun onAdPaid(adUnitId: String, value: AdValue, responseInfo: ResponseInfo?) {
        AdUtils.reportAdRevenue(adUnitId, value, responseInfo)
    }
}
