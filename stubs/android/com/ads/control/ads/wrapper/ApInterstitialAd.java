// Stand-in for com.ads.control.ads.wrapper.ApInterstitialAd (the com.ads.control ads SDK is not
// served here): only held as a type; the stand-in ads never fill, so none is ever loaded.
package com.ads.control.ads.wrapper;

public class ApInterstitialAd {
}
