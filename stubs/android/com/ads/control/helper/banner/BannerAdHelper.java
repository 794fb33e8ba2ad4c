// Stand-in for com.ads.control.helper.banner.BannerAdHelper (the com.ads.control ads SDK is not
// served here): only held as a type; it loads nothing, so it has no listeners to drop.
package com.ads.control.helper.banner;

public class BannerAdHelper {
    public void unregisterAllAdListener() {
    }
}
