/*
 * Sets up app-wide services when the process starts: Firebase, night mode that follows the system,
 * analytics, the Mobiluck ad SDK and Adjust. A two-second timer, started and stopped by callers,
 * sets wasInBackground when no stop call arrives in time. This tells a real trip to the background
 * apart from a quick screen change. The companion keeps the instance that onCreate stores. The
 * native ad preload methods put the loaded view, or an empty placeholder View on failure, into
 * LiveData on the shared StorageCommon, and first retry once with a fallback ad unit.
 */
package com.ixranix.simplecalculator.calculator

import android.content.Context
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.MutableLiveData
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.ixranix.simplecalculator.calculator.base.StorageCommon
import com.ixranix.simplecalculator.calculator.screens.language.LanguageActivity
import com.ixranix.simplecalculator.calculator.screens.splash.SplashActivity
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeActivity
import com.ixranix.simplecalculator.calculator.utils.AdUtils
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.applyConfiguration
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.remoteConfig
import com.calrorex.mobiluck.MobiluckAd
import com.calrorex.mobiluck.MobiluckAdCallback
import com.calrorex.mobiluck.NativeAdTemplate
import dagger.hilt.android.HiltAndroidApp
import java.util.Timer
import java.util.TimerTask

const val EXTRA_THEME_UPDATE = "ThemeUpdated"

@HiltAndroidApp
class DemoApplication : Hilt_DemoApplication() {
    /**
     * Set to true on the timer thread once the 2000 ms task runs, and reset to false by
     * stopActivityTransitionTimer.
     */
    var wasInBackground: Boolean = false
    private var mActivityTransitionTimer: Timer? = null

    companion object {
        //~ Singleton support
        private var instance: DemoApplication? = null

        /**
         * Double-checked locking under the class monitor. onCreate stores the real application
         * first, so a new object is built here only if this runs before onCreate.
         */
        fun getInstance(): DemoApplication {
            if (instance == null) {
                synchronized(DemoApplication::class.java) {
                    if (instance == null) {
                        instance = DemoApplication()
                    }
                }
            }
            return instance!!
        }

        //~ Singleton support

    }


    private val MAX_ACTIVITY_TRANSITION_TIME_MS: Long = 2000
    private var mActivityTransitionTimerTask: TimerTask? = null
    /**
     * Schedules a one-shot task. A start call at t=0 with no stop call before t=2000 ms sets
     * wasInBackground to true.
     */
    fun startActivityTransitionTimer() {
        this.mActivityTransitionTimer = Timer()
        this.mActivityTransitionTimerTask = object : TimerTask() {
            override fun run() {
                wasInBackground = true
            }
        }
        this.mActivityTransitionTimer?.schedule(
            mActivityTransitionTimerTask,
            MAX_ACTIVITY_TRANSITION_TIME_MS
        )
    }

    /**
     * A stop call within 2000 ms of start cancels the task before it runs, so the flag stays
     * false. The flag is cleared in every case.
     */
    fun stopActivityTransitionTimer() {
        if (this.mActivityTransitionTimerTask != null) {
            this.mActivityTransitionTimerTask?.cancel()
        }
        if (this.mActivityTransitionTimer != null) {
            mActivityTransitionTimer?.cancel()
        }
        this.wasInBackground = false
    }

    /**
     * Starts with no value; observers get nothing until something posts to it.
     */
    var isAdCloseSplash: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    private var storageCommonInstance: StorageCommon? = null
    /**
     * Creates the StorageCommon lazily on first read. The ad callbacks below reach it through
     * getInstance().
     */
    val storageCommon: StorageCommon
        get() {
            if (storageCommonInstance == null) {
                storageCommonInstance = StorageCommon()
            }
            return storageCommonInstance!!
        }

    /**
     * A member function with the class name, not a constructor. It replaces the held StorageCommon
     * with a new one and returns this.
     */
    private fun DemoApplication(): DemoApplication {
        storageCommonInstance = StorageCommon()
        return this
    }


    private val APPSFLYER_TOKEN = "YOUR_APPSFLYER_DEV_KEY"


    /**
     * App token passed to AdjustConfig in initAdjust.
     */
    private val ADJUST_TOKEN = "YOUR_ADJUST_APP_TOKEN"


    private val EVENT_PURCHASE_ADJUST = "YOUR_ADJUST_PURCHASE_EVENT_TOKEN"

    private val EVENT_AD_IMPRESSION_ADJUST = "YOUR_ADJUST_AD_IMPRESSION_EVENT_TOKEN"

    override fun onCreate() {
        // Set before super.onCreate, so getInstance returns this object from here on.
        instance = this
        super.onCreate()
        FirebaseApp.initializeApp(this)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

        // Passing false keeps analytics collection switched on.
        FirebaseAnalytic.getInstance().setIsDisabledAnalytic(false)

        //init ads
        initAds()
    }

