/*
 * Banner sizes offered to callers, each mapped onto its Google Mobile Ads AdSize.
 */
package com.calrorex.mobiluck

import com.google.android.gms.ads.AdSize

enum class BannerAdSize {
    BANNER,
    LARGE_BANNER,
}

/**
 * One branch per constant, so a new constant fails to compile until it is mapped here.
 */
internal fun BannerAdSize.mapBannerAdSize(): AdSize = when (this) {
    BannerAdSize.BANNER -> AdSize.BANNER
    BannerAdSize.LARGE_BANNER -> AdSize.LARGE_BANNER
}
