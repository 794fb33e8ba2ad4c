// Stand-in for com.ads.control.helper.adnative.params.NativeAdParam (the com.ads.control ads SDK is
// not served here): what NativeAdHelper.requestAds is asked to do, show an ad already loaded
// (Ready) or request a new one (Request).
package com.ads.control.helper.adnative.params;

import com.ads.control.ads.wrapper.ApNativeAd;

public abstract class NativeAdParam {
    private NativeAdParam() {
    }

    public static final class Ready extends NativeAdParam {
        private final ApNativeAd nativeAd;

        public Ready(ApNativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }

        public ApNativeAd getNativeAd() {
            return nativeAd;
        }
    }

    public static final class Request extends NativeAdParam {
        private Request() {
        }

        public static Request create() {
            return new Request();
        }
    }
}
