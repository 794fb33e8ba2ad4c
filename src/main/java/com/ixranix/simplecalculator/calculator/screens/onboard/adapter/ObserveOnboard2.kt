/*
 * Shows the second onboarding native-ad view on the page at position 1 while online, and hides the
 * banner when offline. The list destructured in collect holds the network flag first and the ad
 * view second, which is why both casts are needed.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard.adapter

import android.view.View
import com.ixranix.simplecalculator.calculator.DemoApplication
import com.ixranix.simplecalculator.calculator.utils.NetworkState
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import kotlinx.coroutines.flow.combine

internal suspend fun ItemPageFragment.observeOnboard2() {
    combine(
        NetworkState.isHasInternet,
        DemoApplication.getInstance().storageCommon.nativeNewOnboard2
    ) { isHasInternet, nativeAd ->
        listOf(isHasInternet, nativeAd)
    }.collect { (isHasInternet, layout) ->
        if (isHasInternet as Boolean) {
            if (position == 1) {
                // The counter goes up on each qualifying emission, not once per page visit. Two
                // ad-view updates while online at position 1 add 2.
                val isNewAds = layout as View?
                SPUtils.setNavigateObNumber(
                    requireContext(),
                    "KEY_NAVIGATE_OB2_NUMBER",
                    SPUtils.getNavigateObNumber(requireContext(), "KEY_NAVIGATE_OB2_NUMBER") + 1
                )
                showNativeAds(isNewAds)
            }
        } else {
            // This branch does not check position, so any page collecting this flow hides its
            // banner when offline.
            hideBanner()
        }
    }
}
