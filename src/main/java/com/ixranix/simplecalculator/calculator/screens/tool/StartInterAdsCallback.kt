/*
 * Turns an interstitial load result into one continuation run on the UI thread. On success, the
 * fragment decides whether the consent flow runs first. With UMP enabled, the callback is passed
 * into configUMP. Otherwise it runs at once. A failed load also runs the callback, so the caller
 * moves on either way. Paid events go straight to AdUtils for revenue reporting.
 */
package com.ixranix.simplecalculator.calculator.screens.tool

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.ixranix.simplecalculator.calculator.utils.AdUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.calrorex.mobiluck.MobiluckAdCallback
import com.calrorex.mobiluck.MobiluckAdError
import com.calrorex.mobiluck.ads.MobiluckInterstitialAd

/**
 * 插页广告回调：加载完成后在主线程执行回调（启用 UMP 时先完成 consent），并上报广告收入。
 */
class StartInterAdsCallback(
    private val activity: FragmentActivity,
    private val toolFragment: ToolFragment,
    private val callback: () -> Unit
) : MobiluckAdCallback {

    override fun onInterstitialAdLoaded(ad: MobiluckInterstitialAd) {
        super.onInterstitialAdLoaded(ad)
        activity.runOnUiThread {
            Log.d("Ads", "Ad closed - executing callback")
            // 回到主线程执行回调。
            if (toolFragment.isEnableUMP()) {
                // 先完成 consent 流程再执行回调。
                toolFragment.configUMP {
                    Log.d("Ads", "Executing callback inside configUMP")
                    callback()

                }
            } else {
                Log.d("Ads", "Executing callback directly")
                callback()
            }
        }
    }

    override fun onAdPaid(
        adUnitId: String,
        value: AdValue,
        responseInfo: ResponseInfo?
    ) {
        AdUtils.reportAdRevenue(adUnitId, value, responseInfo)
    }

    override fun onAdFailedToLoad(error: MobiluckAdError) {
        // 加载失败时仍执行回调。
        activity.runOnUiThread {
            callback()
        }
    }
}
