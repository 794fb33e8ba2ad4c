/*
 * Reads the native_onboarding_1_2floor Remote Config flag, where an unset key gives false, and
 * returns the result of preloadAdNative called with it.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

private suspend fun OnboardActivity.reloadIfNeededOnboard1Results(): Boolean {
    val isNativeOnboard12Floor = FirebaseRemoteConfig.getInstance()
        .getBoolean("native_onboarding_1_2floor")
    return preloadAdNative(isNativeOnboard12Floor)
}
