/*
 * One listener type serves banner and interstitial ads alike, covering loading, showing, clicks,
 * closing and paid events.
 */
package com.calrorex.mobiluck

import android.view.View
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.calrorex.mobiluck.ads.MobiluckInterstitialAd

/**
 * Events of every ad format; each defaults to a no-op, so callers override only what they need.
 */
interface MobiluckAdCallback {
    fun onLoading() {}
    fun onAdLoaded() {}
    /**
     * Load failures only; failures to show arrive through onAdFailedToShowFullScreenContent.
     */
    fun onAdFailedToLoad(error: MobiluckAdError) {}
    fun onBannerAdLoaded(bannerView: View) {}
    fun onBannerAdOpened() {}
    /**
     * Hands over the loaded ad so the receiver can keep it and show it later.
     */
    fun onInterstitialAdLoaded(interstitialAd: MobiluckInterstitialAd) {}
    fun onAdShowedFullScreenContent() {}
    fun onAdFailedToShowFullScreenContent(error: MobiluckAdError) {}
    fun onAdDismissedFullScreenContent() {}
    fun onAdShowing(adUnitId: String) {}
    fun onAdImpression() {}
    fun onAdClicked() {}
    fun onAdSwipeGestureClicked() {}
    fun onAdClosed() {}
    /**
     * Paid event: value is the SDK's AdValue, and responseInfo may be null.
     */
    fun onAdPaid(adUnitId: String, value: AdValue, responseInfo: ResponseInfo?) {}
}
