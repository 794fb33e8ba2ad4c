/*
 * Thin facade that creates an AppOpenManager in init and sends every other call to it. Enabling
 * and disabling resume ads, the click-event flag and the per-activity exclusion list all change
 * fields on that manager. Splash loading and showing go through the same manager. init must run
 * first, because every other member reads the lateinit manager.
 */
package com.calrorex.mobiluck.ads

import android.app.Activity
import android.app.Application
import android.util.Log
import com.calrorex.mobiluck.AppOpenManager
import com.calrorex.mobiluck.MobiluckAdCallback

private const val TAG = "MobiluckAdResumeAd"
class MobiluckResumeAd {
    /**
     * Accessing this before init throws UninitializedPropertyAccessException.
     */
    private lateinit var appOpenManager: AppOpenManager

    fun init(application: Application,adUnitId: String,adSplashId: String,mobiluckAdCallback: MobiluckAdCallback){
        this.appOpenManager = AppOpenManager(application, adUnitId, adSplashId,mobiluckAdCallback)
    }
    fun setPreventOpenResumeWhenOpenOtherApp(value: Boolean){
        // Stored as isShowAdsWhenUseOtherAds on the manager.
        appOpenManager.isShowAdsWhenUseOtherAds = value
    }
    fun getEnableAppResume(): Boolean {
        // Returns the inverse of the manager's isDisabled flag.
        return !appOpenManager.isDisabled
    }


    /**
     * Disable app open app resume ad.
     */
    fun disableResumeAds() {
        appOpenManager.setIsDisabled(true)
    }

    /**
     * Enable app open resume ad.
     */
    fun enableResumeAds() {
        appOpenManager.setIsDisabled(false)
    }

    /**
     * Resume app resume ad will not show when click on ads banner (for ads app)
     */
    fun disableResumeAdsOnClickEvent() {
        appOpenManager.isDisabledOnClickEvent = true
    }




    /**
     * Disable app open resume ad on activity.
     */
    fun disableAppResumeWithActivity(activityClass: Class<*>) {
        Log.d("AppOpenManager", "disableAppResumeWithActivity: " + activityClass.name)
        // Entries are keyed by the fully qualified class name from Class.name.
        appOpenManager.disabledAppOpenList.add(activityClass.name)
    }

    /**
     * Enable app open resume ad on activity.
     */
    fun enableAppResumeWithActivity(activityClass: Class<*>) {
        Log.d("AppOpenManager", "enableAppResumeWithActivity: " + activityClass.name)
        // Removal uses the same Class.name key that was added.
        appOpenManager.disabledAppOpenList.remove(activityClass.name)
    }

    fun loadAppOpenAd(){
        appOpenManager.loadAd()
    }
    fun showAppOpen(activity: Activity,mobiluckAdCallback: MobiluckAdCallback){
        // The callback given here is passed in place of the one supplied to init.
        appOpenManager.showAdSplash(activity,mobiluckAdCallback)
    }
    fun loadAdSplash(mobiluckAdCallback: MobiluckAdCallback){
        appOpenManager.loadAdSplash(mobiluckAdCallback)
    }
    /**
     * These getters read the manager on each access rather than caching its value.
     */
    val isLoadingAd get() = appOpenManager.isLoadingAd
    val isShowingAd get() = appOpenManager.isShowingAd
}
