/*
 * Waits 500 ms, calls preloadAdNative(false) and resumes the given continuation with its result.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay

suspend fun OnboardNewActivity.preloadAdNativeAfterDelay(
    continuation: CancellableContinuation<Boolean>,
) {
    delay(500)

    val isNativeLoaded = preloadAdNative(false)

    // Skips resuming when the continuation was cancelled or already resumed during the wait or the
    // load.
    if (continuation.isActive) {
        continuation.resume(isNativeLoaded) { }
    }
}
