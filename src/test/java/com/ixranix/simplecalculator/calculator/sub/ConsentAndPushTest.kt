/*
 * Covers two paths: a calculation held behind the ad consent screen when a refusal is stored, and
 * push messages turned into notifications that open the splash. `equalsAfterARefusedConsent`
 * stores the refusal, opens the calculator and presses "=", so both consent tests start on
 * `ConsentFragment`. `push` hands intent extras to `MyFirebaseMessagingService` with an empty
 * process list, and the tests read the results from Robolectric's shadow `NotificationManager`.
 * `onConsentFragmentEvent` is shared across tests and is cleared after each one.
 */
package com.ixranix.simplecalculator.calculator.sub

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.alarm.MyFirebaseMessagingService
import com.ixranix.simplecalculator.calculator.calc.openCalculator
import com.ixranix.simplecalculator.calculator.calc.tap
import com.ixranix.simplecalculator.calculator.idle
import com.ixranix.simplecalculator.calculator.openCalculator
import com.ixranix.simplecalculator.calculator.resetTapGuard
import com.ixranix.simplecalculator.calculator.screens.consent.ConsentFragment
import com.ixranix.simplecalculator.calculator.screens.consent.onConsentFragmentEvent
import com.ixranix.simplecalculator.calculator.screens.general.GeneralFragment
import com.ixranix.simplecalculator.calculator.screens.home.HomeActivity
import com.ixranix.simplecalculator.calculator.screens.splash.SplashActivity
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeDialogFragment
import com.ixranix.simplecalculator.calculator.shownFragment
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.doubleToStringByLocale
import com.ixranix.simplecalculator.calculator.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Ad consent before a calculation, and push messages. */
@RunWith(RobolectricTestRunner::class)
class ConsentAndPushTest {
    /**
     * A getter, so each access reads the application of the test that is running now, not one
     * captured when the instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The consent screen's listener is process-wide. */
    @After
    fun noConsentListener() {
        // Clearing it stops a listener set in one test from receiving the next test's consent
        // events.
        onConsentFragmentEvent = null
    }

    /** With a refusal of the ad purposes stored earlier, "2 × 3 =" opens the consent screen. */
    private fun equalsAfterARefusedConsent(): Pair<HomeActivity, GeneralFragment> {
        // Loads the remote config defaults from the app's XML before the calculator opens.
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // Under the IAB TCF string format, a "0" in the first position means purpose 1 is refused;
        // `commit` writes the file before the calculator reads it.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString("IABTCF_PurposeConsents", "0").commit()
        val (home, f) = openCalculator()
        // The keys enter 2 × 3, which gives 6 once "=" is carried out.
        f.tap("2", "×", "3", "=")
        assertTrue(waitUntil { home.shownFragment is ConsentFragment })
        return home to f
    }

    @Test
    fun refusedConsentShowsTheConsentScreenThenTheCalculationGoesOn() {
        val (home, f) = equalsAfterARefusedConsent()
        // An empty `endEqual` shows that "=" was held back while consent was pending.
        assertEquals("", f.viewModel.endEqual.value)

        // Asked again and still refused, the screen closes and "=" is carried out.
        (home.shownFragment as ConsentFragment).viewBinding.tvButton.performClick()
        assertTrue(waitUntil { home.shownFragment is GeneralFragment })
        idle(1000)
        // `doubleToStringByLocale` formats the expected 6 the way the result is shown in the
        // current locale.
        assertEquals(doubleToStringByLocale(6.0), f.viewModel.endEqual.value)
        // A refusal given a second time leaves ads off.
        assertFalse(SPUtils.isCanShowAds(app))
    }

    @Test
    fun backBeforeTheConsentResultArrivesLeavesTheCalculatorShown() {
        val (home, _) = equalsAfterARefusedConsent()
        (home.shownFragment as ConsentFragment).viewBinding.tvButton.performClick()
        // Back is pressed before `idle` runs any posted work, so any consent result arrives after
        // the consent screen was left.
        home.onBackPressedDispatcher.onBackPressed()
        idle(1000)
        assertTrue(home.shownFragment is GeneralFragment)
    }

    /**
     * A getter, so it always wraps the notification service of the current application.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** A push arrives while the app is in the background, as it usually does. */
    private fun push(vararg extras: Pair<String, String>) {
        // An empty running-process list leaves no process of this app in the foreground.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(emptyList())
        val intent = Intent(app, MyFirebaseMessagingService::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        // Start flags 0 and start id 1; the extras travel in the intent.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun pushMessagesPostNotificationsThatOpenTheSplash() {
        fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE).toString()

        // A data message with an unknown code posts nothing; a known code posts its entry.
        push("code" to "t999")
        // The unknown code `t999` leaves the notification list empty.
        assertEquals(0, notifications.allNotifications.size)
        push("code" to SPUtils.NOTIFICATION_t004)
        // `single` also shows that the earlier unknown code added nothing.
        val posted = notifications.allNotifications.single()
        assertEquals("calculator_channel_id", posted.channelId)
        assertEquals(app.getString(R.string.best_for_calculating_loan_payments), posted.title())
        // `savedIntent` is the intent that the notification's `PendingIntent` wraps.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)

        // A notification message is posted as it is.
        push("gcm.notification.title" to "Hello", "gcm.notification.body" to "Try the tip tool")
        // Found by title, because the `t004` notification is still posted.
        val plain = notifications.allNotifications.single { it.title() == "Hello" }
        assertEquals("Try the tip tool", plain.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(SplashActivity::class.java.name, shadowOf(plain.contentIntent).savedIntent.component?.className)
    }

    @Test
    fun tappedNotificationCodeOpensItsToolWhenTheToolListIsShown() {
        // Only the language flag is saved, not the first-launch flag.
        SPUtils.saveFirstTimeLanguageLaunched(app)
        push("code" to SPUtils.NOTIFICATION_t008)
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        // The splash is started with the intent the tapped notification would send.
        Robolectric.buildActivity(SplashActivity::class.java, tap).setup()
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        resetTapGuard()
        // Home is built from the intent the splash queued, as the system would start it.
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        home.openCalculator().viewBinding.keyboard.btnTool.performClick()
        // t008 opens the unit converter, which offers the subscription first (unpaid).
        assertTrue(waitUntil { home.supportFragmentManager.fragments.any { it is SubscribeDialogFragment } })
    }
}
