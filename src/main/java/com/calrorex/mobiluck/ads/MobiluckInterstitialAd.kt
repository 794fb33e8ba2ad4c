/*
 * Wraps the Google Mobile Ads interstitial API around one cached ad held in interstitialAd, which
 * every successful load writes and the full-screen callbacks clear once the ad is dismissed or
 * fails to show. Callers either preload with an onlyLoad overload and later call
 * showInterAdsWithPreloaded, or call showInterstitialAd, which shows the cached ad for a matching
 * unit id and otherwise loads and shows at once. Each path that shows an ad puts a loading overlay
 * over the activity's content view, removes it 700 ms after show() is called, and forwards paid,
 * click, impression and dismissal events to the caller's MobiluckAdCallback. The onlyLoad
 * overloads share isAdLoading, so one preload runs at a time and each reports one outcome: loaded,
 * failed or timed out.
 */
package com.calrorex.mobiluck.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.calrorex.mobiluck.MobiluckAdCallback
import com.calrorex.mobiluck.MobiluckAdError
import com.calrorex.mobiluck.R

private const val TAG = "MobiluckAdInterstitialAd"

class MobiluckInterstitialAd {
    /**
     * The one cached ad; null means nothing is ready. Set by every successful load, cleared by a
     * failed loadInterstitialAd and by dismissal or show failure, and public so callers can read
     * or replace it.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Shared by both onlyLoad overloads: true from the start of a preload until its success, final
     * failure or timeout, and a call made meanwhile returns with no callback at all.
     */
    private var isAdLoading = false
    // Bumped when a two-unit onlyLoad times out, so its late results are dropped.
    private var loadGeneration = 0

    internal fun showInterstitialAd(
        context: Context,
        adUnitId: String,
        mobiluckAdCallback: MobiluckAdCallback
    ) {
        // Reuse needs both a cached ad and the same unit id; a cached ad for another unit id falls
        // through to a fresh load, which replaces it on success or clears it on failure.
        if (interstitialAd != null && interstitialAd?.adUnitId == adUnitId) {
            mobiluckAdCallback.onLoading()
            // context must be an Activity or this cast throws ClassCastException; the overlay is
            // inflated without a parent and added to android.R.id.content so it covers the screen
            // until removed.
            val view = (context as Activity).layoutInflater.inflate(R.layout.loading_ad, null)
            val rootView = view as FrameLayout
            val parentContainer = context.findViewById<View>(android.R.id.content) as ViewGroup
            parentContainer.addView(rootView)

            // Listener and full-screen callback are attached again on every show, so events reach
            // the callback passed in this call rather than one from an earlier load.
            interstitialAd!!.onPaidEventListener =
                OnPaidEventListener { adValue ->
                    mobiluckAdCallback.onAdPaid(
                        interstitialAd!!.adUnitId,
                        adValue,
                        interstitialAd!!.responseInfo
                    )
                }
            interFullScreenContentCallback(interstitialAd!!, mobiluckAdCallback)
            interstitialAd!!.show(context)
            val handler = Handler(Looper.getMainLooper())
            // The overlay stays 700 ms past the show() call: a show at t=0 removes it at t=700 ms.
            handler.postDelayed({
                parentContainer.removeView(rootView)
            }, 700)

        } else {
            loadInterstitialAd(context, adUnitId, mobiluckAdCallback)

        }
    }

    /**
     * Loads and shows in one step without touching isAdLoading or any timer, so it has no time
     * limit and is not blocked by a running onlyLoad.
     */
    private fun loadInterstitialAd(
        context: Context,
        adUnitId: String,
        mobiluckAdCallback: MobiluckAdCallback
    ) {
        mobiluckAdCallback.onLoading()
        val adRequest = AdRequest.Builder().build()
        val view = (context as Activity).layoutInflater.inflate(R.layout.loading_ad, null)
        val rootView = view as FrameLayout
        val parentContainer = context.findViewById<View>(android.R.id.content) as ViewGroup
        parentContainer.addView(rootView)

        InterstitialAd.load(
            context,
            adUnitId,
            adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    // On failure the overlay goes at once and the cached ad is cleared, even one
                    // cached for a different unit id.
                    parentContainer.removeView(rootView)
                    interstitialAd = null
                    mobiluckAdCallback.onAdFailedToLoad(MobiluckAdError(adError))
                    Log.d(TAG, "InterstitialAd Failed to Load :: " + adError.message)
                }

                override fun onAdLoaded(loadedInterstitialAd: InterstitialAd) {
                    super.onAdLoaded(loadedInterstitialAd)
                    interstitialAd = loadedInterstitialAd
                    // onInterstitialAdLoaded fires before show(), and the full-screen callback is
                    // attached before show() so its show and dismiss events reach
                    // mobiluckAdCallback.
                    mobiluckAdCallback.onInterstitialAdLoaded(this@MobiluckInterstitialAd)
                    interFullScreenContentCallback(loadedInterstitialAd, mobiluckAdCallback)

                    loadedInterstitialAd.onPaidEventListener =
                        OnPaidEventListener { adValue ->
                            mobiluckAdCallback.onAdPaid(
                                loadedInterstitialAd.adUnitId,
                                adValue,
                                loadedInterstitialAd.responseInfo
                            )
                        }
                    interstitialAd?.show(context)
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        parentContainer.removeView(rootView)
                    }, 700)

