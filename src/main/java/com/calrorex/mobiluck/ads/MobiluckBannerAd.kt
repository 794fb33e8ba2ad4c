/*
 * Builds a new AdView on every call, sizes it from BannerAdSize, and maps each SDK listener event
 * onto the caller's MobiluckAdCallback before starting the load. The class keeps no reference to
 * the view. The caller gets the banner only through onBannerAdLoaded and must attach it to a
 * layout. Paid events are also forwarded with the response info, so revenue can be tracked per
 * unit.
 */
package com.calrorex.mobiluck.ads

import android.content.Context
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.calrorex.mobiluck.BannerAdSize
import com.calrorex.mobiluck.MobiluckAdCallback
import com.calrorex.mobiluck.MobiluckAdError
import com.calrorex.mobiluck.mapBannerAdSize

private const val TAG = "MobiluckAdBannerAd"

class MobiluckBannerAd {
    internal fun loadBannerAd(
        context: Context,
        adUnitId: String,
        adSize: BannerAdSize,
        mobiluckAdCallback: MobiluckAdCallback,
    ) {
        val adView = AdView(context)
        adView.adSize = adSize.mapBannerAdSize()
        // Size and unit id are set before loadAd, as the SDK requires both before a request.
        adView.adUnitId = adUnitId

        adView.adListener =
            object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    mobiluckAdCallback.onAdClicked()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    mobiluckAdCallback.onAdClosed()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    // LoadAdError is an AdError, so the shared MobiluckAdError wrapper carries its
                    // message, domain and code.
                    mobiluckAdCallback.onAdFailedToLoad(
                        MobiluckAdError(loadAdError)
                    )
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    // Every impression fires onAdShowing with the unit id first, then
                    // onAdImpression.
                    mobiluckAdCallback.onAdShowing(adUnitId)
                    mobiluckAdCallback.onAdImpression()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // Hands over the same view that received the request, ready to be added to a
                    // layout.
                    mobiluckAdCallback.onBannerAdLoaded(adView as View)
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    mobiluckAdCallback.onBannerAdOpened()
                }

                override fun onAdSwipeGestureClicked() {
                    super.onAdSwipeGestureClicked()
                    mobiluckAdCallback.onAdSwipeGestureClicked()
                }
            }

        adView.onPaidEventListener =
            OnPaidEventListener { value ->
                val adUnitId = adView.adUnitId
                mobiluckAdCallback.onAdPaid(
                    adUnitId,
                    value,
                    adView.responseInfo,
                )
            }

        val adRequest: AdRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        // Checked right after loadAd, so onLoading fires only if the request is still in progress
        // at that moment.
        if (adView.isLoading) {
            mobiluckAdCallback.onLoading()
        }
    }
}
