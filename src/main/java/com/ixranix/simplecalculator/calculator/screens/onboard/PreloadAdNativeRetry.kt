package com.ixranix.simplecalculator.calculator.screens.onboard

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

/**
 * The retry that PreloadAdNativeFailureHandler launches: loads the first onboarding ad again
 * without the two-floor unit and resumes the pending continuation with the result.
 */
internal class PreloadAdNativeRetry(
    private val activity: OnboardNewActivity,
    private val continuation: CancellableContinuation<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.preloadAdNativeAfterDelay(continuation)
    }
}
