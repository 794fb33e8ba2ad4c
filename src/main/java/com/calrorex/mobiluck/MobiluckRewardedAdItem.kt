package com.calrorex.mobiluck

import com.google.android.gms.ads.rewarded.RewardItem

class MobiluckRewardedAdItem(private val item: RewardItem) {

    /** Returns the amount of the reward. */
    val amount: Int
        get() = item.amount

    /** Returns the type of the reward. */
    val type: String
        get() = item.type

    /**
     * Always the SDK default reward, whatever item this wraps.
     */
    val defaultRewardItem: RewardItem
        get() = RewardItem.DEFAULT_REWARD
}
