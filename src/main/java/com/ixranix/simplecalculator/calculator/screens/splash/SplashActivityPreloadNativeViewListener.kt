/*
 * Builds the view callback for preloadAdNative. Every call stores the view in nativeNewOnboard1,
 * but only a call with failed set to false, and only the first to win isResumed, resumes the load
 * with true.
 */
package com.ixranix.simplecalculator.calculator.screens.splash

import android.view.View
import com.ixranix.simplecalculator.calculator.DemoApplication
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation

fun preloadNativeViewListener(
    isResumed: AtomicBoolean,
    continuation: CancellableContinuation<Boolean>
) = { nativeAdView: View, failed: Boolean ->
    DemoApplication.getInstance().storageCommon.nativeNewOnboard1.value = nativeAdView

    if (!failed && isResumed.compareAndSet(false, true)) {
        continuation.resume(true) {}
    }
}
