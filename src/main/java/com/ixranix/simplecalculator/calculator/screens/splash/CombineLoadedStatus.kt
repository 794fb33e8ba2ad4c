/*
 * Packs the three ad load statuses into a list ordered native, interstitial, then app-open.
 */
package com.ixranix.simplecalculator.calculator.screens.splash

fun combineLoadedStatus(
    nativeStatus: LoadedStatusEnum,
    interstitialStatus: LoadedStatusEnum,
    appOpenStatus: LoadedStatusEnum
): List<LoadedStatusEnum> {
    return listOf(nativeStatus, interstitialStatus, appOpenStatus)
}
