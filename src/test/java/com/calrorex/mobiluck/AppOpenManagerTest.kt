/*
 * Checks when the app-open manager starts a resume ad load as the process comes back to the
 * foreground. resumeLoads counts the resumes that got past the manager's checks, so a count that
 * stays the same means the return was skipped. setUp turns on the remote flag, enables a fresh
 * manager and resumes a HostActivity. returnToApp then calls onStart and advances fake time. The
 * last test instead uses the app's own manager through a real stop and restart of the home screen.
 */
package com.calrorex.mobiluck

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.ixranix.simplecalculator.calculator.DemoApplication
import com.ixranix.simplecalculator.calculator.launchHome
import com.ixranix.simplecalculator.calculator.screens.home.HomeFragment
import com.ixranix.simplecalculator.calculator.shownFragment
import com.ixranix.simplecalculator.calculator.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppOpenManagerTest {

    /**
     * A bare screen that serves as the resumed activity. The AppCompat theme is set before
     * super.onCreate because AppCompatActivity needs an AppCompat theme, and the plain test
     * Application gives none.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }
    }

    /** Each resume that gets past the rules finds no ad, reloads, and the no-fill stand-in fails it. */
    private var resumeLoads = 0
    /**
     * Built anew for each test. It is given the same remote-config key that setUp sets to true,
     * and its callback does nothing but count load failures.
     */
    private lateinit var manager: AppOpenManager

    @Before
    fun setUp() {
        // Sets the default for the exact key handed to the manager below, so that key reads true.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("appopen_resume" to true))
        manager = AppOpenManager(
            RuntimeEnvironment.getApplication(), "appopen_resume", "ads_open_app",
            object : MobiluckAdCallback {
                override fun onAdFailedToLoad(error: MobiluckAdError) {
                    resumeLoads++
                }
            })
        // Enabled before each test. The last test turns this instance off so that only the app's
        // manager acts.
        manager.setIsDisabled(false)
        // Creates, starts and resumes a HostActivity so that one exists when onStart is called.
        // The block-list test keys on its class name.
        Robolectric.buildActivity(HostActivity::class.java).setup()
    }

    /**
     * Calls onStart the way the process observer would, then runs two seconds of fake main-looper
     * time. This lets any work the manager posts, including the failure callback, finish before
     * the count is read.
     */
    private fun returnToApp() {
        manager.onStart(ProcessLifecycleOwner.get())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun activityOnTheBlockListGetsNoResumeAd() {
        // With the resumed activity's class name blocked, the return is skipped and the count
        // stays 0. Removing the name lets the same return reach a load, and the count goes from 0
        // to 1.
        manager.disabledAppOpenList.add(HostActivity::class.java.name)
        returnToApp()
        assertEquals(0, resumeLoads)

        manager.disabledAppOpenList.remove(HostActivity::class.java.name)
        returnToApp()
        assertEquals(1, resumeLoads)
    }

    @Test
    fun clickSuppressionSkipsOnlyTheNextReturn() {
        // One return consumes the flag: the first return is skipped and resets the flag to false,
        // and the second one loads, so the counts are 0 and then 1.
        manager.isDisabledOnClickEvent = true
        returnToApp()
        assertEquals(0, resumeLoads)
        assertFalse(manager.isDisabledOnClickEvent)

        returnToApp()
        assertEquals(1, resumeLoads)
    }

    @Test
    fun loadingDialogDroppedForAnotherAdIsNotShownAgainOnTheNextScreen() {
        // With this flag on, a return is made and then a second HostActivity starts. After idling,
        // the new screen must hold no fragment tagged LoadingDialog.
        manager.isShowAdsWhenUseOtherAds = true
        returnToApp()
        val next = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(next.supportFragmentManager.findFragmentByTag("LoadingDialog"))
    }

    /** The app's own manager (DemoApplication's) as a user leaves home and comes back to it. */
    @Test
    @Config(application = DemoApplication::class)
    fun returningToHomeRunsTheResumeAdFlow() {
        manager.setIsDisabled(true) // only the app's manager acts here
        // The host's part: Android creates the manifest's providers at process start, and has
        // the sticky connectivity broadcast that home's receiver gets (online: ads allowed).
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // launchHome clears the tap guard and runs HomeActivity through create, start and resume.
        val home = launchHome()
        fun loading() = home.get().supportFragmentManager.findFragmentByTag("LoadingDialog")
        // ProcessLifecycleOwner reports the process stop only after a delay, so the state checks
        // below poll with waitUntil instead of asserting after a single idle.
        fun process() = ProcessLifecycleOwner.get().lifecycle.currentState

        // Stopping the only activity moves the process to CREATED. Restarting it moves the process
        // back to STARTED, and that must bring up the loading dialog on home.
        home.pause().stop()
        assertTrue(waitUntil { process() == Lifecycle.State.CREATED })
        home.restart().resume()
        assertTrue(waitUntil { loading() != null })
        // No ad fills: the dialog goes and home stays.
        assertTrue(waitUntil { loading() == null })
        // After the flow, home must still show HomeFragment and must not be finishing.
        assertTrue(home.get().shownFragment is HomeFragment && !home.get().isFinishing)
        // Leave the process stopped, as later tests' applications expect.
        home.pause().stop()
        assertTrue(waitUntil { process() == Lifecycle.State.CREATED })
    }
}
