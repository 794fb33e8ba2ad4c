/*
 * Runs the activity's native preload with false and returns its result unchanged.
 */
package com.ixranix.simplecalculator.calculator.screens.splash

suspend fun preloadAdNativeOnce(activity: SplashActivity): Boolean {
    return activity.preloadAdNative(false)
}
