/*
 * Declares two optional callbacks, both no-op by default: a done signal and timer ticks.
 */
package com.calrorex.mobiluck.consent;

public interface SplashOpenAdCallBack {
    default void loadDone(boolean isResumeAds) {
    }

    default void loadingTimer(long counter) {
    }

}
