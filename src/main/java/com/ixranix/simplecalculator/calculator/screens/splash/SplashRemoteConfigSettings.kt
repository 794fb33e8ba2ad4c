/*
 * Remote Config settings block that caps each fetch at 15 seconds.
 */
package com.ixranix.simplecalculator.calculator.screens.splash

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

val splashRemoteConfigSettings: FirebaseRemoteConfigSettings.Builder.() -> Unit = {
    setFetchTimeoutInSeconds(15)
}
