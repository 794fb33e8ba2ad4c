// Stand-in for com.ads.control.funtion.BillingListener (the com.ads.control billing SDK is not
// served here).
package com.ads.control.funtion;

public interface BillingListener {
    void onInitBillingFinished(int resultCode);
}
