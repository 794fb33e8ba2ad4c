package com.ixranix.simplecalculator.calculator.utils

import android.os.Bundle
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo

object AdUtils {

    /**
     * Reports one paid ad impression to analytics: the ad unit, the ad network that served it, and
     * its value in the currency the ad network paid in.
     */
    fun reportAdRevenue(adUnitId: String, adValue: AdValue, responseInfo: ResponseInfo?) {
        val bundle = Bundle().apply {
            putString("ad_unit_name", adUnitId)
            putString("ad_source", responseInfo?.mediationAdapterClassName)
            putDouble("value", adValue.valueMicros / 1_000_000.0)
            putString("currency", adValue.currencyCode)
        }
        FirebaseAnalytic.getInstance().logEvent("ad_impression", bundle)
    }
}
