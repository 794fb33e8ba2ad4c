package com.ixranix.simplecalculator.calculator.screens.onboard

import android.view.View
import com.ixranix.simplecalculator.calculator.DemoApplication

private object PreloadAdNativeOnboard3Success : (View, Boolean) -> Unit {
    override fun invoke(view: View, isGoogleAd: Boolean) {
        // Each loaded view replaces the previous value of nativeNewOnboard3.
        DemoApplication.instance.storageCommon.nativeNewOnboard3.value = view
    }
}
