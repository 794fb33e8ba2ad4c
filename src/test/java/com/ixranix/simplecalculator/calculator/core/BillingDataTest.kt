/*
 * Checks that BillingData reports a free user when billing has no purchase, and a premium one once
 * a purchase is set, through its three premium readings. Each test starts billing on the
 * Robolectric application and runs the main looper so that posted values land before the
 * assertions. tearDown clears the purchase and the flag afterwards.
 */
package com.ixranix.simplecalculator.calculator.core

import android.app.Application
import android.os.Looper
import com.ixranix.simplecalculator.calculator.setPurchased
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingDataTest {

    @After
    fun tearDown() {
        // BillingData is reached statically, so its purchase and flag would carry into the next
        // test without this reset.
        setPurchased(null)
        BillingData.isPremium.value = false
    }

    private fun initBilling() {
        BillingData.initBilling(RuntimeEnvironment.getApplication())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun unpaidBillingLeavesTheUserFree() {
        initBilling()

        assertFalse(BillingData.isPremium.value!!)
        assertFalse(BillingData.isPremiumValue)
        assertFalse(BillingData.isPremium_2)
    }

    @Test
    fun purchaseReportedByBillingMakesTheUserPremium() {
        setPurchased("premium_lifetime")

        // isPremium_2 asks billing directly, before the posted value arrives.
        assertTrue(BillingData.isPremium_2)

        initBilling()

        assertTrue(BillingData.isPremium.value!!)
        assertTrue(BillingData.isPremiumValue)
    }
}
