/*
 * Revenue callback doing the same forwarding as the onboarding-2 and onboarding-3 revenue objects:
 * ad unit id, AdValue and nullable ResponseInfo go straight to AdUtils.reportAdRevenue.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard

import com.ixranix.simplecalculator.calculator.utils.AdUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo

internal object PreloadAdNativeRevenue : (String, AdValue, ResponseInfo?) -> Unit {
    override fun invoke(
        adUnitId: String,
        value: AdValue,
        responseInfo: ResponseInfo?
    ) {
        AdUtils.reportAdRevenue(adUnitId, value, responseInfo)
    }
}
