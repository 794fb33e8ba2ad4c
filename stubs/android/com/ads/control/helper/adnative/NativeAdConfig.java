// Stand-in for com.ads.control.helper.adnative.NativeAdConfig (the com.ads.control ads SDK is not
// served here): which native ad unit a NativeAdHelper requests, whether it may show, and its layout.
package com.ads.control.helper.adnative;

import androidx.annotation.Nullable;

import com.ads.control.helper.adnative.params.NativeLayoutMediation;

public class NativeAdConfig {
    private final String idAds;
    private final boolean canShowAds;
    private final boolean canReloadAds;
    private final int layoutId;
    private NativeLayoutMediation layoutMediation;

    public NativeAdConfig(String idAds, boolean canShowAds, boolean canReloadAds, int layoutId) {
        this.idAds = idAds;
        this.canShowAds = canShowAds;
        this.canReloadAds = canReloadAds;
        this.layoutId = layoutId;
    }

    public String getIdAds() {
        return idAds;
    }

    public boolean getCanShowAds() {
        return canShowAds;
    }

    public int getLayoutId() {
        return layoutId;
    }

    @Nullable
    public NativeLayoutMediation getLayoutMediation() {
        return layoutMediation;
    }

    public void setLayoutMediation(@Nullable NativeLayoutMediation layoutMediation) {
        this.layoutMediation = layoutMediation;
    }
}
