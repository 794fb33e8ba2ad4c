/*
 * Suspends on preloadAdNativeOnboard3 and returns its Boolean result unchanged.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard

private suspend fun OnboardActivity.reloadIfNeededOnboard3Results(): Boolean {
    return preloadAdNativeOnboard3()
}
