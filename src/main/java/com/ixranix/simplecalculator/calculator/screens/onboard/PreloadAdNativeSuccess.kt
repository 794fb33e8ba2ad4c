package com.ixranix.simplecalculator.calculator.screens.onboard

import android.view.View
import com.ixranix.simplecalculator.calculator.DemoApplication

private object PreloadAdNativeSuccess : (View, Boolean) -> Unit {
    override fun invoke(view: View, isGoogleAd: Boolean) {
        // Each loaded view replaces the previous value of nativeNewOnboard1.
        DemoApplication.instance.storageCommon.nativeNewOnboard1.value = view
    }
}
