// Stand-in for com.ads.control.ads.AperoAdCallback (the com.ads.control ads SDK is not served here).
package com.ads.control.ads;

import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApNativeAd;

public class AperoAdCallback {
    public void onAdLoaded() {
    }

    public void onNativeAdLoaded(ApNativeAd nativeAd) {
    }

    public void onAdFailedToLoad(ApAdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
