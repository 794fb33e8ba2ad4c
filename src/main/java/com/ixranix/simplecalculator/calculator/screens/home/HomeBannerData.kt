/*
 * Holds process-wide flags for showing the home banner and for whether it has loaded.
 */
package com.ixranix.simplecalculator.calculator.screens.home

object HomeBannerData {
    var showBanner = false
    var isBannerLoaded = false
}
