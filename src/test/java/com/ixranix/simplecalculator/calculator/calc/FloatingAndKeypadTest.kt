/*
 * Tests the floating calculator panel shown as an overlay window and the standalone tool keypad
 * dialogs under Robolectric. The overlay tests grant or deny the draw-over-apps permission through
 * ShadowSettings before minimising, then reach the panel through the shared floatingView and tap
 * its grid with tapKey, using the panel adapter's own key list. The keypad tests open
 * FuelKeyboardDialogFragment on the home activity, collect what it hands back through its
 * listener, and check the popup calculator it can start and the entry kept when the activity is
 * recreated.
 */
package com.ixranix.simplecalculator.calculator.calc

import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.GridView
import android.widget.SeekBar
import android.widget.TextView
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.database.AppDatabase
import com.ixranix.simplecalculator.calculator.floating.FloatingCalculatorService
import com.ixranix.simplecalculator.calculator.floating.floatingView
import com.ixranix.simplecalculator.calculator.idle
import com.ixranix.simplecalculator.calculator.launchHome
import com.ixranix.simplecalculator.calculator.screens.general.CalculatorDialogFragment
import com.ixranix.simplecalculator.calculator.screens.general.GeneralViewModel
import com.ixranix.simplecalculator.calculator.screens.home.HomeActivity
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment
import com.ixranix.simplecalculator.calculator.screens.permissions.OverlayRequestDialogFragment
import com.ixranix.simplecalculator.calculator.utils.doubleToStringByLocale
import com.ixranix.simplecalculator.calculator.waitUntil
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class FloatingAndKeypadTest {

    /** The database outlives a test (one instance per process): start each test empty. */
    @Before
    fun emptyDatabase() = AppDatabase(RuntimeEnvironment.getApplication()).clearAllTables()

    @Test
    fun minimisedCalculatorComputesInItsOverlayThenGoesToBubbleOrBackHome() {
        // The permission has to be set before minimising, since minimising is what reads it.
        ShadowSettings.setCanDrawOverlays(true)
        val (home, f) = openCalculator()
        f.viewBinding.buttonMinimize!!.performClick()
        idle()
        // floatingView is a shared top-level value; !! fails the test if minimising left it unset.
        val panel = floatingView!!
        assertTrue(panel.isAttachedToWindow)

        val grid = panel.findViewById<GridView>(R.id.calGridview)
        // The panel has its own adapter, so key codes come from panel.adapter rather than from the
        // fragment's view model.
        listOf("7", "×", "6", "=").forEach { grid.tapKey(panel.adapter.list.map { it.code }, it) }
        assertEquals(doubleToStringByLocale(42.0), panel.findViewById<TextView>(R.id.tvResult).text.toString())
        // The overlay has its own expression, apart from the full screen's.
        assertEquals("", f.viewModel.endEqual.value)
        // The opacity slider fades the panel (never below 0.2).
        panel.findViewById<SeekBar>(R.id.seekBarTop).progress = 30
        // The alpha is read from layoutRoot, the view the slider fades, not from the panel itself.
        assertEquals(0.5f, panel.findViewById<View>(R.id.layoutRoot).alpha, 1e-6f)

        // Close: the panel leaves the window and the bubble service starts.
        panel.findViewById<View>(R.id.buttonClose).performClick()
        idle()
        assertFalse(panel.isAttachedToWindow)
        // Only the start request is recorded on the application's shadow; no service runs until it
        // is built below.
        assertEquals(
            FloatingCalculatorService::class.java.name,
            shadowOf(home.application).nextStartedService.component!!.className
        )
        // A tap on the bubble brings the panel back.
        Robolectric.buildService(FloatingCalculatorService::class.java).create()
        val bubble = WindowManagerGlobal.getInstance().windowViews.last()
        // A down then an up at the same point form a tap, which brings the panel back.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 0f, 0f, 0))
        }
        idle()
        assertTrue(panel.isAttachedToWindow)

        // Expand: back to a fresh home screen that knows it comes from the floating calculator.
        panel.findViewById<View>(R.id.buttonExpand).performClick()
        // Expanding starts HomeActivity with isBackFromMinimize set to true and finishes the
        // current home activity.
        val expand = shadowOf(home.application).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, expand.component!!.className)
        assertTrue(expand.getBooleanExtra("isBackFromMinimize", false))
        assertTrue(home.isFinishing)
    }

    @Test
    fun aNumberAfterAResultInTheOverlayStartsANewExpression() {
        ShadowSettings.setCanDrawOverlays(true)
        openCalculator().second.viewBinding.buttonMinimize!!.performClick()
        idle()
        val panel = floatingView!!
        val grid = panel.findViewById<GridView>(R.id.calGridview)
        // After 42, typing 9 starts afresh: 9 - 1.5 = 7.5, whereas appending to the result would
        // give 429 - 1.5 = 427.5.
        listOf("7", "×", "6", "=", "9", "-", "1", ".", "5", "=")
            .forEach { grid.tapKey(panel.adapter.list.map { it.code }, it) }
        assertEquals(doubleToStringByLocale(7.5), panel.findViewById<TextView>(R.id.tvResult).text.toString())
    }

    @Test
    fun minimiseWithoutOverlayPermissionAsksForIt() {
        ShadowSettings.setCanDrawOverlays(false)
        val (home, f) = openCalculator()
        // The tag is checked as absent first, so the dialog found afterwards must come from
        // minimising.
        assertNull(home.supportFragmentManager.findFragmentByTag("Overlay"))
        f.viewBinding.buttonMinimize!!.performClick()
        idle()
        assertTrue(home.supportFragmentManager.findFragmentByTag("Overlay") is OverlayRequestDialogFragment)
        // The panel object exists but is never attached to a window while the permission is
        // missing.
        assertFalse(floatingView!!.isAttachedToWindow)
    }

    @Test
    fun toolKeypadHandsBackTypedAndPopupCalculatedValues() {
        val home = launchHome().get()
        val values = mutableListOf<String>()
        // Each call opens a new keypad with the same listener, so values collects every
        // handed-back value in order.
        fun open() = FuelKeyboardDialogFragment().apply {
            title = "Price"
            setOnValueListener(object : FuelKeyboardDialogFragment.OnValueListener {
                override fun onValue(value: String) {
                    values += value
                }
            })
            show(home.supportFragmentManager, "keypad")
        }.also { idle() }
        // Taps the viewBg inside the key container with the given id, then calls idle(100) before
        // the next tap.
        fun View.tap(id: Int) = findViewById<View>(id).findViewById<View>(R.id.viewBg).performClick().also { idle(100) }

        // Typed on the keypad (the comma key types the language's separator), handed back with a
        // "." decimal point and no grouping.
        val keypad = open().requireView()
        // Types 1, 2, 3, 4, the separator and 5, that is 1234.5 in the locale's form; bgEqual
        // hands it back.
        listOf(R.id.bg1, R.id.bg2, R.id.bg3, R.id.bg4, R.id.bgComma, R.id.bg5).forEach { keypad.tap(it) }
        keypad.tap(R.id.bgEqual)
        assertEquals(listOf("1234.5"), values)

        // The function key opens the popup calculator; its "=" result comes back and closes both.
        open().requireView().tap(R.id.bgFunc)
        val popup = home.supportFragmentManager.findFragmentByTag("popup-calculator") as CalculatorDialogFragment
        val grid = popup.requireView().findViewById<GridView>(R.id.calGridview)
        listOf("6", "×", "7", "=").forEach { grid.tapKey(popup.adapter.list.map { it.code }, it) }
        // 6×7 comes back as "42", with no decimal part, as the second value.
        assertEquals(listOf("1234.5", "42"), values)
        assertNull(home.supportFragmentManager.findFragmentByTag("popup-calculator"))
        assertNull(home.supportFragmentManager.findFragmentByTag("keypad"))
        // The popup calculator keeps no history.
        val repository = ViewModelProvider(home)[GeneralViewModel::class.java].repository
        // The wait must run out without seeing an entry; each try reads the repository flow's
        // first value with runBlocking.
        assertFalse(waitUntil(2000) { runBlocking { repository.getHistoryEntities().first() }.isNotEmpty() })
    }

    @Test
    fun toolKeypadStopsAtItsLengthAndKeepsTheEntryWhenRecreated() {
        val controller = launchHome()
        // The tag "keypad" lets the fragment be found again after recreation, when the activity
        // and its fragments are replaced.
        FuelKeyboardDialogFragment().apply { title = "Price" }.show(controller.get().supportFragmentManager, "keypad")
        idle()
        // Looked up on every call, since after recreate() the old fragment and its views are gone.
        fun keypad() = controller.get().supportFragmentManager.findFragmentByTag("keypad")!!.requireView()
        fun tap(vararg ids: Int) = ids.forEach { keypad().findViewById<View>(it).findViewById<View>(R.id.viewBg).performClick() }
        fun shown() = keypad().findViewById<TextView>(R.id.editValue).text.toString()
        // Nine digits leave room for one more: "00" would pass the limit of 10 and is refused.
        tap(R.id.bg1, R.id.bg2, R.id.bg3, R.id.bg4, R.id.bg5, R.id.bg6, R.id.bg7, R.id.bg8, R.id.bg9, R.id.bg00)
        // The display groups thousands; the refused 00 adds nothing to the nine digits.
        assertEquals("123,456,789", shown())
        // Recreated (e.g. rotated), the keypad goes on from the typed entry.
        controller.recreate()
        idle()
        tap(R.id.bg0)
        // One more 0 makes ten digits, 1,234,567,890, which is exactly the limit.
        assertEquals("1,234,567,890", shown())
    }
}
