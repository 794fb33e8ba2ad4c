package com.ixranix.simplecalculator.calculator.screens.home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ads.control.billing.AppPurchase
import com.ixranix.simplecalculator.calculator.utils.SPUtils

object BillingData {

    var isPremium: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Set once billing has reported the user's purchases, so "not premium" is known rather than
     * assumed.
     */
    var isFoundListInAll = false

    private var appContext: Context? = null

    /**
     * If billing setup is already done, the purchase state is read now; otherwise a listener posts
     * it once billing reports back.
     */
    fun initBilling(context: Context) {
        appContext = context.applicationContext
        if (AppPurchase.getInstance().initBillingFinish) {
            isFoundListInAll = true
            isPremium.postValue(AppPurchase.getInstance().isPurchased(context))
        } else {
            AppPurchase.getInstance().setBillingListener(
                {
                    isFoundListInAll = true
                    isPremium.postValue(AppPurchase.getInstance().isPurchased(context))
                }, 6000
            )
        }
    }

    /**
     * Premium as billing reports it right now, without waiting for isPremium's posted value.
     */
    val isPremium_2: Boolean
        get() = isPremiumValue || AppPurchase.getInstance().isPurchased

    /**
     * True when a purchase has been recorded in the preferences (SPUtils.getPurchasedId).
     */
    val isPremiumInSharePre: Boolean
        get() = appContext?.let { !SPUtils.getPurchasedId(it).isNullOrEmpty() } ?: false

    /**
     * postValue applies later on the main thread, so this can still return the previous value just
     * after an update.
     */
    val isPremiumValue: Boolean
        get() {
            return isPremium.value ?: false
        }
}
