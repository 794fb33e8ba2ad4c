/*
 * Requests one native ad through the Google Mobile Ads AdLoader and, once it arrives, inflates a
 * small or medium layout, fills its headline, body and call-to-action text, and registers those
 * views with the NativeAdView before passing the view to the caller. Paid events are forwarded
 * with the ad unit id and response info, and load errors are wrapped in MobiluckAdError for the
 * error callback. No state is kept between calls.
 */
package com.calrorex.mobiluck.ads

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.calrorex.mobiluck.MobiluckAdError
import com.calrorex.mobiluck.NativeAdTemplate
import com.calrorex.mobiluck.R

private const val TAG = "MobiluckAdNativeAd"

class MobiluckNativeAd {
    /**
     * Loads one native ad and hands it over already bound into the template's NativeAdView.
     */
    internal fun loadNativeAdTemplate(
        context: Context,
        adUnit: String,
        templateAd: NativeAdTemplate,
        callback: (MobiluckAdError) -> Unit,
        loadAdSuccessCallback: (adView: View, isRefresh: Boolean) -> Unit,
        callbackAds: (adUnitId: String, value: AdValue, responseInfo: ResponseInfo?) -> Unit,
    ) {
        // The loader is built and fired at once, so each call makes a new request for a single ad.
        AdLoader.Builder(context, adUnit)
            .forNativeAd { nativeAd ->
                Log.d(TAG, "NativeAd Loaded")
                // Set before the view is handed over, so every paid event for this ad reports
                // under this ad unit id.
                nativeAd.setOnPaidEventListener { value ->
                    callbackAds(adUnit, value, nativeAd.responseInfo)
                }
                // This path always reports isRefresh as false.
                loadAdSuccessCallback(bindTemplate(context, nativeAd, templateAd), false)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "NativeAd Failed to Load :: " + loadAdError.message)
                    callback(MobiluckAdError(loadAdError))
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun bindTemplate(context: Context, nativeAd: NativeAd, templateAd: NativeAdTemplate): NativeAdView {
        // Any template other than SMALL falls back to the medium layout.
        val layout = if (templateAd == NativeAdTemplate.SMALL) R.layout.ads_native_small else R.layout.ads_native_medium
        // Inflated with no parent, so the caller must attach it, and the cast throws if the layout
        // root is not a NativeAdView.
        val adView = LayoutInflater.from(context).inflate(layout, null) as NativeAdView
        // requireViewById throws if the inflated layout lacks this id, so both layouts must define
        // all three asset views.
        val headline = ViewCompat.requireViewById<TextView>(adView, R.id.ad_headline)
        val body = ViewCompat.requireViewById<TextView>(adView, R.id.ad_body)
        val callToAction = ViewCompat.requireViewById<Button>(adView, R.id.ad_call_to_action)
        headline.text = nativeAd.headline
        body.text = nativeAd.body
        callToAction.text = nativeAd.callToAction
        // Registering the asset views lets the SDK track clicks and impressions on them.
        adView.headlineView = headline
        adView.bodyView = body
        adView.callToActionView = callToAction
        // Called after the asset views are assigned so the SDK sees them when it attaches the ad.
        adView.setNativeAd(nativeAd)
        return adView
    }
}
