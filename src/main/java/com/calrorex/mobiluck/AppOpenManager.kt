/*
 * Shows app open ads in two independent paths: a splash ad that the caller loads and shows
 * explicitly, and a resume ad shown when the whole app returns to the foreground. Construction
 * registers the manager for per-activity and process lifecycle events. Started AppCompatActivity
 * instances are tracked in currentActivity. On each process start, a loading dialog is placed over
 * that activity, and after 1500 ms show() presents the preloaded resume ad. Every ad event is
 * forwarded to a MobiluckAdCallback. After a resume ad is dismissed or fails to show, the slot is
 * cleared and a new ad is loaded.
 */
package com.calrorex.mobiluck

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.calrorex.mobiluck.ui.LoadingDialog

private const val LOG_TAG = "AppOpenManager"

/**
 * adUnitId feeds the resume path (loadAd, show) and adSplashId feeds the splash path. The
 * constructor callback receives resume-ad events only, while the splash methods report to the
 * callback passed to them.
 */
class AppOpenManager(
    private val application: Application,
    private val adUnitId: String,
    private val adSplashId: String,
    private val mobiluckAdCallback: MobiluckAdCallback
) :
    Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {

    /**
     * Holds the resume ad; non-null is the whole meaning of "available" in isAdAvailable, and it
     * is set back to null after dismissal or a failed show.
     */
    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    /**
     * Only ever an AppCompatActivity or null, which is what makes the AppCompatActivity casts in
     * onStart hold.
     */
    private var currentActivity: Activity? = null
    private val request: AdRequest = AdRequest.Builder().build()
    /**
     * Held apart from appOpenAd, so a splash ad never counts as an available resume ad; cleared
     * only when it is dismissed.
     */
    private var appSplashAds: AppOpenAd? = null

    /**
     * Non-null from the moment onStart decides to try a resume ad until the ad shows, fails, or is
     * skipped; onActivityStarted uses it to attach the dialog to a newly started activity.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Tracks activity changes and app foreground events.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
        // ProcessLifecycleOwner reports onStart once for the app coming to the foreground, not for
        // every activity start.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Read only when the 1500 ms delay in onStart ends; when true, the dialog is dismissed and no
     * resume ad is shown.
     */
    var isShowAdsWhenUseOtherAds: Boolean = false
    /**
     * Starts true, so no resume ad is shown until setIsDisabled(false) is called.
     */
    var isDisabled: Boolean = true
    /**
     * One-shot switch: the next onStart, or the fallback branch of show, resets it to false, so it
     * suppresses a single foreground event.
     */
    var isDisabledOnClickEvent: Boolean = false

    /**
     * Entries are compared with activity.javaClass.name, so they must be fully qualified class
     * names.
     */
    var disabledAppOpenList: MutableList<String> = mutableListOf<String>()

    fun setIsDisabled(isDisabled: Boolean) {
        this.isDisabled = isDisabled
    }

    /**
     * While appOpenAd holds an ad, this returns without requesting a splash ad. The loaded ad
     * lands in appSplashAds, and the outcome goes to the callback given here.
     */
    fun loadAdSplash(mobiluckAdCallback: MobiluckAdCallback) {
        // Do not load ad if there is an unused app open ad.
        if (isAdAvailable()) {
            return
        }

        val loadCallback: AppOpenAdLoadCallback = object : AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                Log.d(LOG_TAG, "ResumeAd onAdLoaded.")
                appSplashAds = ad
                isLoadingAd = false
                mobiluckAdCallback.onAdLoaded()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d(LOG_TAG, "ResumeAd onAdFailedToLoad :: " + loadAdError.message)
                mobiluckAdCallback.onAdFailedToLoad(MobiluckAdError(loadAdError))
                isLoadingAd = false
            }
        }
        val request = AdRequest.Builder().build()
        AppOpenAd.load(application, adSplashId, request, loadCallback)
    }


    /**
     * Requires a finished loadAdSplash; until onAdLoaded has fired, this only logs. A second show
     * needs a new load, because dismissal clears appSplashAds.
     */
    fun showAdSplash(activity: Activity, mobiluckAdCallback: MobiluckAdCallback) {
        // Nothing to show until the splash ad has loaded.
        if (appSplashAds == null) {
            Log.d(LOG_TAG, "ResumeAd appSplashAds is null")
            return
        }
        appSplashAds!!.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                Log.d(LOG_TAG, "ResumeAd onAdDismissedFullScreenContent")
                isShowingAd = false
                appSplashAds = null
                mobiluckAdCallback.onAdDismissedFullScreenContent()
            }

            override fun onAdFailedToShowFullScreenContent(p0: com.google.android.gms.ads.AdError) {
                super.onAdFailedToShowFullScreenContent(p0)
                Log.d(
                    LOG_TAG,
                    "ResumeAd onAdFailedToShowFullScreenContent :: " + p0.message
                )
                mobiluckAdCallback.onAdFailedToShowFullScreenContent(MobiluckAdError(p0))
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                mobiluckAdCallback.onAdShowedFullScreenContent()
                // isShowingAd is shared with the resume path, so while a splash ad is on screen,
                // onStart and show both skip the resume ad.
                isShowingAd = true
                mobiluckAdCallback.onAdShowing(appSplashAds!!.adUnitId)
            }
        }

        // Reports each revenue event with the splash unit id and its response info.
        appSplashAds!!.setOnPaidEventListener { value: AdValue ->
            mobiluckAdCallback.onAdPaid(
                appSplashAds!!.adUnitId,
                value,
                appSplashAds!!.responseInfo
            )
        }
        appSplashAds!!.show(activity)
    }

    /**
     * Returns early while a resume ad is held, so callers can call it freely and it loads only
     * into an empty slot.
     */
    fun loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return
        }

        isLoadingAd = true
        loadCallback = object : AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                // Called when an app open ad has loaded.
                Log.d(LOG_TAG, "ResumeAd onAdLoaded.")
                appOpenAd = ad
                isLoadingAd = false
                mobiluckAdCallback.onAdLoaded()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d(LOG_TAG, "ResumeAd onAdFailedToLoad :: " + loadAdError.message)
                // Called when an app open ad has failed to load.
                mobiluckAdCallback.onAdFailedToLoad(MobiluckAdError(loadAdError))
                isLoadingAd = false
            }
        }
        AppOpenAd.load(application, adUnitId, request, loadCallback!!)
    }

    fun show(activity: Activity) {
        // Only show ad if there is not already an app open ad currently showing,
        // showing is not disabled and an ad is available.
        if (!this.isShowingAd && this.isDisabled == false && this.isDisabledOnClickEvent == false&& isAdAvailable() && !disabledAppOpenList.contains(activity.javaClass.name)) {
            appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    // Set the reference to null so isAdAvailable() returns false.
                    super.onAdDismissedFullScreenContent()
                    Log.d(LOG_TAG, "ResumeAd onAdDismissedFullScreenContent")
                    mobiluckAdCallback.onAdDismissedFullScreenContent()
                    isShowingAd = false
                    // appOpenAd must be cleared before loadAd, because loadAd returns early while
                    // the slot is filled.
                    appOpenAd = null
                    loadAd()
                }

                override fun onAdFailedToShowFullScreenContent(p0: com.google.android.gms.ads.AdError) {
                    super.onAdFailedToShowFullScreenContent(p0)
                    // Called when fullscreen content failed to show.
                    Log.d(
                        LOG_TAG,
                        "ResumeAd onAdFailedToShowFullScreenContent :: " + p0.message
                    )
                    mobiluckAdCallback.onAdFailedToShowFullScreenContent(MobiluckAdError(p0))
                    // On failure, the dialog is removed at once, since no ad will cover it.
                    loadingDialog?.dismissAllowingStateLoss()
                    loadingDialog = null
                    appOpenAd = null
                    loadAd()
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    mobiluckAdCallback.onAdShowedFullScreenContent()
                    mobiluckAdCallback.onAdShowing(adUnitId)
                    isShowingAd = true
                    // Called when fullscreen content is shown.
                    Handler().postDelayed({
                        try {
                            loadingDialog?.dismissAllowingStateLoss()
                            loadingDialog = null
                        } catch (e: Exception) {
                            Log.d(
                                LOG_TAG,
                                "Error dismissing loading dialog: ${e.message}"
                            )
                        }
                    }, 200)
                }
            }

            // Reports each revenue event with the resume unit id and response info.
            appOpenAd?.setOnPaidEventListener { p0 ->
                mobiluckAdCallback.onAdPaid(
                    appOpenAd!!.adUnitId,
                    p0,
                    appOpenAd?.responseInfo
                )
            }
            appOpenAd?.show(activity)
        } else {
            loadingDialog?.dismissAllowingStateLoss()
            loadingDialog = null
            Log.d(LOG_TAG, "ResumeAd not available for show. Re-Loading..")
            this.isDisabledOnClickEvent = false
            // Reloads only if no ad is held; if the ad was blocked by a flag or list entry, the
            // existing ad stays for a later try.
            loadAd()
        }

    }

    /** Check if ad exists and can be shown. */
    private fun isAdAvailable(): Boolean {
        // Checks only that the resume ad is present, with no age or validity check.
        return appOpenAd != null
    }


    /**
     * The JVM getter is named getIsLoadingAd for Java callers, and the private setter means only
     * this class changes the flag.
     */
    @get:JvmName("getIsLoadingAd")
    var isLoadingAd = false
        private set

    /** Check if ad is showing. */
    @get:JvmName("getIsShowingAd")
    var isShowingAd = false
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        Log.d(LOG_TAG, "onActivityStarted: ${activity.javaClass}")
        // Only AppCompatActivity is tracked, because the dialog needs its supportFragmentManager.
        if (activity is AppCompatActivity) {
            currentActivity = activity

            if (currentActivity is AppCompatActivity && loadingDialog != null) {
                // The isAdded check stops the same dialog fragment from being added a second time.
                if (!loadingDialog!!.isAdded) {
                    loadingDialog?.show(
                        (currentActivity as AppCompatActivity).supportFragmentManager,
                        "LoadingDialog"
                    )
                }
            }
        } else {
            // Starting a non-AppCompat activity leaves no current activity, so onStart shows no
            // dialog, and the delayed show is not called.
            currentActivity = null
        }
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d(LOG_TAG, "onActivityDestroyed")
        // Only clears the reference when the destroyed activity is the tracked one.
        if (activity == currentActivity) {
            currentActivity = null
        }

    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Log.d(LOG_TAG, "onStart called")
        Log.d(LOG_TAG, "onStart currentActivity: $currentActivity")

        // When the remote flag is false, nothing happens: no dialog, no ad and no flag reset.
        if (!Firebase.remoteConfig.getBoolean("appopen_resume")) return
        if (this.isShowingAd) return

        // A null currentActivity gives a null name, which the list never contains.
        // isDisabledOnClickEvent is cleared here whichever condition caused the return.
        if (disabledAppOpenList.contains(currentActivity?.javaClass?.name) || this.isDisabled || this.isDisabledOnClickEvent) {
            this.isDisabledOnClickEvent = false
            return
        }
        // A new dialog is made on each foreground event that passes the checks.
        loadingDialog = LoadingDialog()
        currentActivity?.let {
            loadingDialog!!.show(
                (it as AppCompatActivity).supportFragmentManager,
                "LoadingDialog"
            )
        }
        // After 1500 ms, show uses whatever activity is current at that moment; if none is, show
        // is not called.
        Handler().postDelayed({
            if (!this.isShowAdsWhenUseOtherAds) {
                currentActivity?.let {
                    show(it)
                }
            } else {
                loadingDialog?.dismissAllowingStateLoss()
                loadingDialog = null
            }
        }, 1500)
    }
}