                    Log.d(TAG, "InterstitialAd Loaded")
                }
            })
    }

    /*
     * Shows an ad preloaded with onlyLoad()
     * */

    fun showInterAdsWithPreloaded(
        context: Context,
        mobiluckAdCallback: MobiluckAdCallback,
    ) {
        // Shows whatever ad is cached, whatever its unit id; the cache is cleared not here but by
        // the dismiss or show-failure callback.
        if (interstitialAd != null) {
            mobiluckAdCallback.onLoading()

            val view = (context as Activity).layoutInflater.inflate(R.layout.loading_ad, null)
            val rootView = view as FrameLayout
            val parentContainer = context.findViewById<View>(android.R.id.content) as ViewGroup
            parentContainer.addView(rootView)
            // Unlike showInterstitialAd's cached path, onInterstitialAdLoaded is sent here too,
            // for an ad loaded earlier, before show().
            mobiluckAdCallback.onInterstitialAdLoaded(this@MobiluckInterstitialAd)

            interFullScreenContentCallback(interstitialAd!!, mobiluckAdCallback)

            interstitialAd!!.onPaidEventListener =
                OnPaidEventListener { adValue ->
                    mobiluckAdCallback.onAdPaid(
                        interstitialAd!!.adUnitId,
                        adValue,
                        interstitialAd!!.responseInfo
                    )
                }
            interstitialAd?.show(context)
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                parentContainer.removeView(rootView)
            }, 700)
            Log.d(TAG, "InterstitialAd Loaded with ID: ${interstitialAd?.adUnitId}")
        } else {
            // With nothing cached no load is attempted; the caller gets a show failure with code
            // 999 and decides what to do next.
            mobiluckAdCallback.onAdFailedToShowFullScreenContent(
                MobiluckAdError(
                    AdError(
                        999,
                        "False Fullscreen",
                        "False Fullscreen"
                    )
                )
            )
        }
    }

    /**
     * Forwards SDK full-screen events to callback; a null ad gets nothing attached, and a null
     * callback turns every event into a no-op apart from clearing the cache.
     */
    private fun interFullScreenContentCallback(
        ad: InterstitialAd?,
        callback: MobiluckAdCallback?
    ) {
        ad?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                if (callback != null) {
                    callback.onAdClicked()
                }
            }
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                // Clearing the cache here makes the next show call load or fail instead of reusing
                // a spent ad; the caller then gets onAdDismissedFullScreenContent followed by
                // onAdClosed.
                interstitialAd = null
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent()
                }
                if (callback != null) {
                    callback.onAdClosed()
                }
            }
            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                super.onAdFailedToShowFullScreenContent(error)
                interstitialAd = null
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(MobiluckAdError(error))
                }
            }
            override fun onAdImpression() {
                super.onAdImpression()
                if (callback != null) {
                    callback.onAdImpression()
                }
            }
            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                if (callback != null) {
                    callback.onAdShowedFullScreenContent()
                }
                if (callback != null) {
                    // ad cannot be null here, because this object is only attached through ad?.
                    callback.onAdShowing(ad!!.adUnitId)
                }
            }
        }
    }

    fun onlyLoad(
        context: Context,
        adUnitId: String,
        timeout: Long,
        mobiluckAdCallback: MobiluckAdCallback,
    ) {
        if (isAdLoading) {
            Log.d(TAG, "Skipping ad load: already in progress")
            return
        }
        isAdLoading = true
        val handler = Handler(Looper.getMainLooper())
        // Local flag shared by the runnable and the load callback; once the timeout fires the
        // SDK's later result is dropped, e.g. timeout 5000 ms with a load finishing at 6000 ms
        // gives the caller only the timeout failure.
        var timedOut = false
        val timeoutRunnable = Runnable {
            // The runnable does nothing if the load already ended, and removeCallbacks in either
            // result normally stops it first.
            if (isAdLoading) {
                Log.e(TAG, "Ad loading timed out after $timeout milliseconds")
                isAdLoading = false
                timedOut = true
                mobiluckAdCallback.onAdFailedToLoad(
                    MobiluckAdError(
                        AdError(999, "timeout", "Ad loading timeout")
                    )
                )
            }
        }

        val adRequest = AdRequest.Builder().build()
        handler.postDelayed(timeoutRunnable, timeout)
        // Tải đối tượng InterstitialAd
        InterstitialAd.load(
            context,
            adUnitId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    if (timedOut) return
                    // The timer is cancelled before isAdLoading is cleared, so each load yields
                    // one callback to the caller.
                    handler.removeCallbacks(timeoutRunnable)
                    isAdLoading = false
                    this@MobiluckInterstitialAd.interstitialAd = interstitialAd
                    mobiluckAdCallback.onInterstitialAdLoaded(this@MobiluckInterstitialAd)
                    Log.d(TAG, "Ad loaded successfully")

                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    if (timedOut) return
                    handler.removeCallbacks(timeoutRunnable)
                    isAdLoading = false
                    mobiluckAdCallback.onAdFailedToLoad(MobiluckAdError(loadAdError))
                    Log.e(TAG, "Ad failed to load: ${loadAdError.message}")
                }
            }
        )
    }

    /**
     * Tries priorityAdUnitId first and normalAdUnitId only if that fails, both under the one timer
     * started here.
     */
    fun onlyLoad(
        context: Context,
        priorityAdUnitId: String,
        normalAdUnitId: String,
        timeout: Long,
        mobiluckAdCallback: MobiluckAdCallback,
    ) {
        if (isAdLoading) {
            Log.d(TAG, "Skipping ad load: already in progress")
            return
        }
        isAdLoading = true
        val handler = Handler(Looper.getMainLooper())
        // Captured at start; the timeout bumps loadGeneration, so any result from this load
        // arriving afterwards sees a mismatch and returns.
        val generation = loadGeneration
        // Unlike the single-unit version this runnable has no isAdLoading check; it is removed on
        // every outcome except a priority failure, which hands it on to the fallback.
        val timeoutRunnable = Runnable {
            Log.e(TAG, "Ad loading timed out after $timeout milliseconds")
            isAdLoading = false
            loadGeneration++
            mobiluckAdCallback.onAdFailedToLoad(
                MobiluckAdError(
                    AdError(999, "timeout", "Ad loading timed out")
                )
            )
        }

        val adRequest = AdRequest.Builder().build()
        handler.postDelayed(timeoutRunnable, timeout)
        InterstitialAd.load(context, priorityAdUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(loadedAd: InterstitialAd) {
                if (generation != loadGeneration) return
                Log.d(TAG, "Priority InterstitialAd Loaded")
                handler.removeCallbacks(timeoutRunnable)
                interstitialAd = loadedAd
                isAdLoading = false
                mobiluckAdCallback.onInterstitialAdLoaded(this@MobiluckInterstitialAd)
            }
            override fun onAdFailedToLoad(error: LoadAdError) {
                if (generation != loadGeneration) return
                Log.e(TAG, "Priority InterstitialAd Failed: ${error.message}")

                // The same handler and timeoutRunnable are passed on, so the fallback gets only
                // what is left of the timeout: with 8000 ms and a priority failure at 3000 ms, it
                // has 5000 ms. isAdLoading stays true across the switch.
                loadFallbackAd(
                    context = context,
                    normalAdUnitId = normalAdUnitId,
                    request = adRequest,
                    handler = handler,
                    timeoutRunnable = timeoutRunnable,
                    callback = mobiluckAdCallback
                )
            }
        })

    }

    private fun loadFallbackAd(
        context: Context,
        normalAdUnitId: String,
        request: AdRequest,
        handler: Handler,
        timeoutRunnable: Runnable,
        callback: MobiluckAdCallback
    ) {
        // Read again instead of passed in; it equals the starting generation because the priority
        // callback has just passed its own check.
        val generation = loadGeneration
        InterstitialAd.load(context, normalAdUnitId, request, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                if (generation != loadGeneration) return
                Log.d(TAG, "Fallback InterstitialAd Loaded")
                handler.removeCallbacks(timeoutRunnable)
                interstitialAd = ad
                isAdLoading = false
                callback.onInterstitialAdLoaded(this@MobiluckInterstitialAd)
            }
            override fun onAdFailedToLoad(error: LoadAdError) {
                if (generation != loadGeneration) return
                Log.e(TAG, "Fallback InterstitialAd Failed: ${error.message}")
                // Fallback failure is the final outcome: the timer is cancelled and the caller
                // gets the fallback's error, not the priority one.
                handler.removeCallbacks(timeoutRunnable)
                isAdLoading = false
                callback.onAdFailedToLoad(MobiluckAdError(error))
            }
        })
    }


}
