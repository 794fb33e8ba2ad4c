// Stand-in for com.ads.control.billing.AppPurchase (the com.ads.control billing SDK is not served
// here): a plain billing stand-in that answers unpaid. There is no store: the setup is done at
// once, a price is the product id as plain text (0 as a number), and a purchase or subscription
// never completes (the purchase listener gets displayErrorMessage). Only tests may set it paid,
// through setPurchasedForTest; no main code calls it.
package com.ads.control.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.ads.control.funtion.BillingListener;
import com.ads.control.funtion.PurchaseListener;

public final class AppPurchase {
    private static AppPurchase instance;

    private PurchaseListener purchaseListener;
    private String purchasedId;

    private AppPurchase() {
    }

    public static synchronized AppPurchase getInstance() {
        if (instance == null) {
            instance = new AppPurchase();
        }
        return instance;
    }

    /** Tests only: sets the purchased product id (paid), or null for unpaid. */
    @VisibleForTesting
    public void setPurchasedForTest(@Nullable String productId) {
        purchasedId = productId;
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
