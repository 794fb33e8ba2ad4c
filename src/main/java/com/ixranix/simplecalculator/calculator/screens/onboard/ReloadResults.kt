/*
 * Reads the native_onboarding_1_2floor remote-config flag and reruns preloadAdNative with it,
 * returning that call's Boolean result.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

internal suspend fun OnboardNewActivity.reloadResults(): Boolean{
    val nativeOnboarding12Floor = FirebaseRemoteConfig.getInstance().getBoolean("native_onboarding_1_2floor")
    return preloadAdNative(nativeOnboarding12Floor)
}
