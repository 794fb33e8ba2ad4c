package com.calrorex.mobiluck.ads

/**
 * File-private, so it can share the name TAG with sibling files.
 */
private const val TAG = "MobiluckAdNativeAd"
