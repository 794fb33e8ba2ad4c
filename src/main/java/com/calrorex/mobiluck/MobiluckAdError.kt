package com.calrorex.mobiluck

import com.google.android.gms.ads.AdError

/**
 * Read-only view over an AdError; each property reads through to it on every access.
 */
class MobiluckAdError(private val error: AdError) {

    /** Gets the error message. */
    val message: String
        get() = error.message

    /** Gets the domain from which the error came. */
    val domain: String
        get() = error.domain

    /** Gets the error code. */
    val code: Int
        get() = error.code

    /** Gets the cause of the error. */
    val cause: AdError?
        get() = error.cause
}
