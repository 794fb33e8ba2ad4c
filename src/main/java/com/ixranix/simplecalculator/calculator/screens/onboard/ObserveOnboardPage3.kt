/*
 * Pairs the latest internet flag with the stored third-page ad view and shows or hides on each
 * change; the casts by index rely on the list keeping this element order.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard

import android.view.View
import com.ixranix.simplecalculator.calculator.DemoApplication
import com.ixranix.simplecalculator.calculator.utils.NetworkState
import kotlinx.coroutines.flow.combine

// Shows the third onboarding page's native ad while online and hides the ad when offline.
 suspend fun OnboardNewActivity.observeOnboardPage3() {
    combine(
        NetworkState.isHasInternet,
        DemoApplication.getInstance().storageCommon.nativeNewOnboard3,

        ) { isHasInternet, nativeAd -> listOf(isHasInternet, nativeAd) }
        .collect {
            if (it[0] as Boolean) {
                if ((intent.extras?.getInt("onboard_position") ?: 0) == 2) {
                    showNativeAds(it[1] as View?)
                    // Clears the stored ad once it has been handed to showNativeAds.
                    DemoApplication.getInstance().storageCommon.nativeNewOnboard3.value = null
                }
            } else {
                hideNativeAds()
            }
        }
}
