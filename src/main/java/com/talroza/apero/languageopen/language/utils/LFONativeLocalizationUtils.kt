/*
 * Loads native ads for two screens and publishes each result into a LiveData, nativeLFO1 or
 * nativeLFO2, which UI observers read; a posted null means that screen gets no ad. Each screen can
 * load directly from one unit id, or by an alternate path that tries a priority id first and falls
 * back to a second id, both built on requestNativeAd. Every public request first asks a
 * requestValid lambda and posts null without any request when it returns false. Clicks and
 * impressions log fixed Firebase events, and clicks also log a configurable event name from
 * AperoLFO.lfoConfig when it is not blank. preloadLFO1 starts LFO1 loading at most once per
 * instance.
 */
package com.talroza.apero.languageopen.language.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApNativeAd
import com.ads.control.event.FirebaseAnalyticsUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.talroza.apero.languageopen.language.AperoLFO
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Subclasses must supply idNativeLFO1 and the Parcelable implementation, and may override the open
 * defaults that steer which ad path runs.
 */
abstract class LFONativeLocalizationUtils : Parcelable {

    /**
     * Uses the base class's simple name, so every subclass logs under the same tag.
     */
    internal val TAG = LFONativeLocalizationUtils::class.simpleName

    /**
     * preloadLFO1 passes this as the requestValid check, so overriding it to false makes preload
     * post null instead of loading.
     */
    open val isShowNativeLFO1 = true

    /**
     * The only required id: the default unit for requestNativeLFO1 and the fallback unit for
     * requestLFO1Alternate.
     */
    abstract val idNativeLFO1: String

    open val idNativePriorityLFO1 = ""
    open val idNativeLFO2 = ""
    open val idNativePriorityLFO2 = ""

    /**
     * Read by preloadLFO1 to choose the priority-then-fallback path over the single-unit path.
     */
    open val requestNativePriorityLFO1: Boolean = false
    open val requestNativePriorityLFO2: Boolean = false

    open val isShowNativeLFO2: Boolean = false
    open val isShowMeta: Boolean = false
    open val isShowMetaAllPlatform: Boolean = false

    open val lfo1NativeAdClickEventName: String = ""
    open val lfo2NativeAdClickEventName: String = ""

    // LiveData to observe LFO1 native ad loading state
    var nativeLFO1: MutableLiveData<ApNativeAd> = MutableLiveData()

    // LiveData to observe LFO2 native ad loading state
    var nativeLFO2: MutableLiveData<ApNativeAd> = MutableLiveData()

