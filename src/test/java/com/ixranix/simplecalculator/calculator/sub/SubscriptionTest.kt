/*
 * Robolectric tests that drive the home activity's paid paths. The settings premium row opens the
 * subscription activity, where the plan prices, failed purchase attempts, the exit offer and the
 * legal links are checked. A paid state hides the ads and the subscribe button and sends the
 * premium row to the store. The subscribe dialog over the loan tool either subscribes or grants
 * one free trial. The billing state, the premium flag, the purchase listener and the Remote Config
 * defaults are process-wide, so @Before sets the resource defaults and @After returns every one of
 * them to unpaid before the next test. Robolectric records started activities instead of launching
 * them, so the subscription activity is built by hand from the recorded intent.
 */
package com.ixranix.simplecalculator.calculator.sub

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ads.control.billing.AppPurchase
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.openSettings
import com.ixranix.simplecalculator.calculator.openCalculator
import com.ixranix.simplecalculator.calculator.idle
import com.ixranix.simplecalculator.calculator.launchHome
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.screens.home.HomeActivity
import com.ixranix.simplecalculator.calculator.screens.home.HomeAdapter
import com.ixranix.simplecalculator.calculator.screens.home.HomeFragment
import com.ixranix.simplecalculator.calculator.screens.loan.LoanFragment
import com.ixranix.simplecalculator.calculator.screens.splash.SplashActivity
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubMonthDialogFragment
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeActivity
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeDialogFragment
import com.ixranix.simplecalculator.calculator.screens.subscribe.onPurchaseEventListener
import com.ixranix.simplecalculator.calculator.screens.tool.ToolFragment
import com.ixranix.simplecalculator.calculator.setPurchased
import com.ixranix.simplecalculator.calculator.shownFragment
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Subscription screen, its exit offer, the paid state and the subscribe / free-trial dialog. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    /**
     * A getter, so each read returns the application of the running test's environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The splash sets the app's Remote Config defaults before Home opens; Home is opened directly here. */
    @Before
    fun remoteConfigDefaults() {
        // Defaults come from the XML resource; single tests later replace them with one-key maps
        // such as pop_up_sub or inter_function.
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    /** Billing and the premium state are process-wide: back to unpaid after each test. */
    @After
    fun unpaid() {
        // Undoes the fake purchase, the premium flag and the listener, and sets the resource
        // defaults again because tests leave one-key maps in place.
        setPurchased(null)
        BillingData.isPremium.value = false
        onPurchaseEventListener = null
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    /** Hands the loan item of the calculator's tool list to the list's tap listener. */
    private fun HomeActivity.tapLoanInToolList() {
        // The list may already be shown, as after a back press from a tool, so the calculator's
        // tool key is pressed only when it is not.
        if (shownFragment !is ToolFragment) {
            openCalculator().viewBinding.keyboard.btnTool.performClick()
            idle(1000)
        }
        val list = (shownFragment as ToolFragment).viewBinding.recyclerMenu.adapter as HomeAdapter
        // Tool id 5 is the loan item; if it were absent, indexOfFirst would return -1 and the
        // lookup below would throw.
        val position = list.currentList.indexOfFirst { it.id == 5 }
        // Invokes the adapter's selection callback directly with the item and its position, as a
        // row tap would; !! fails the test if no listener is set.
        list.itemSelectListener!!(list.currentList[position], position)
        idle(1000)
    }

    /**
     * Null when no subscribe dialog is attached, and also when more than one is.
     */
    private fun FragmentActivity.subscribeDialog() =
        supportFragmentManager.fragments.filterIsInstance<SubscribeDialogFragment>().singleOrNull()

    /** Starts the activity that [from] asked for last, as the system would. */
    private fun startedSubscription(from: FragmentActivity): SubscribeActivity {
        // Takes a recorded start intent off the shadow's queue, so a later call sees the next one;
        // the assert fails if it targets another activity.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(SubscribeActivity::class.java.name, intent.component?.className)
        // The activity is built with the same intent, so its extras arrive as on a real start;
        // setup runs create through resume, and idle runs the work it posted.
        return Robolectric.buildActivity(SubscribeActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun SubscribeActivity.text(id: Int) = findViewById<TextView>(id)

    @Test
    fun subscriptionScreenShowsBothPlansAndAPurchaseLeavesTheAppFree() {
        // For an unpaid user the settings premium row fires the subscription activity's intent.
        val home = launchHome().get()
        home.openSettings().viewBinding.layoutPremium.performClick()
        val screen = startedSubscription(home)

        val billing = AppPurchase.getInstance()
        // Each label must equal the billing library's own price lookup for the product id in
        // resources, and the two plans must show different prices.
        assertEquals(billing.getPrice(app.getString(R.string.premium_lifetime_iap)), screen.text(R.id.tvLifeTimePrice).text)
        assertEquals(billing.getPriceSub(app.getString(R.string.premium_month_sub)), screen.text(R.id.tvMonthlyPrice).text)
        assertNotEquals(screen.text(R.id.tvLifeTimePrice).text, screen.text(R.id.tvMonthlyPrice).text)

        // Lifetime (the default plan) is a purchase, monthly a subscription: neither completes.
        screen.text(R.id.textContinue).performClick()
        idle()
        // The toast count is cumulative over the test: the lifetime attempt makes it 1, and the
        // monthly one makes it 2.
        assertEquals(1, ShadowToast.shownToastCount())
        // Choosing the monthly layout switches the plan, so this Continue takes the subscription
        // path.
        screen.findViewById<View>(R.id.layoutMonthly).performClick()
        screen.text(R.id.textContinue).performClick()
        idle()
        assertEquals(2, ShadowToast.shownToastCount())
        // Nothing completed: the screen stays open, premium stays false, Continue stays visible
        // and Cancel stays hidden.
        assertFalse(screen.isFinishing)
        assertFalse(BillingData.isPremium_2)
        assertEquals(View.VISIBLE, screen.text(R.id.textContinue).visibility)
        assertEquals(View.GONE, screen.text(R.id.textCancel).visibility)

        // Terms and privacy open their pages in the browser.
        screen.text(R.id.textTerm).performClick()
        // Each nextStartedActivity call removes the intent it returns, so the privacy check reads
        // the second start, not the terms one.
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).nextStartedActivity.action)
        screen.text(R.id.textPrivacy).performClick()
        assertEquals("https://legal.example/privacy", shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun closingTheScreenOffersTheMonthlyPlanThenLeavesUnpaid() {
        val home = launchHome().get()
        home.openSettings().viewBinding.layoutPremium.performClick()
        val screen = startedSubscription(home)
        // The purchase listener is set while the screen is up; it must be null again once the
        // screen closes.
        assertTrue(onPurchaseEventListener != null)

        // With the resource defaults, the close icon shows the monthly offer instead of finishing.
        screen.findViewById<View>(R.id.imageClose).performClick()
        idle()
        // single() fails unless exactly one offer fragment is attached.
        val offer = screen.supportFragmentManager.fragments.filterIsInstance<SubMonthDialogFragment>().single()
        assertFalse(screen.isFinishing)
        // The offer's discount label shows the monthly subscription price from billing.
        assertEquals(
            AppPurchase.getInstance().getPriceSub(app.getString(R.string.premium_month_sub)),
            offer.viewBinding.tvDiscount.text
        )
        // Continue fails here just as on the screen: one toast, and the offer stays added.
        offer.viewBinding.textContinue.performClick()
        idle()
        assertEquals(1, ShadowToast.shownToastCount())
        assertTrue(offer.isAdded)

        // Leaving the offer closes the screen; the settings row hears that nothing was bought.
        offer.viewBinding.imageClose.performClick()
        idle()
        // Closing the offer finishes the screen and clears the listener, and premium stays false.
        assertTrue(screen.isFinishing)
        assertNull(onPurchaseEventListener)
        assertFalse(BillingData.isPremium_2)

        // Without the "pop_up_sub" flag the screen closes at once.
        Firebase.remoteConfig.setDefaultsAsync(mapOf<String, Any>("pop_up_sub" to false))
        // This screen is built without the intent from settings, unlike the one from
        // startedSubscription.
        val again = Robolectric.buildActivity(SubscribeActivity::class.java).setup().get()
        again.findViewById<View>(R.id.imageClose).performClick()
        idle()
        assertTrue(again.isFinishing)
        assertTrue(again.supportFragmentManager.fragments.none { it is SubMonthDialogFragment })
    }

    @Test
    fun paidBillingHidesBannerAndSubscribeButtonAndOpensTheLoanToolDirectly() {
        // Marks the lifetime product as bought; @After passes null to undo it.
        setPurchased(app.getString(R.string.premium_lifetime_iap))
        // The splash reads the purchase state into BillingData, as at every start.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        // Home opens only after the splash has run.
        val home = launchHome().get()

        val grid = (home.shownFragment as HomeFragment).viewBinding.recyclerMenu.adapter as HomeAdapter
        // Item 0 of the home grid; the LoanFragment cast below fails unless this opened the loan
        // tool.
        grid.itemSelectListener!!(grid.currentList[0], 0)
        idle(1000)
        // Paid, the tool opens with no subscribe dialog in front of it.
        assertNull(home.subscribeDialog())
        val loan = home.shownFragment as LoanFragment
        // frAds!! fails if the fragment has no ad frame; when paid it is GONE, and so is the
        // header's subscribe button.
        assertEquals(View.GONE, loan.frAds!!.visibility)
        assertEquals(View.GONE, loan.viewBinding.header.btnSub.visibility)

        // Back to home, then on to settings, where the premium row now reads as cancel and its ad
        // frame is hidden.
        home.onBackPressedDispatcher.onBackPressed()
        idle(1000)
        val settings = home.openSettings()
        assertEquals(app.getString(R.string.cancel_premium), settings.viewBinding.tvPremium.text)
        assertEquals(View.GONE, settings.frAds!!.visibility)
        // The premium row now leads to the store's subscriptions page, not the subscription screen.
        settings.viewBinding.layoutPremium.performClick()
        // The row starts an ACTION_VIEW intent whose data contains "subscriptions" instead of the
        // subscription activity.
        val next = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertTrue(next.dataString!!.contains("subscriptions"))
    }

    @Test
    fun dialogSubscribesOrUnlocksTheLoanToolOnceByFreeTrial() {
        val home = launchHome().get()
        home.tapLoanInToolList()
        // Unpaid, the loan tool stays locked: the tool list remains shown and the subscribe dialog
        // opens over it.
        assertTrue(home.shownFragment is ToolFragment)
        // Subscribe closes the dialog and starts the subscription activity, which is only checked
        // by its class name here.
        home.subscribeDialog()!!.viewBinding.layoutSubscribe.performClick()
        idle()
        assertNull(home.subscribeDialog())
        assertEquals(SubscribeActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)

        // A second tap gives a new dialog whose trial counter reads 0 of 1.
        home.tapLoanInToolList()
        val dialog = home.subscribeDialog()!!
        assertEquals(app.getString(R.string.onePremium_free_trial) + " (0/1)", dialog.viewBinding.textFree.text)
        // Offline, the trial waits for a connection.
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // Keeps the current network so it can be restored, then reports no active network.
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        dialog.viewBinding.layoutFreeTrial.performClick()
        idle()
        // The no-internet alert is the latest alert dialog shown.
        assertEquals(app.getString(R.string.title_no_internet), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        connectivity.setActiveNetworkInfo(network)
        // Online, the trial is the ad's reward: no ad fills, so the tool stays locked.
        dialog.viewBinding.layoutFreeTrial.performClick()
        // Two seconds let the ad attempt end: the dialog stays, the tool stays locked and the
        // stored free-loan count stays 0.
        idle(2000)
        assertTrue(dialog.isAdded)
        assertTrue(home.shownFragment is ToolFragment)
        assertEquals(0, SPUtils.getNumberFreeLoan(app))

        // With interstitials switched off by Remote Config, the trial is granted without an ad.
        Firebase.remoteConfig.setDefaultsAsync(mapOf<String, Any>("inter_function" to false))
        // The same dialog is still added, so its trial button can be tapped again.
        dialog.viewBinding.layoutFreeTrial.performClick()
        idle(1000)
        // Without an interstitial the loan tool opens and the free-loan count becomes 1.
        assertTrue(home.shownFragment is LoanFragment)
        assertEquals(1, SPUtils.getNumberFreeLoan(app))

        // The trial is used: the next time its button leads to the subscription screen.
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // The resource config is back before the next dialog, and back returns to the tool list.
        home.onBackPressedDispatcher.onBackPressed()
        idle(1000)
        home.tapLoanInToolList()
        val second = home.subscribeDialog()!!
        // The counter now reads 1 of 1.
        assertEquals(app.getString(R.string.onePremium_free_trial) + " (1/1)", second.viewBinding.textFree.text)
        // The trial is used up, so the button starts the subscription activity and the tool list
        // stays shown.
        second.viewBinding.layoutFreeTrial.performClick()
        idle(1000)
        assertTrue(home.shownFragment is ToolFragment)
        assertEquals(SubscribeActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }
}
