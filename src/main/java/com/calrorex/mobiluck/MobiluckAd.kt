/*
 * Routes every ad call in the app through one shared instance to four per-format managers: banner,
 * native, interstitial and resume. init must run first, because it stores the Application that
 * setResumeAd passes on, sets the debug flag and starts the Mobile Ads SDK. Banner, native and
 * interstitial calls forward their context, unit id and callbacks unchanged. Resume and splash
 * calls all go to the one resume manager, so its enable, disable and click state is shared across
 * screens.
 */
package com.calrorex.mobiluck

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.ResponseInfo
import com.calrorex.mobiluck.ads.MobiluckBannerAd
import com.calrorex.mobiluck.ads.MobiluckInterstitialAd
import com.calrorex.mobiluck.ads.MobiluckNativeAd
import com.calrorex.mobiluck.ads.MobiluckResumeAd

private const val TAG = "MobiluckAd"

/**
 * The library's entry point: one instance drives the banner, native, interstitial and resume ads.
 */
class MobiluckAd private constructor() {
    /**
     * lateinit, so calling setResumeAd before init throws UninitializedPropertyAccessException;
     * only setResumeAd reads it here.
     */
    private lateinit var application: Application
    /**
     * Each manager is built once with the singleton, so any state it keeps lives as long as the
     * process.
     */
    private val bannerAd = MobiluckBannerAd()
    private val nativeAd = MobiluckNativeAd()
    private val interstitialAd = MobiluckInterstitialAd()
    private val resumeAd = MobiluckResumeAd()

    fun init(application: Application, isDebug: Boolean) {
        Log.d(TAG, "init, debug: $isDebug")
        this.application = application
        // A shared field in AppUtil, so a later init call overwrites the flag.
        AppUtil.VARIANT_DEV = isDebug
        // No completion listener is passed, so load calls made right after init do not wait for
        // the SDK to finish starting.
        MobileAds.initialize(application)
    }

    /**
     * Needs init first. Starts the resume manager and its first load.
     */
    fun setResumeAd(adUnitId: String, adSplashId: String, mobiluckAdCallback: MobiluckAdCallback) {
        resumeAd.init(application, adUnitId, adSplashId, mobiluckAdCallback)
        // Must follow resumeAd.init, which hands over the unit ids and callback this load uses.
        resumeAd.loadAppOpenAd()
    }

    fun enableAppResume() = resumeAd.enableResumeAds()

    fun disableAppResume() = resumeAd.disableResumeAds()

    fun enableAppResumeWithActivity(activityClass: Class<*>?) {
        // A null class is ignored without any callback.
        activityClass?.let { resumeAd.enableAppResumeWithActivity(it) }
    }

    fun disableAppResumeWithActivity(activityClass: Class<*>?) {
        activityClass?.let { resumeAd.disableAppResumeWithActivity(it) }
    }

    /**
     * The next return to the app shows no resume ad (a click leaves the app on purpose).
     */
    fun disableAdResumeByClickAction() = resumeAd.disableResumeAdsOnClickEvent()

    fun loadAdSplash(mobiluckAdCallback: MobiluckAdCallback) = resumeAd.loadAdSplash(mobiluckAdCallback)

    fun showAppOpen(activity: Activity, mobiluckAdCallback: MobiluckAdCallback) =
        resumeAd.showAppOpen(activity, mobiluckAdCallback)

    fun loadBannerAd(
        context: Context,
        adUnitId: String,
        adSize: BannerAdSize,
        mobiluckAdCallback: MobiluckAdCallback,
    ) = bannerAd.loadBannerAd(context, adUnitId, adSize, mobiluckAdCallback)

    fun loadNativeAdTemplate(
        context: Context,
        adUnit: String,
        templateAd: NativeAdTemplate,
        callback: (MobiluckAdError) -> Unit,
        loadAdSuccessCallback: (adView: View, isRefresh: Boolean) -> Unit,
        callbackAds: (adUnitId: String, value: AdValue, responseInfo: ResponseInfo?) -> Unit,
    ) = nativeAd.loadNativeAdTemplate(context, adUnit, templateAd, callback, loadAdSuccessCallback, callbackAds)

    /**
     * Shows the cached interstitial of this unit, else loads one and shows it when it arrives.
     */
    fun loadInterstitialAd(context: Context, adUnitId: String, mobiluckAdCallback: MobiluckAdCallback) =
        interstitialAd.showInterstitialAd(context, adUnitId, mobiluckAdCallback)

    /**
     * Loads without showing (the splash waits for it); showLoadedInterstitial then shows it.
     */
    fun onlyLoadInterstitialAd(
        context: Context,
        adUnitId: String,
        mobiluckAdCallback: MobiluckAdCallback,
        timeout: Long = AdmobConfig.COUNTER_TIME_MILLISECONDS,
    ) = interstitialAd.onlyLoad(context, adUnitId, timeout, mobiluckAdCallback)

    /**
     * Expects an interstitial already cached by onlyLoadInterstitialAd on the same shared
     * interstitial manager.
     */
    fun showLoadedInterstitial(activity: Activity, mobiluckAdCallback: MobiluckAdCallback) =
        interstitialAd.showInterAdsWithPreloaded(activity, mobiluckAdCallback)

    companion object {
        // Created eagerly with the companion, so getInstance always returns this one object.
        private val instance = MobiluckAd()

        fun getInstance(): MobiluckAd = instance
    }
}
