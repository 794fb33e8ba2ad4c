/*
 * Revenue callback for the third onboarding native ad. It passes the ad id, paid value and
 * nullable response info unchanged to AdUtils.reportAdRevenue.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard

import com.ixranix.simplecalculator.calculator.utils.AdUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo

internal object PreloadAdNativeOnboard3RevenueReporter : (String, AdValue, ResponseInfo?) -> Unit {

    override fun invoke(adId: String, adValue: AdValue, responseInfo: ResponseInfo?) {
        AdUtils.reportAdRevenue(adId, adValue, responseInfo)
    }
}