    /**
     * Mobiluck is set up before Adjust.
     */
    fun initAds() {
        initMobiluckAds()
        initAdjust()
    }

    private fun initMobiluckAds() {
        MobiluckAd.getInstance().init(this, false)

        // Registers the resume ad with two ad unit ids. Paid events are passed to
        // AdUtils.reportAdRevenue.
        MobiluckAd.getInstance()
            .setResumeAd(getString(R.string.appopen_resume_new), getString(R.string.ads_open_app),
                object : MobiluckAdCallback {


                    override fun onAdPaid(
                        adUnitId: String,
                        value: AdValue,
                        responseInfo: ResponseInfo?
                    ) {
                        AdUtils.reportAdRevenue(adUnitId, value, responseInfo)
                    }

                })

        // Resume ads are turned off while the splash, language or subscribe screen is showing.
        MobiluckAd.getInstance().disableAppResumeWithActivity(SplashActivity::class.java)
        MobiluckAd.getInstance().disableAppResumeWithActivity(LanguageActivity::class.java)
        MobiluckAd.getInstance().disableAppResumeWithActivity(SubscribeActivity::class.java)
    }


    private fun initAdjust() {
        // Uses the production environment while still logging at verbose level.
        val adjustConfig = AdjustConfig(this, ADJUST_TOKEN, AdjustConfig.ENVIRONMENT_PRODUCTION)
        adjustConfig.setLogLevel(LogLevel.VERBOSE)
        Adjust.onCreate(adjustConfig)
    }

    override fun attachBaseContext(base: Context?) {
        // A null base stays null; otherwise applyConfiguration runs on the base context before it
        // is attached.
        super.attachBaseContext(base?.run { applyConfiguration() })
    }

    /**
     * Does nothing unless the remote config flag native_language is true. A failure on
     * native_language_2 retries once with native_language. A failure on any other unit posts an
     * empty View, so observers still get a value. On success the ad view is posted.
     */
    fun preloadLFO(adId: String, adType: NativeAdTemplate) {
        if (!Firebase.remoteConfig.getBoolean("native_language")) {
            return
        }
        MobiluckAd.getInstance().loadNativeAdTemplate(
            applicationContext,
            adId,
            adType,
            callback = {
                Log.e("preloadAdNative", "Load thất bại cho $adId")
                if (adId == getString(R.string.native_language_2)) {
                    preloadLFO(getString(R.string.native_language), adType)
                } else {
                    getInstance().storageCommon.nativeNewLFO.value = View(applicationContext)
                }
            },
            loadAdSuccessCallback = { adView: View, isRefresh: Boolean ->
                getInstance().storageCommon.nativeNewLFO.value = adView
            },
            callbackAds = { adUnitId, adValue, responseInfo ->
                AdUtils.reportAdRevenue(adUnitId, adValue, responseInfo)
            },
        )

    }

    /**
     * Gated by the remote config flag native_onboarding_1. The floor flag picks the 2floor unit.
     * The MAX template is used when SPUtils reports the full meta setting, and NORMAL otherwise.
     */
    fun preloadAdOBNative(nativeOnboarding12Floor: Boolean = false) {
        if (!Firebase.remoteConfig.getBoolean("native_onboarding_1")) {
            return
        }
        try {
            val adId = if (nativeOnboarding12Floor) {
                getString(R.string.native_onboarding_1_2floor)
            } else {
                getString(R.string.native_onboarding_1)
            }
            val adType = if (SPUtils.isRemoteConfigNativeObResistFullMeta(this)) {
                NativeAdTemplate.MAX
            } else {
                NativeAdTemplate.NORMAL
            }
            // Cleared before loading, so a view from an earlier load is not shown for this
            // request.
            getInstance().storageCommon.nativeNewOnboard1.value = null
            MobiluckAd.getInstance().loadNativeAdTemplate(
                context = this,
                adUnit = adId,
                templateAd = adType,
                callback = {
                    Log.e("preloadAdNative", "Load thất bại cho $adId")
                    if (nativeOnboarding12Floor) {
                        // Falls back once to the regular unit. That call clears the LiveData again
                        // before it loads.
                        preloadAdOBNative(false)
                    } else {
                        getInstance().storageCommon.nativeNewOnboard1.value = View(this)
                    }
                },
                loadAdSuccessCallback = { adView: View, isRefresh: Boolean ->
                    getInstance().storageCommon.nativeNewOnboard1.value = adView

                },
                callbackAds = { adUnitId, adValue, responseInfo ->
                    AdUtils.reportAdRevenue(adUnitId, adValue, responseInfo)
                },
            )

        } catch (e: Exception) {
            // Any exception while building or starting the request is only logged, and the
            // LiveData may stay null.
            Log.e("preloadAdNative", "Exception: ${e.message}")
        }
    }
}
