// Stand-in for com.ads.control.helper.adnative.params.AdNativeMediation (the com.ads.control ads
// SDK is not served here): the ad network a mediation layout is for.
package com.ads.control.helper.adnative.params;

public enum AdNativeMediation {
    FACEBOOK
}
