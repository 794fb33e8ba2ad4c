/*
 * Tests the interstitial's two-unit load: the priority unit is tried first, the normal unit after
 * it fails, and the whole attempt gets one callback. The test reads the order of steps from the
 * log tag and counts the callback calls. It then advances fake time past the 5000 ms timeout to
 * check that the settled load reports nothing more and that a later load runs again.
 */
package com.calrorex.mobiluck.ads

import android.app.Application
import android.os.Looper
import com.calrorex.mobiluck.MobiluckAdCallback
import com.calrorex.mobiluck.MobiluckAdError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MobiluckInterstitialAdTest {

    @Test
    fun priorityUnitFailsOverToNormalUnitAndOnlyTheLastFailureIsReported() {
        val failures = mutableListOf<MobiluckAdError>()
        var loaded = 0
        val callback = object : MobiluckAdCallback {
            override fun onAdFailedToLoad(error: MobiluckAdError) {
                failures += error
            }

            override fun onInterstitialAdLoaded(interstitialAd: MobiluckInterstitialAd) {
                loaded++
            }
        }
        val ad = MobiluckInterstitialAd()
        val context = RuntimeEnvironment.getApplication()

        // Both unit ids fail to fill here. The 5000 is the timeout that the six-second idle below
        // goes past.
        ad.onlyLoad(context, "inter_priority", "inter_normal", 5000, callback)
        shadowOf(Looper.getMainLooper()).idle()

        val steps = ShadowLog.getLogsForTag("MobiluckAdInterstitialAd").map { it.msg }
        // Two log lines, one per unit tried, with the priority unit first and the fallback second.
        assertEquals(2, steps.size)
        assertTrue(steps[0].startsWith("Priority InterstitialAd Failed"))
        assertTrue(steps[1].startsWith("Fallback InterstitialAd Failed"))
        // Only one failure reaches the callback, although both units failed and both were logged.
        assertEquals(1, failures.size)
        assertEquals(0, loaded)
        assertNull(ad.interstitialAd)

        // The settled load cancels its timeout, and a new load is not skipped as still in flight.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(1, failures.size)
        // A failure count of 2 after this call shows that the second load ran to its own failure.
        ad.onlyLoad(context, "inter_priority", "inter_normal", 5000, callback)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, failures.size)
    }
}