    /**
     * Request a native ad for LFO1 screen.
     *
     * @param context Activity context used to trigger the ad request.
     * @param idAd Ad unit ID for the native ad.
     * @param layoutNativeAd Layout resource for the native ad view.
     * @param requestValid Lambda to check if the request should be made.
     */
    fun requestNativeLFO1(
        context: Context,
        idAd: String = this.idNativeLFO1,
        layoutNativeAd: Int,
        requestValid: () -> Boolean
    ) {
        // The lambda is evaluated once, at call time; later changes to its inputs do not cancel a
        // request already started.
        if (requestValid()) {
            Log.d(TAG, "requestNativeLFO1 ")
            // The cast requires an Activity context and throws ClassCastException for any other
            // Context; the anonymous callback keeps both the context and this instance alive until
            // the ad library releases it.
            AperoAd.getInstance().loadNativeAdResultCallback(context as Activity, idAd, layoutNativeAd, object : AperoAdCallback() {
                override fun onAdClicked() {
                    // The fixed click event is always logged with an empty Bundle, before the
                    // optional configurable one.
                    FirebaseAnalyticsUtil.logEventTracking(context, "language_fo_scr1_native_ads_click", Bundle())

                    // Blank names are skipped so Firebase never receives an empty event name; a
                    // non-blank one is logged with no parameters.
                    AperoLFO.lfoConfig.lfo1NativeAdClickEventName.takeIf { it.isNotBlank() }?.let {
                        FirebaseAnalytics.getInstance(context).logEvent(it, null)
                    }
                }

                // postValue lets the callback run on any thread, but if several values are posted
                // before the main thread runs, observers see only the last one.
                override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                    super.onNativeAdLoaded(nativeAd)
                    Log.d(TAG, "onNativeAdLFO1Loaded ")
                    // Notify observers that the ad has been successfully loaded
                    nativeLFO1.postValue(nativeAd)
                }

                override fun onAdFailedToLoad(adError: ApAdError?) {
                    super.onAdFailedToLoad(adError)
                    Log.e(TAG, "onAdLFO1FailedToLoad: ${adError?.message}")
                    // Clear the ad when failed to load
                    nativeLFO1.postValue(null)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    FirebaseAnalyticsUtil.logEventTracking(context, "language_fo_scr1_native_ads_view", Bundle())
                }
            })
        } else {
            // Posting null here lets observers waiting on the LiveData stop waiting even though no
            // request was made.
            nativeLFO1.postValue(null)
            Log.e(TAG, "onAdLFO1FailedToLoad: invalid")
        }
    }


    /**
     * Request a native ad for LFO2 screen.
     */
    fun requestNativeLFO2(
        context: Context,
        idAd: String = this.idNativeLFO2,
        layoutNativeAd: Int,
        requestValid: () -> Boolean
    ) {
        if (requestValid()) {
            Log.d(TAG, "requestNativeLFO2 ")
            AperoAd.getInstance().loadNativeAdResultCallback(context as Activity, idAd, layoutNativeAd, object : AperoAdCallback() {
                override fun onAdClicked() {
                    FirebaseAnalyticsUtil.logEventTracking(context, "language_fo_scr2_native_ads_click", Bundle())

                    AperoLFO.lfoConfig.lfo2NativeAdClickEventName.takeIf { it.isNotBlank() }?.let {
                        FirebaseAnalytics.getInstance(context).logEvent(it, null)
                    }
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    FirebaseAnalyticsUtil.logEventTracking(context, "language_fo_scr2_native_ads_view", Bundle())
                }

                override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                    super.onNativeAdLoaded(nativeAd)
                    Log.d(TAG, "onNativeAdLFO2Loaded: ")
                    // Notify observers that the ad has been successfully loaded
                    nativeLFO2.postValue(nativeAd)
                }

                override fun onAdFailedToLoad(adError: ApAdError?) {
                    super.onAdFailedToLoad(adError)
                    Log.e(TAG, "onLFO2AdFailedToLoad: ${adError?.message}")
                    // Clear the ad when failed to load
                    nativeLFO2.postValue(null)
                }
            })
        } else {
            Log.e(TAG, "onLFO2AdFailedToLoad: Invalid")
            nativeLFO2.postValue(null)
        }
    }

    /**
     * Same outcome contract as requestNativeLFO1, with one value posted to nativeLFO1 per attempt,
     * but spread across two ad units; unlike the direct path, the invalid branch does not log.
     */
    fun requestLFO1Alternate(
        context: Context,
        idAdPriorityAd: String = idNativePriorityLFO1,
        idAdAllPrice: String = idNativeLFO1,
        layoutNativeAd: Int,
        requestValid: () -> Boolean
    ) {
        if (requestValid()) {
            // Example: if the priority unit fails and the fallback loads, nativeLFO1 receives the
            // fallback ad; if both fail, a single null is posted after the second failure.
            requestNativeAlternate(
                context = context,
                idAdPriorityAd = idAdPriorityAd,
                idAdAllPrice = idAdAllPrice,
                layoutNativeAd = layoutNativeAd,
                onAdLoaded = { ad -> nativeLFO1.postValue(ad) },
                onFailedToLoad = { nativeLFO1.postValue(null) },
                onAdImpression = {
                    FirebaseAnalyticsUtil.logEventTracking(context, "language_fo_scr1_native_ads_view", Bundle())
                },
                onClick = {
                    FirebaseAnalyticsUtil.logEventTracking(context, "language_fo_scr1_native_ads_click", android.os.Bundle())
                    AperoLFO.lfoConfig.lfo1NativeAdClickEventName.takeIf { it.isNotBlank() }?.let {
                        FirebaseAnalytics.getInstance(context).logEvent(it, null)
                    }
                }
            )
        } else {
            nativeLFO1.postValue(null)
        }
    }

    /**
     * Mirrors requestLFO1Alternate for the second screen, writing to nativeLFO2 and logging the
     * scr2 events and lfo2 click name.
     */
    fun requestLFO2Alternate(
        context: Context,
        idAdPriorityAd: String = idNativePriorityLFO2,
        idAdAllPrice: String = idNativeLFO2,
        layoutNativeAd: Int,
        requestValid: () -> Boolean
    ) {
        if (requestValid()) {
            requestNativeAlternate(
                context = context,
                idAdPriorityAd = idAdPriorityAd,
                idAdAllPrice = idAdAllPrice,
                layoutNativeAd = layoutNativeAd,
                onAdLoaded = { ad -> nativeLFO2.postValue(ad) },
                onFailedToLoad = { nativeLFO2.postValue(null) },
                onAdImpression = {
                    FirebaseAnalyticsUtil.logEventTracking(context, "language_fo_scr2_native_ads_view", Bundle())
                },
                onClick = {
                    FirebaseAnalyticsUtil.logEventTracking(context, "language_fo_scr2_native_ads_click", android.os.Bundle())
                    AperoLFO.lfoConfig.lfo2NativeAdClickEventName.takeIf { it.isNotBlank() }?.let {
                        FirebaseAnalytics.getInstance(context).logEvent(it, null)
                    }
                }
            )
        } else {
            nativeLFO2.postValue(null)
        }
    }

    /**
     * The fallback request is started only from inside the priority request's failure callback, so
     * the all-price unit is never asked while the priority unit can still succeed. Impression and
     * click handlers are passed to both requests, so analytics are identical whichever unit ends
     * up serving the ad.
     */
    private fun requestNativeAlternate(
        context: Context,
        idAdPriorityAd: String,
        idAdAllPrice: String,
        layoutNativeAd: Int,
        onAdLoaded: (ApNativeAd) -> Unit,
        onFailedToLoad: () -> Unit,
        onAdImpression: () -> Unit = {},
        onClick: () -> Unit
    ) {
        // Request PRIORITY ad
        requestNativeAd(
            context = context,
            idAd = idAdPriorityAd,
            layoutNativeAd = layoutNativeAd,
            onAdLoaded = { ad ->
                Log.d(TAG, "requestNativeAlternate: Priority Loaded  $idAdPriorityAd")
                onAdLoaded(ad)
            },
            onFailedToLoad = {
                Log.d(TAG, "requestNativeAlternate: Priority Failed To Load ")

                // Priority failed → fallback to ALL PRICE
                requestNativeAd(
                    context = context,
                    idAd = idAdAllPrice,
                    layoutNativeAd = layoutNativeAd,
                    onAdLoaded = { ad ->
                        Log.d(TAG, "requestNativeAlternate: All price loaded $idAdAllPrice")
                        onAdLoaded(ad)
                    },
                    onFailedToLoad = {
                        Log.d(TAG, "requestNativeAlternate: All price Failed To Load ")
                        onFailedToLoad()
                    },
                    onAdImpression = onAdImpression,
                    onClick = onClick
                )
            },
            onAdImpression = onAdImpression,
            onClick = onClick
        )
    }

    /**
     * Internal helper to request a native ad and return result via callbacks.
     */
    private fun requestNativeAd(
        context: Context,
        idAd: String,
        layoutNativeAd: Int,
        onAdLoaded: (ApNativeAd) -> Unit,
        onFailedToLoad: () -> Unit,
        onAdImpression: () -> Unit = {},
        onClick: () -> Unit
    ) {
        // Adapts the library callback to plain lambdas; the ApAdError is dropped, so callers learn
        // only that loading failed, not why.
        AperoAd.getInstance().loadNativeAdResultCallback(
            context as Activity,
            idAd,
            layoutNativeAd,
            object : AperoAdCallback() {
                // No super call here, unlike the other overrides, so only the supplied onClick
                // runs on a click.
                override fun onAdClicked() {
                    onClick()
                }

                override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                    super.onNativeAdLoaded(nativeAd)
                    onAdLoaded(nativeAd)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    onAdImpression()
                }

                override fun onAdFailedToLoad(adError: ApAdError?) {
                    super.onAdFailedToLoad(adError)
                    onFailedToLoad()
                }
            }
        )
    }

    /**
     * Public so callers can check whether preload has started; nothing in this class resets it, so
     * preload runs once per instance.
     */
    val isPreloadLFO1 = AtomicBoolean(false)
    internal fun preloadLFO1(context: Context) {
        // compareAndSet atomically flips false to true; any later call, including a concurrent one
        // from another thread, sees true and returns without requesting.
        if (!isPreloadLFO1.compareAndSet(false, true)) return

        // ---------------- Load LFO1 ----------------
        if (requestNativePriorityLFO1)
            // The layout always comes from AperoLFO.lfoConfig, and isShowNativeLFO1 acts as the
            // validity check on both branches.
            requestLFO1Alternate(context, idNativePriorityLFO1, idNativeLFO1, AperoLFO.lfoConfig.layoutNativeAd) { this.isShowNativeLFO1 }
        else
            requestNativeLFO1(context, idNativeLFO1, AperoLFO.lfoConfig.layoutNativeAd) { this.isShowNativeLFO1 }

    }
}
