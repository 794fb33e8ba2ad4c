/*
 * Pairs the latest internet flag with the stored first-page ad view and reacts to each change of
 * either, once both have emitted; collecting suspends until the caller's coroutine is cancelled.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard

import android.view.View
import com.ixranix.simplecalculator.calculator.DemoApplication
import com.ixranix.simplecalculator.calculator.utils.NetworkState
import kotlinx.coroutines.flow.combine

// Shows the first onboarding page's native ad while online and hides the ad when offline.
suspend fun OnboardNewActivity.observeOnboardPage1() {
    combine(
        NetworkState.isHasInternet,
        DemoApplication.getInstance().storageCommon.nativeNewOnboard1,
    ){ isHasInternet, nativeAd -> listOf(isHasInternet, nativeAd) }.collect {
        if (it[0] as Boolean) {
            // No extras or no key yields 0, so this page is the one shown by default.
            if ((intent.extras?.getInt("onboard_position") ?: 0) == 0) {
                showNativeAds(it[1] as View?)
                DemoApplication.getInstance().storageCommon.nativeNewOnboard1.value = null
            }
        } else {
            hideNativeAds()
        }
    }
}
