// Stand-in for com.ads.control.funtion.PurchaseListener (the com.ads.control billing SDK is not
// served here).
package com.ads.control.funtion;

public interface PurchaseListener {
    void onProductPurchased(String productId, String transactionDetails);

    void displayErrorMessage(String errorMsg);

    void onUserCancelBilling();
}
