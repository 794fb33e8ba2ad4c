package com.calrorex.mobiluck.consent;

/**
 * The flag comes from getConsentResult, which is true when no purpose data is stored.
 */
public interface UMPResultListener {
    /**
     * Called when the UMP check finishes, with whether the first purpose consent was granted.
     */
    void onCheckUMPSuccess(boolean GDPR);
}
