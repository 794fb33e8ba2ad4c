/*
 * Runs the launch screen: it handles a reminder notification's Done action, starts billing and
 * seeds app data, then fetches Remote Config, copies it into shared preferences and starts the ad
 * loads that the config selects. Each load reports through a MutableStateFlow status. The native,
 * interstitial and app open statuses are combined and passed to a SplashStatusCollector, while the
 * banner status is kept apart. All ad work runs in adScope, a main-thread scope that is cancelled
 * in onDestroy. Every way out of the splash goes through navigateToNextScreen, which passes the
 * launch intent's extras on and finishes this activity.
 */
package com.ixranix.simplecalculator.calculator.screens.splash

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import com.ixranix.simplecalculator.calculator.DemoApplication
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.alarm.ScheduleHelper
import com.ixranix.simplecalculator.calculator.data.database.AppDatabase
import com.ixranix.simplecalculator.calculator.databinding.ActivitySplashBinding
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.screens.home.HomeActivity
import com.ixranix.simplecalculator.calculator.screens.language.LFO2Activity
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.isInternetAvailable
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.calrorex.mobiluck.BannerAdSize
import com.calrorex.mobiluck.MobiluckAd
import com.calrorex.mobiluck.MobiluckAdCallback
import com.calrorex.mobiluck.MobiluckAdError
import com.calrorex.mobiluck.NativeAdTemplate
import com.calrorex.mobiluck.ads.MobiluckInterstitialAd
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Compared with the KEY_SPLASH_INTER_OR_OPEN config string in loadAds; any other value selects the
 * app open path.
 */
const val INTER_TYPE: String = "inter"

