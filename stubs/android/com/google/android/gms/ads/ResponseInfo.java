// Stand-in for com.google.android.gms.ads.ResponseInfo (Google Mobile Ads is not served here).
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

/**
 * toString is Object's default here; Mobile Ads returns JSON.
 */
public final class ResponseInfo {
    private final String responseId;
    private final String mediationAdapterClassName;

    public ResponseInfo(@Nullable String responseId, @Nullable String mediationAdapterClassName) {
        this.responseId = responseId;
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    @Nullable
    public String getResponseId() {
        return responseId;
    }

    @Nullable
    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }
}
