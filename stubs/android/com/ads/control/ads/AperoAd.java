// Stand-in for com.ads.control.ads.AperoAd (the com.ads.control ads SDK is not served here): a
// plain ad service that never fills; each load reports onAdFailedToLoad on the main looper.
package com.ads.control.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ads.control.ads.wrapper.ApAdError;

public final class AperoAd {
    private static AperoAd instance;

    private AperoAd() {
    }

    public static synchronized AperoAd getInstance() {
        if (instance == null) {
            instance = new AperoAd();
        }
        return instance;
    }

    public void loadNativeAdResultCallback(Activity activity, String adId, int layoutCustomNative, AperoAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new ApAdError("No fill.")));
    }
}
