// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads is not served
// here): native requests never fill (see AdLoader), so no instance is ever handed out.
package com.google.android.gms.ads.nativead;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class NativeAd {
    @Nullable
    public abstract String getHeadline();

    @Nullable
    public abstract String getBody();

    @Nullable
    public abstract String getCallToAction();

    @Nullable
    public abstract ResponseInfo getResponseInfo();

    public abstract void setOnPaidEventListener(@Nullable OnPaidEventListener listener);

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
