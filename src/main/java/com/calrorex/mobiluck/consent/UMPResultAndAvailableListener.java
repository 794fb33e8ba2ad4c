package com.calrorex.mobiluck.consent;

/**
 * Only requestUMP reports availability, and it does so before any form is shown.
 */
public interface UMPResultAndAvailableListener extends UMPResultListener {
    /**
     * Called with whether a consent form is available.
     */
    void onConsentFormAvailable(boolean isFormAvailable);
}
