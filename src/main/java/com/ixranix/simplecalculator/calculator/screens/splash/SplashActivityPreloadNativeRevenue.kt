/*
 * Forwards each paid event from the preloaded onboarding native ad to AdUtils.reportAdRevenue,
 * passing a null ResponseInfo on unchanged.
 */
package com.ixranix.simplecalculator.calculator.screens.splash

import com.ixranix.simplecalculator.calculator.utils.AdUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo

val preloadNativeRevenue = { adUnitId: String, value: AdValue, responseInfo: ResponseInfo? ->
    AdUtils.reportAdRevenue(adUnitId, value, responseInfo)
}