/**
 * The launcher. Seeds the app data, sets up Remote Config, loads the splash ad (interstitial or
 * app open, as "splash_inter_or_open" says) and the banner, then goes on to the language screen on
 * the first run or to home. A tapped notification's extras go on with it; a reminder's Done button
 * (KEY_REMINDER_ID) is carried out first.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>() {
    val TAG = "SplashActivity"
    val TIMEOUT_SPLASH: Long = 30000

    /**
     * Set to NONE when no banner is requested; unlike the next three statuses, it is not part of
     * the combine in onActivityReady.
     */
    val _isLoadedBanner = MutableStateFlow(LoadedStatusEnum.LOADING)
    /**
     * Open and interstitial both start as LOADING; loadAds sets whichever format is not chosen to
     * NONE, so only one of the two is actually loaded.
     */
    val _isLoadedOpen = MutableStateFlow(LoadedStatusEnum.LOADING)
    private val _isLoadedInter = MutableStateFlow(LoadedStatusEnum.LOADING)
    /**
     * Starts as NONE rather than LOADING, unlike the other three statuses.
     */
    private val _isLoadedNative = MutableStateFlow(LoadedStatusEnum.NONE)

    /**
     * SupervisorJob keeps one failed ad coroutine from cancelling its siblings, and the Main
     * dispatcher lets SDK calls and flow writes touch views.
     */
    val adScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Built from the three producer extensions below: the activity's store, its default factory
     * and its default creation extras.
     */
    private val viewModel: SplashViewModel by ViewModelLazy(
        SplashViewModel::class,
        viewModelStoreProducer(this),
        viewModelFactoryProducer(this),
        viewModelExtrasProducer(null, this)
    )

    /**
     * Shown with the loaded app open ad (and the splash interstitial); the next screen opens once
     * the ad is done.
     */
    val appopenCallback = object : MobiluckAdCallback {
        // Dismissal and failure to show both lead to navigateToNextScreen, so the user leaves the
        // splash either way.
        override fun onAdDismissedFullScreenContent() {
            navigateToNextScreen()
        }

        override fun onAdFailedToShowFullScreenContent(error: MobiluckAdError) {
            navigateToNextScreen()
        }
    }

    override fun inflateViewBinding() = ActivitySplashBinding.inflate(layoutInflater)

    /**
     * Empty; the overload without arguments does the startup work.
     */
    override fun onActivityReady(savedInstanceState: Bundle?) {}

    override fun onActivityReady() {
        // Handled first, on the calling thread, before billing or any ad work starts.
        doneReminder()
        BillingData.initBilling(this)
        // Blocks until the world time seeding finishes (see SplashViewModel).
        viewModel.initAppData()
        adScope.launch {
            // The collector starts before any load is requested, so it sees the initial LOADING
            // and NONE values and every later change to the three statuses.
            combine(_isLoadedNative, _isLoadedInter, _isLoadedOpen, ::combineLoadedStatus)
                .collect(SplashStatusCollector(this@SplashActivity))
        }
        val remoteConfig = Firebase.remoteConfig
        // Settings and in-app defaults are set before the fetch, so reads return the values from
        // remote_config_defaults until fetched values are activated.
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings(splashRemoteConfigSettings))
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.addOnConfigUpdateListener(SplashRemoteConfigListener(remoteConfig, this))
        // The completion listener fires on both success and failure, so the app moves on even
        // offline, using the last activated or default values. Preferences are written before
        // loadAds, so SPUtils readers see the same values that drive the ad choices.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            saveRemoteConfigToLocal()
            loadAds()
        }
    }

    /**
     * The reminder notification's Done button: its notification goes and, for a to-do, the to-do
     * is marked done and its alarms cancelled.
     */
    private fun doneReminder() {
        // Only a launch from the Done action carries KEY_REMINDER_ID, so the 0 fallback below is
        // never reached.
        if (!intent.hasExtra(SPUtils.KEY_REMINDER_ID)) return
        val id = intent.getIntExtra(SPUtils.KEY_REMINDER_ID, 0)
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(id)
        // Reminders of any other type only have their notification removed.
        if (intent.getStringExtra(SPUtils.KEY_REMINDER_TYPE) == "ALARM_TODO_TYPE") {
            val dao = AppDatabase(this).trackingDao()
            val entity = dao.getTodoDetail(id)
            // The to-do is saved again as a copy with status 1, and its alarms are cancelled using
            // the entity read here.
            dao.updateNotSuspendTodo(entity.copy(status = 1))
            ScheduleHelper.cancelTodoAlarm(this, entity)
        }
    }

    private fun loadAds() {
        // Exactly one splash format is loaded. The status of the unused format is set to NONE
        // before the load starts, so the combined status does not wait on it.
        if (Firebase.remoteConfig.getString(SPUtils.KEY_SPLASH_INTER_OR_OPEN) == INTER_TYPE) {
            _isLoadedOpen.value = LoadedStatusEnum.NONE
            adScope.launch { loadSplashInterAds() }
        } else {
            _isLoadedInter.value = LoadedStatusEnum.NONE
            adScope.launch { loadAppOpenAd() }
        }
        // The banner needs both the general splash-ad gate and its own flag; its show time comes
        // from KEY_BANNER_SPLASH_SHOWTIME.
        if (isAllowSplashAds() && Firebase.remoteConfig.getBoolean(SPUtils.KEY_BANNER_SPLASH)) {
            adScope.launch {
                loadAdsBannerWithTimeout(
                    this@SplashActivity,
                    BannerAdSize.BANNER,
                    viewBinding.shimmerContainerBanner,
                    viewBinding.frAds,
                    viewBinding.flShimmer,
                    viewBinding.bannerContainer,
                    Firebase.remoteConfig.getLong(SPUtils.KEY_BANNER_SPLASH_SHOWTIME)
                )
            }
        } else {
            // With no banner, the ad frame is hidden and the banner status is marked NONE.
            viewBinding.frAds.gone()
            _isLoadedBanner.value = LoadedStatusEnum.NONE
        }
    }

    /**
     * All four conditions must hold: the splash-ad flag is on, a connection exists, the user is
     * not premium and consent allows ad requests.
     */
    private fun isAllowSplashAds(): Boolean =
        Firebase.remoteConfig.getBoolean(SPUtils.KEY_ADS_SPLASH) && isInternetAvailable() &&
                !BillingData.isPremium_2 && isCanRequestAdsByUMP()

    /**
     * Loads the splash interstitial; the status collector shows it or moves on.
     */
    suspend fun loadInterstitialAds(): Boolean {
        // Failing the gate sets ERROR before any suspension, so the collector can move on without
        // a load.
        if (!isAllowSplashAds()) {
            _isLoadedInter.value = LoadedStatusEnum.ERROR
            return false
        }
        return suspendCancellableCoroutine { continuation ->
            MobiluckAd.getInstance().onlyLoadInterstitialAd(
                this,
                getString(R.string.inter_splash),
                object : MobiluckAdCallback {
                    override fun onInterstitialAdLoaded(interstitialAd: MobiluckInterstitialAd) {
                        // The LOADING check means only the first of the loaded and failed
                        // callbacks changes the status and resumes the continuation; later calls
                        // are ignored.
                        if (_isLoadedInter.value == LoadedStatusEnum.LOADING) {
                            _isLoadedInter.value = LoadedStatusEnum.SUCCESS
                            continuation.resume(true)
                        }
                    }

                    override fun onAdFailedToLoad(error: MobiluckAdError) {
                        if (_isLoadedInter.value == LoadedStatusEnum.LOADING) {
                            _isLoadedInter.value = LoadedStatusEnum.ERROR
                            continuation.resume(false)
                        }
                    }
                }
            )
        }
    }

    fun showInterSplash() {
        DemoApplication.getInstance().isAdCloseSplash.postValue(true)
        // Reuses appopenCallback, so dismissing the interstitial, or failing to show it, also
        // leads to navigateToNextScreen.
        MobiluckAd.getInstance().showLoadedInterstitial(this, appopenCallback)
    }

    /**
     * Starts the loads that the next screen shows: the language native ad and the first
     * onboarding native ad on the first run.
     */
    fun preloadAds() {
        // Preloads happen only on the first run, the case in which navigateToNextScreen picks the
        // language screen.
        if (!SPUtils.isFirstLanguageTime(this)) return
        val lfoMeta = Firebase.remoteConfig.getString(SPUtils.KEY_NATIVE_LFO_RESIST_META)
        // MAX when the LFO meta string equals either SPUtils constant, NORMAL otherwise. For
        // example, META_ONLY_NATIVE_RESIST_META gives MAX.
        val isMaxTemplate = lfoMeta == SPUtils.FULL_LAYOUT_META_NATIVE_RESIST_META ||
                lfoMeta == SPUtils.META_ONLY_NATIVE_RESIST_META
        val nativeLanguageId =
            if (SPUtils.getRemoteConfigNativeLanguage2(this) != SPUtils.REMOTE_VALUE_OLD && isCanRequestAdsByUMP()) {
                getString(R.string.native_language_2)
            } else {
                getString(R.string.native_language)
            }
        DemoApplication.getInstance().preloadLFO(
            nativeLanguageId,
            if (isMaxTemplate) NativeAdTemplate.MAX else NativeAdTemplate.NORMAL
        )
        // Runs in adScope, so the onboarding load stops if the splash is destroyed first.
        adScope.launch { preloadAdNativeOnce(this@SplashActivity) }
    }

    /**
     * Loads the first onboarding native ad into storageCommon.nativeNewOnboard1 and returns
     * whether one arrived.
     */
    suspend fun preloadAdNative(nativeOnboarding12Floor: Boolean): Boolean {
        // With the flag off, this returns false at once and leaves nativeNewOnboard1 untouched.
        if (!Firebase.remoteConfig.getBoolean(SPUtils.KEY_NATIVE_ONBOARDING_1)) return false
        // The floor variant has its own ad unit. If it fails, the ad listener retries with the
        // plain unit through loadNativeOnboardAd.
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
        // Shared by the ad listener and the view listener; whichever wins compareAndSet resumes
        // the continuation, so it is resumed at most once.
        val isResumed = AtomicBoolean(false)
        return suspendCancellableCoroutine { continuation ->
            DemoApplication.getInstance().storageCommon.nativeNewOnboard1.value = null
            MobiluckAd.getInstance().loadNativeAdTemplate(
                this,
                adId,
                adType,
                preloadNativeAdListener(this, adId, isResumed, continuation, nativeOnboarding12Floor),
                preloadNativeViewListener(isResumed, continuation),
                preloadNativeRevenue
            )
        }
    }

    /**
     * Always requests the plain, non-floor unit, which is the unit the floor failure path retries
     * with.
     */
    suspend fun loadNativeOnboardAd(activity: SplashActivity): Boolean =
        activity.preloadAdNative(false)

    /**
     * Copies the Remote Config values that SPUtils reads from the preferences (each key has a
     * default in remote_config_defaults).
     */
    fun saveRemoteConfigToLocal() {
        val remoteConfig = Firebase.remoteConfig
        // One editor writes every key, and apply() commits the batch to disk asynchronously.
        getSharedPreferences(SPUtils.SP_KEY, MODE_PRIVATE).edit().apply {
            LOCAL_BOOLEAN_KEYS.forEach { putBoolean(it, remoteConfig.getBoolean(it)) }
            LOCAL_STRING_KEYS.forEach { putString(it, remoteConfig.getString(it)) }
            apply()
        }
    }

    /**
     * First run: the language screen, then onboarding. Later runs: home, with the extras of a
     * tapped notification ("code"), which home routes.
     */
    fun navigateToNextScreen() {
        // putExtras copies every extra from the launch intent, reminder keys included; finish()
        // keeps the splash off the back stack.
        val next = if (SPUtils.isFirstLanguageTime(this)) LFO2Activity::class.java else HomeActivity::class.java
        startActivity(Intent(this, next).putExtras(intent))
        finish()
    }

    override fun onDestroy() {
        // Cancels pending ad coroutines; a cancelled continuation ignores any later resume from an
        // SDK callback.
        adScope.cancel()
        super.onDestroy()
    }

    private companion object {
        /**
         * Keys copied by saveRemoteConfigToLocal, each stored under the same name it has in Remote
         * Config; a key must be listed here to be mirrored.
         */
        val LOCAL_BOOLEAN_KEYS = listOf(
            SPUtils.KEY_NOTI_INTRO, SPUtils.KEY_BANNER_SUM, SPUtils.KEY_NATIVE_RESULT,
            SPUtils.KEY_INTER_SUM, SPUtils.KEY_QUICKSUM_HOME, SPUtils.KEY_SUB_TOOLS,
            SPUtils.KEY_NATIVE_ONBOARDING_1, SPUtils.KEY_NATIVE_ONBOARDING_2,
            SPUtils.KEY_NATIVE_ONBOARDING_3
        )
        val LOCAL_STRING_KEYS = listOf(
            SPUtils.KEY_COLLAPSE_ONBOARD_1_2, SPUtils.KEY_NATIVE_LANGUAGE_2,
            SPUtils.KEY_NATIVE_LANGUAGE_SELECT2_2, SPUtils.KEY_BANNER_HOME, SPUtils.KEY_UPDATE_APP,
            SPUtils.KEY_ONBOARDING2_AD_FORMAT, SPUtils.KEY_ONBOARDING3_AD_FORMAT,
            SPUtils.KEY_NATIVE_OB_FORMAT, SPUtils.KEY_UI_OB_RESIST_META,
            SPUtils.KEY_UI_LFO_RESIST_META, SPUtils.KEY_LAYOUT_META_OB,
            SPUtils.KEY_NATIVE_OB_RESIST_META, SPUtils.KEY_LAYOUT_META_LFO,
            SPUtils.KEY_NATIVE_LFO_RESIST_META
        )
    }
}
