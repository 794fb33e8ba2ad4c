/*
 * Shows the first onboarding native-ad view on the page at position 0 while there is internet, and
 * hides the banner when offline. combine emits only after both the network flow and the ad flow
 * have emitted once, then again on every later change to either one.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard.adapter

import android.view.View
import com.ixranix.simplecalculator.calculator.DemoApplication
import com.ixranix.simplecalculator.calculator.utils.NetworkState
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import kotlinx.coroutines.flow.combine

internal suspend fun ItemPageFragment.observeOnboard1() {
    combine(
        NetworkState.isHasInternet,
        DemoApplication.getInstance().storageCommon.nativeNewOnboard1
    ) { isHasInternet, nativeAd ->
        listOf(isHasInternet, nativeAd)
    }.collect { (isHasInternet, layout) ->
        if (isHasInternet as Boolean) {
            if (position == 0) {
                // Each emission that reaches here increments the stored count, including a
                // reconnect or a new ad view. Going from false to true, then false to true again,
                // adds 2.
                val isNewAds = layout as View?
                SPUtils.setNavigateObNumber(
                    requireContext(),
                    "KEY_NAVIGATE_OB1_NUMBER",
                    SPUtils.getNavigateObNumber(requireContext(), "KEY_NAVIGATE_OB1_NUMBER") + 1
                )
                showNativeAds(isNewAds)
            }
        } else {
            // This branch does not check position, so pages other than 0 also hide their banner
            // when offline.
            hideBanner()
        }
    }
}
