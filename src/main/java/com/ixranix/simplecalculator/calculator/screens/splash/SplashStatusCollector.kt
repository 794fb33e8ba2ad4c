/*
 * Reacts to each combined status list on the UI thread. It reads the interstitial status at index
 * 1 and the app-open status at index 2, matching the order combineLoadedStatus builds; the native
 * status at index 0 is not read. A SUCCESS status preloads ads and, after 500 ms, shows the
 * corresponding ad. An ERROR status preloads ads, posts true to isAdCloseSplash and navigates on,
 * but only while the activity is neither destroyed nor finishing. Any other status value does
 * nothing.
 */
package com.ixranix.simplecalculator.calculator.screens.splash

import android.os.Handler
import com.ixranix.simplecalculator.calculator.DemoApplication
import com.calrorex.mobiluck.MobiluckAd
import kotlinx.coroutines.flow.FlowCollector

internal class SplashStatusCollector(private val activity: SplashActivity) : FlowCollector<List<LoadedStatusEnum>> {
    override suspend fun emit(statuses: List<LoadedStatusEnum>) {
        val isLoadedInter = statuses[1]
        val isLoadedAppOpen = statuses[2]

        activity.runOnUiThread {
            if (LoadedStatusEnum.SUCCESS == isLoadedInter) {
                activity.preloadAds()
                // Handler() binds to the calling thread's looper, here the main one because this
                // runs inside runOnUiThread.
                Handler().postDelayed({
                    activity.showInterSplash()
                }, 500)
            }
            if (LoadedStatusEnum.ERROR == isLoadedInter && !activity.isDestroyed && !activity.isFinishing) {
                activity.preloadAds()
                Handler().postDelayed({
                    DemoApplication.getInstance().isAdCloseSplash.postValue(true)
                    activity.navigateToNextScreen()
                }, 500)
            }
        }

        activity.runOnUiThread {
            if (LoadedStatusEnum.SUCCESS == isLoadedAppOpen) {
                activity.preloadAds()
                Handler().postDelayed({
                    MobiluckAd.getInstance()
                        .showAppOpen(activity, activity.appopenCallback)
                }, 500)
            }
            if (LoadedStatusEnum.ERROR == isLoadedAppOpen && !activity.isDestroyed && !activity.isFinishing) {
                activity.preloadAds()
                Handler().postDelayed({
                    DemoApplication.getInstance().isAdCloseSplash.postValue(true)
                    activity.navigateToNextScreen()
                }, 500)
            }
        }
    }
}
