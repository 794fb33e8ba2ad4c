/*
 * Shows the third onboarding native-ad view on the page at position 2 while online, and hides the
 * banner when offline. The function suspends in collect until its coroutine is cancelled, so any
 * code after a call to it in the same coroutine does not run before then.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard.adapter

import android.view.View
import com.ixranix.simplecalculator.calculator.DemoApplication
import com.ixranix.simplecalculator.calculator.utils.NetworkState
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import kotlinx.coroutines.flow.combine

internal suspend fun ItemPageFragment.observeOnboard3() {
    combine(
        NetworkState.isHasInternet,
        DemoApplication.getInstance().storageCommon.nativeNewOnboard3
    ) { isHasInternet, nativeAd ->
        listOf(isHasInternet, nativeAd)
    }.collect { (isHasInternet, layout) ->
        if (isHasInternet as Boolean) {
            if (position == 2) {
                // A null ad value is allowed through the cast and is passed to showNativeAds
                // unchanged.
                val isNewAds = layout as View?
                SPUtils.setNavigateObNumber(
                    requireContext(),
                    "KEY_NAVIGATE_OB3_NUMBER",
                    SPUtils.getNavigateObNumber(requireContext(), "KEY_NAVIGATE_OB3_NUMBER") + 1
                )
                // This runs after the counter is stored, so the count already includes this
                // showing.
                showNativeAds(isNewAds)
            }
        } else {
            hideBanner()
        }
    }
}
