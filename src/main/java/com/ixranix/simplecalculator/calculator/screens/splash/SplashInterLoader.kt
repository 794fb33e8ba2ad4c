/*
 * Splash interstitial loading simply returns the activity's loadInterstitialAds result.
 */
package com.ixranix.simplecalculator.calculator.screens.splash

suspend fun SplashActivity.loadSplashInterAds(): Boolean {
    return loadInterstitialAds()
}
