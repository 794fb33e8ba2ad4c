/*
 * Holds loaded ad objects and observable ad-related state in one mutable place with no logic of
 * its own, so screens sharing an instance read and write the same fields. Every nullable field
 * starts as null, so readers must handle an ad that has not been stored yet.
 */
package com.ixranix.simplecalculator.calculator.base

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.ads.wrapper.ApNativeAd
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.flow.MutableStateFlow

class StorageCommon {
    var interNormal: ApInterstitialAd? = null
    var interPriority: ApInterstitialAd? = null

    var apNativeAdNormal: ApNativeAd? = null
    var apNativeAdMedium: ApNativeAd? = null
    var apNativeAdHigh: ApNativeAd? = null
    var nativeAdHigh: NativeAd? = null
    var nativeAdMedium: NativeAd? = null
    var nativeAdNormal: NativeAd? = null

    var nativeOnboard1 : ApNativeAd? = null
    /**
     * Each click callback pairs with the onboarding native ad declared just above it, and null
     * means no handler is set.
     */
    var nativeOnboard1ClickAds: (() -> Unit)? = null
    var nativeOnboard2 : ApNativeAd? = null
    var nativeOnboard2ClickAds: (() -> Unit)? = null
    var nativeOnboard3 : ApNativeAd? = null
    var nativeOnboard3ClickAds: (() -> Unit)? = null

    var nativeAdsLanguage = MutableLiveData<ApNativeAd>()
    /**
     * These StateFlows start true and replay their latest value to new collectors, while
     * nativeAdsLanguage has no initial value and emits nothing until an ad is posted.
     */
    var isReloadNativeAdsLanguage = MutableStateFlow<Boolean>(true)

    var isReloadBanner = MutableStateFlow<Boolean>(true)

    var nativeNewLFO = MutableStateFlow<View?>(null)
    var nativeNewOnboard1 = MutableStateFlow<View?>(null)
    var nativeNewOnboard2 = MutableStateFlow<View?>(null)
    var nativeNewOnboard3 = MutableStateFlow<View?>(null)

    var interstitialAd : ApInterstitialAd? = null
    var interstitialAdByClick : ApInterstitialAd? = null
    var rewardAd : ApInterstitialAd? = null
}
