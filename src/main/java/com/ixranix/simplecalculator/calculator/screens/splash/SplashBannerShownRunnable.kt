/*
 * Marks the splash banner status SUCCESS once the banner's display delay has passed.
 */
package com.ixranix.simplecalculator.calculator.screens.splash

class SplashBannerShownRunnable(
    private val activity: SplashActivity
) : Runnable {
    override fun run() {
        activity._isLoadedBanner.value = LoadedStatusEnum.SUCCESS
    }
}
