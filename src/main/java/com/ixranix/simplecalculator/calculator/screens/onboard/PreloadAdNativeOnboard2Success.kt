/*
 * Success callback that stores the delivered native ad view in storageCommon.nativeNewOnboard2 on
 * the application singleton.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard

import android.view.View
import com.ixranix.simplecalculator.calculator.DemoApplication

internal object PreloadAdNativeOnboard2Success : (View, Boolean) -> Unit {
    override fun invoke(view: View, isGoogleAd: Boolean) {
        DemoApplication.getInstance().storageCommon.nativeNewOnboard2.value = view
    }
}
