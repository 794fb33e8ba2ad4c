/*
 * Success callback that stores the delivered native ad view in storageCommon.nativeNewOnboard3 on
 * the application singleton.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard

import android.view.View
import com.ixranix.simplecalculator.calculator.DemoApplication

internal object PreloadAdNativeOnboard3Success : (View, Boolean) -> Unit {
    override fun invoke(view: View, isGoogleAd: Boolean) {
        DemoApplication.getInstance().storageCommon.nativeNewOnboard3.value = view
    }
}
