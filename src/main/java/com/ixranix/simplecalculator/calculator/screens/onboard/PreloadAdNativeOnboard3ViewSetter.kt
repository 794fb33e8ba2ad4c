/*
 * Success callback that stores the loaded view in the third onboarding slot, nativeNewOnboard3,
 * and ignores the isFirst flag.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard

import android.view.View
import com.ixranix.simplecalculator.calculator.DemoApplication

internal object PreloadAdNativeOnboard3ViewSetter : (View, Boolean) -> Unit {

    override fun invoke(view: View, isFirst: Boolean) {
        DemoApplication.getInstance().storageCommon.nativeNewOnboard3.value = view
    }
}
