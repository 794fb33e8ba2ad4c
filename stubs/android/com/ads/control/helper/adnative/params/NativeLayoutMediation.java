// Stand-in for com.ads.control.helper.adnative.params.NativeLayoutMediation (the com.ads.control
// ads SDK is not served here): the layout used for ads of one mediation network.
package com.ads.control.helper.adnative.params;

public class NativeLayoutMediation {
    private final AdNativeMediation mediationType;
    private final int layoutId;

    public NativeLayoutMediation(AdNativeMediation mediationType, int layoutId) {
        this.mediationType = mediationType;
        this.layoutId = layoutId;
    }
}
