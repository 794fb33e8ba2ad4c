// Stand-in for com.ads.control.billing.AppPurchase (the com.ads.control billing SDK is not served
// here): a plain billing stand-in that answers unpaid. There is no store: the setup is done at
// once, a price is the product id as plain text (0 as a number), and a purchase or subscription
// never completes (the purchase listener gets displayErrorMessage). Nothing here sets it paid:
// only the tests do, from their own side.
package com.ads.control.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ads.control.funtion.BillingListener;
import com.ads.control.funtion.PurchaseListener;

public final class AppPurchase {
    private static AppPurchase instance;

    private PurchaseListener purchaseListener;
    /** The purchased product id; null (unpaid) here, as the stand-in has no store. */
    private String purchasedId;

    private AppPurchase() {
    }

    public static synchronized AppPurchase getInstance() {
        if (instance == null) {
            instance = new AppPurchase();
        }
        return instance;
    }

    /** There is no store to connect to, so the billing setup is always finished. */
    public boolean getInitBillingFinish() {
        return true;
    }

    /** The setup is finished, so the listener is called at once (on the main looper). */
    public void setBillingListener(BillingListener listener, int timeout) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitBillingFinished(0));
    }

    public void setPurchaseListener(PurchaseListener listener) {
        purchaseListener = listener;
    }

    public boolean isPurchased() {
        return purchasedId != null;
    }

    public boolean isPurchased(Context context) {
        return isPurchased();
    }

    public String getIdPurchased() {
        return purchasedId != null ? purchasedId : "";
    }

    public void purchase(Activity activity, String productId) {
        reportNotCompleted();
    }

    public void subscribe(Activity activity, String subsId) {
        reportNotCompleted();
    }

    public String getPrice(String productId) {
        return productId;
    }

    public String getPriceSub(String productId) {
        return productId;
    }

    public double getPriceWithoutCurrency(String productId, int typeIAP) {
        return 0;
    }

    private void reportNotCompleted() {
        PurchaseListener listener = purchaseListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.displayErrorMessage("Billing is not available"));
        }
    }
}
