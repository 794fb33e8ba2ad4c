package com.ixranix.simplecalculator.calculator.screens.splash

import com.ixranix.simplecalculator.calculator.DemoApplication
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.calrorex.mobiluck.MobiluckAd
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// Premium users or no ad consent: mark the app open ad as failed and resume right away
suspend fun SplashActivity.loadAppOpenAd(): Boolean = suspendCancellableCoroutine { continuation ->
    if ((BillingData.isPremium_2 || !isCanRequestAdsByUMP()) && _isLoadedOpen.value == LoadedStatusEnum.LOADING)
    {
        // Setting ERROR marks the app open ad as failed; the splash ad is not requested on
        // this path, so the continuation resumes only once.
        _isLoadedOpen.value = LoadedStatusEnum.ERROR

        DemoApplication.getInstance().isAdCloseSplash.postValue(true)
        // Resumes with true, unlike the callback's failure path, which resumes with false.
        continuation.resume(true)
        return@suspendCancellableCoroutine
    }
    MobiluckAd.getInstance().loadAdSplash(SplashAppOpenCallback(this, continuation))
}
