// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (Google Mobile Ads is not served
// here): only held as a type; no rewarded ad is ever loaded.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAd {
}
