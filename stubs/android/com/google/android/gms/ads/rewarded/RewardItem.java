// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (Google Mobile Ads is not served here).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    /** The reward given when the ad carries none: amount 0, empty type. */
    RewardItem DEFAULT_REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 0;
        }

        @Override
        public String getType() {
            return "";
        }
    };

    int getAmount();

    String getType();
}
