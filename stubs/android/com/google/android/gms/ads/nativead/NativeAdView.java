// Stand-in for com.google.android.gms.ads.nativead.NativeAdView (Google Mobile Ads is not served
// here): a plain FrameLayout that keeps the asset views and the ad bound to it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Holds the asset views and the ad it is given, but unlike Google Mobile Ads, setNativeAd
 * registers no click or impression tracking on those views.
 */
public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Nullable
    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(@Nullable View view) {
        headlineView = view;
    }

    @Nullable
    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(@Nullable View view) {
        bodyView = view;
    }

    @Nullable
    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(@Nullable View view) {
        callToActionView = view;
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
    }
}
