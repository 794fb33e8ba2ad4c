// Stand-in for com.ads.control.ads.wrapper.ApAdError (the com.ads.control ads SDK is not served here).
package com.ads.control.ads.wrapper;

public class ApAdError {
    private final String message;

    public ApAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
