/*
 * Mutable holder for up to one interstitial, rewarded and native ad, each null until set.
 */
package com.calrorex.mobiluck

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd

open class MobiluckAds {
    var interstitialAd: InterstitialAd? = null
    var rewardedAd: RewardedAd? = null
    var nativeAd: NativeAd? = null
}
