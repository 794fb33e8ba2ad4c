/*
 * Pairs the latest internet flag with the stored second-page ad view; each change of either
 * triggers a show or hide, and collecting suspends until the caller's coroutine is cancelled.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard

import android.view.View
import com.ixranix.simplecalculator.calculator.DemoApplication
import com.ixranix.simplecalculator.calculator.utils.NetworkState
import kotlinx.coroutines.flow.combine

// Shows the second onboarding page's native ad while online and hides the ad when offline.
suspend fun OnboardNewActivity.observeOnboardPage2() {
    combine(
        NetworkState.isHasInternet,
        DemoApplication.getInstance().storageCommon.nativeNewOnboard2,
    ){ isHasInternet, nativeAd -> listOf(isHasInternet, nativeAd) }
        .collect {
            if (it[0] as Boolean) {
                // Only position 1 shows this ad; with no extras the position falls back to 0, so
                // nothing is shown here.
                if ((intent.extras?.getInt("onboard_position") ?: 0) == 1) {
                    showNativeAds(it[1] as View?)
                    DemoApplication.getInstance().storageCommon.nativeNewOnboard2.value = null
                }
            } else {
                hideNativeAds()
            }
        }
}
