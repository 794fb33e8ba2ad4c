package com.ixranix.simplecalculator.calculator.screens.home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ads.control.billing.AppPurchase

object BillingData {

    var isPremium: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * If billing setup is already done, the purchase state is read now; otherwise a listener posts
     * it once billing reports back.
     */
    fun initBilling(context: Context) {
        if (AppPurchase.getInstance().initBillingFinish) {
            isPremium.postValue(AppPurchase.getInstance().isPurchased(context))
        } else {
            AppPurchase.getInstance().setBillingListener(
                {
                    isPremium.postValue(AppPurchase.getInstance().isPurchased(context))
                }, 6000
            )
        }
    }

    /**
     * postValue applies later on the main thread, so this can still return the previous value just
     * after an update.
     */
    val isPremiumValue: Boolean
        get() {
            return isPremium.value ?: false
        }
}
