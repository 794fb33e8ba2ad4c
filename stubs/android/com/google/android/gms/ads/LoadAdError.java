// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads is not served here). The
// ad stand-ins never fill: every load ends with noFill().
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error of a request that no ad filled (Mobile Ads' code 3); the stand-ins' own helper. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
