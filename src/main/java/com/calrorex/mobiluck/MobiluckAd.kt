package com.calrorex.mobiluck

/**
 * Log tag private to this file; the banner file declares its own.
 */
private const val TAG = "MobiluckAd"
