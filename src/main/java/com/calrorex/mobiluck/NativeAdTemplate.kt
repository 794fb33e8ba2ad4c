/*
 * Names the layout variants a native ad template can use.
 */
package com.calrorex.mobiluck

enum class NativeAdTemplate {
    SMALL,
    MEDIUM,
    MEDIUM_2,
    LARGE,
    NORMAL,
    MAX,
}
