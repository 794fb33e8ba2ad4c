/*
 * Drives the full-screen calculator through its keypad views under Robolectric, checking what the
 * user sees (result text, toasts, clipboard, started intents) and what the view model holds
 * (expression tokens, saved history). The shared helpers open the home screen and the calculator
 * fragment, then tap keys by code: the code's index in a key list is taken as the grid position,
 * and the click goes to the key's viewBg. History is read back from the database the view model
 * observes, so those checks poll with waitUntil. Tables are cleared before each test so that
 * entries from one test never show up in another.
 */
package com.ixranix.simplecalculator.calculator.calc

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.openCalculator
import com.ixranix.simplecalculator.calculator.data.database.AppDatabase
import com.ixranix.simplecalculator.calculator.idle
import com.ixranix.simplecalculator.calculator.launchHome
import com.ixranix.simplecalculator.calculator.navController
import com.ixranix.simplecalculator.calculator.screens.general.GeneralFragment
import com.ixranix.simplecalculator.calculator.screens.general.HistoryFragment
import com.ixranix.simplecalculator.calculator.screens.general.ShareFragment
import com.ixranix.simplecalculator.calculator.screens.home.HomeActivity
import com.ixranix.simplecalculator.calculator.shownFragment
import com.ixranix.simplecalculator.calculator.utils.doubleToStringByLocale
import com.ixranix.simplecalculator.calculator.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Taps the key whose code is [code] on a keypad grid, the way a finger does (on the key's face). */
internal fun GridView.tapKey(codes: List<String>, code: String) {
    // The index in codes is used as the adapter position, so codes must list the keys in the grid
    // adapter's order; an unknown code fails the assertion rather than tapping another key.
    val position = codes.indexOf(code)
    assertTrue("no key $code", position >= 0)
    // getChildAt counts from the first visible row, hence the subtraction; a key outside the
    // visible rows has no child, so the adapter builds a detached view for it instead.
    val key = getChildAt(position - firstVisiblePosition) ?: adapter.getView(position, null, this)
    key.findViewById<View>(R.id.viewBg).performClick()
    idle(100)
}

/** Opens the calculator from the home grid. */
internal fun openCalculator(): Pair<HomeActivity, GeneralFragment> {
    // launchHome gives a controller and get() its activity; the HomeActivity extension imported
    // under the same name, not this function, supplies the calculator fragment.
    val home = launchHome().get()
    return home to home.openCalculator()
}

/**
 * Codes are looked up in the view model's current key list on each call, so after the keypad
 * changes page (change-keyboard or reverse) the same helper finds the new page's keys.
 */
internal fun GeneralFragment.tap(vararg codes: String) = codes.forEach { code ->
    viewBinding.keyboard.calGridview.tapKey(viewModel.listKb.value.map { it.code }, code)
}

/**
 * This is the text as displayed, so expected numbers are passed through doubleToStringByLocale
 * rather than written as literals.
 */
internal val GeneralFragment.shownResult get() = viewBinding.result.tvResult.text.toString()

@RunWith(RobolectricTestRunner::class)
class CalculatorTest {

    /** The database outlives a test (one instance per process): start each test empty. */
    @Before
    fun emptyDatabase() = AppDatabase(RuntimeEnvironment.getApplication()).clearAllTables()

    @Test
    fun mixedExpressionFollowsPrecedenceAndIsStoredInHistory() {
        val (_, f) = openCalculator()
        // 12+3×4 must give 24 (× before +); working left to right would give 60.
        f.tap("1", "2", "+", "3", "×", "4", "=")
        assertEquals(doubleToStringByLocale(24.0), f.shownResult)
        // The entry is saved asynchronously, so the list is polled until it arrives.
        assertTrue(waitUntil { f.viewModel.listItem.value.isNotEmpty() })
        val saved = f.viewModel.listItem.value.single()
        // Digits typed in a row are stored as one token, "12", not "1" and "2".
        assertEquals(listOf("12", "+", "3", "×", "4"), saved.data)
        assertEquals(24.0, saved.equal.toDouble(), 0.0)
    }

    @Test
    fun sineFollowsTheDegRadKey() {
        val (_, f) = openCalculator()
        // The second keypad (functions) comes from the change-keyboard button.
        f.viewBinding.keyboard.btnChangeKeyboard.performClick()
        idle()
        // With the default unit DEG, sin 30 is 0.5.
        f.tap("sin", "3", "0", "=")
        assertEquals(doubleToStringByLocale(0.5), f.shownResult)
        // DEG/RAD recalculates the shown result in radians: sin(30) = -0.98803162409…, cut to
        // 10 decimals (floor) by the view model.
        f.tap("DEG_RAD")
        assertEquals("RAD", f.viewModel.degRad.value)
        assertEquals(doubleToStringByLocale(-0.9880316241), f.shownResult)
        // The reverse key turns the function page to the inverse functions (AC is back in DEG).
        f.tap("delete", "reverse", "sin1", "0", ".", "5", "=")
        assertEquals(doubleToStringByLocale(30.0), f.shownResult)
    }

    @Test
    fun secondFunctionPageKeysShowTheirOwnFaces() {
        val (_, f) = openCalculator()
        f.viewBinding.keyboard.btnChangeKeyboard.performClick()
        idle()
        f.tap("reverse")
        // "%" and backspace take the places of undo (an icon) and "%" (a text) of the first page.
        val grid = f.viewBinding.keyboard.calGridview
        // Gives the key's child view, or null when the key is outside the visible rows, hence the
        // safe calls below.
        fun face(code: String) =
            grid.getChildAt(f.viewModel.listKb.value.indexOfFirst { it.code == code } - grid.firstVisiblePosition)
        // The grid redraws its faces after reverse, so the check polls until both faces are in
        // place.
        assertTrue(waitUntil {
            face("%")?.findViewById<TextView>(R.id.tvKeyboardValue)?.text?.toString() == "%" &&
                face("backspace")?.findViewById<View>(R.id.imgKeyboardItem) != null
        })
    }

    @Test
    fun divisionByZeroAndTheDigitLimitWarn() {
        val (home, f) = openCalculator()
        f.tap("5", "/", "0", "=")
        assertEquals(home.getString(R.string.toast_mes_2), ShadowToast.getTextOfLatestToast())
        assertEquals("", f.viewModel.endEqual.value)

        // Clears the failed expression so the digit count below starts from nothing.
        f.tap("delete")
        // Sixteen nines: the first 15 are accepted, the sixteenth is refused with the input_num_1
        // toast, leaving one 15-digit token.
        repeat(16) { f.tap("9") }
        assertEquals(home.getString(R.string.input_num_1), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("9".repeat(15)), f.viewModel.arrTxt.value)
    }

    @Test
    fun undoBringsBackTheLastCalculation() {
        val (_, f) = openCalculator()
        f.tap("7", "-", "2", "=")
        assertEquals(emptyList<String>(), f.viewModel.arrTxt.value)
        f.tap("undo")
        assertEquals(listOf("7", "-", "2"), f.viewModel.arrTxt.value)
        assertEquals("7-2", f.viewBinding.result.tvExpression.text.toString().replace(" ", ""))
        // Going on from the restored expression.
        f.tap("×", "3", "=")
        // The restored 7-2 followed by ×3 is 7-6 = 1, not (7-2)×3 = 15, because × binds first.
        assertEquals(doubleToStringByLocale(1.0), f.shownResult)
    }

    @Test
    fun historyEntryIsInsertedBackIntoTheCalculator() {
        val (home, f) = openCalculator()
        f.tap("9", "9", "9", "+", "2", "3", "5", ".", "5", "=") // 1234.5, shown grouped
        f.tap("delete")
        // buttonHistory is a nullable binding field, so the layout in use may lack it; the test
        // waits until it is visible before clicking.
        waitUntil { f.viewBinding.buttonHistory?.visibility == View.VISIBLE }
        f.viewBinding.buttonHistory!!.performClick()
        // History rows come from the database asynchronously, so the child count is polled.
        assertTrue(waitUntil { history(home)?.rows()?.childCount == 2 })
        // A date title, then the entry; tapping the entry goes back and inserts its result.
        history(home)!!.rows().getChildAt(1).findViewById<View>(R.id.lnContent).performClick()
        // Tapping the entry navigates back, so the shown fragment is polled and read again rather
        // than reusing f.
        assertTrue(waitUntil { home.shownFragment is GeneralFragment })
        val calc = home.shownFragment as GeneralFragment
        // The inserted token is the plain number, without the grouping separators the display
        // shows.
        assertEquals(listOf("1234.5"), calc.viewModel.arrTxt.value)
        calc.tap("+", "1", "=")
        // 1234.5 + 1 = 1235.5 shows the inserted value takes part in the next sum.
        assertEquals(doubleToStringByLocale(1235.5), calc.shownResult)
    }

    @Test
    fun deleteAllEmptiesTheHistoryOnceConfirmed() {
        val (home, f) = openCalculator()
        f.tap("1", "+", "1", "=")
        f.tap("2", "+", "2", "=")
        // Two calculations give two entries; the list below then has three rows, one date title
        // above both.
        assertTrue(waitUntil { f.viewModel.listItem.value.size == 2 })
        home.navController.navigate(R.id.toHistoryFg)
        assertTrue(waitUntil { history(home)?.rows()?.childCount == 3 })
        history(home)!!.viewBinding.btnDelete.performClick()
        idle()
        // The confirmation dialog is the last fragment added to the activity's manager.
        val dialog = home.supportFragmentManager.fragments.last()
        dialog.requireView().findViewById<View>(R.id.btnCancel).performClick()
        idle()
        // Cancel leaves both entries in place.
        assertEquals(2, f.viewModel.listItem.value.size)

        history(home)!!.viewBinding.btnDelete.performClick()
        idle()
        // OK deletes every entry, after which the empty-state view lnNodata is shown.
        home.supportFragmentManager.fragments.last().requireView().findViewById<View>(R.id.btnOk).performClick()
        assertTrue(waitUntil { f.viewModel.listItem.value.isEmpty() })
        assertEquals(View.VISIBLE, history(home)!!.viewBinding.lnNodata.visibility)
    }

    @Test
    fun historyMenuCopiesSharesAndDeletesOneEntry() {
        val (home, f) = openCalculator()
        f.tap("1", "+", "1", "=")
        f.tap("9", "9", "9", "+", "2", "3", "5", ".", "5", "=")
        assertTrue(waitUntil { f.viewModel.listItem.value.size == 2 })
        home.navController.navigate(R.id.toHistoryFg)
        assertTrue(waitUntil { history(home)?.rows()?.childCount == 3 })
        // The newest entry comes first, under its date; its menu (a popup window) acts on it.
        fun menu(id: Int) {
            history(home)!!.rows().getChildAt(1).findViewById<View>(R.id.imgMore).performClick()
            idle()
            // The menu is its own window, so its views are found through the last window root in
            // WindowManagerGlobal, not in the activity's view tree.
            WindowManagerGlobal.getInstance().windowViews.last().findViewById<View>(id).performClick()
            idle()
        }
        val clipboard = home.getSystemService(ClipboardManager::class.java)
        menu(R.id.lnCopy)
        // lnCopy copies the expression without spaces, with 235.5 formatted for the locale;
        // lnCopyResult below copies only the result.
        assertEquals("999+" + doubleToStringByLocale(235.5), clipboard.primaryClip!!.getItemAt(0).text)
        menu(R.id.lnCopyResult)
        assertEquals(doubleToStringByLocale(1234.5), clipboard.primaryClip!!.getItemAt(0).text)

        menu(R.id.lnShare)
        val share = home.shownFragment as ShareFragment
        assertEquals(doubleToStringByLocale(1234.5), share.viewBinding.result.tvResult.text.toString())
        assertTrue(share.viewBinding.result.tvResult.isShown)
        share.viewBinding.btnShare.performClick()
        // The started intent carries the share intent in EXTRA_INTENT, as a chooser intent does;
        // its text is the expression, " = " and the result.
        val sent = shadowOf(home).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("999+" + doubleToStringByLocale(235.5) + " = " + doubleToStringByLocale(1234.5), sent.getStringExtra(Intent.EXTRA_TEXT))
        share.viewBinding.btnCancel.performClick()
        // Cancel returns to the history list, which is waited for again before the menu is used.
        assertTrue(waitUntil { history(home)?.rows()?.childCount == 3 })

        menu(R.id.lnDelete)
        // Deleting the newest entry leaves only 1+1, whose result is stored as the string "2.0".
        assertTrue(waitUntil { f.viewModel.listItem.value.map { it.equal } == listOf("2.0") })
    }

    @Test
    fun historyRowsAreGroupedByDate() {
        val (home, _) = openCalculator()
        home.navController.navigate(R.id.toHistoryFg)
        idle()
        fun entry(id: Int, time: String) =
            com.ixranix.simplecalculator.calculator.data.models.CaculatorHistoryEntity(id, listOf("1"), "1.0", time)
        // convertHistories is called directly with entries already newest first; a title row goes
        // before each new day, so the two entries of the same day share one title.
        val rows = history(home)!!.convertHistories(
            listOf(entry(3, "2024-05-02 10:00:00"), entry(2, "2024-05-02 08:00:00"), entry(1, "2024-05-01 23:59:00"))
        )
        // Title rows are marked by an equal of "title"; entry rows keep their stored result.
        assertEquals(listOf("title", "1.0", "1.0", "title", "1.0"), rows.map { it.equal })
        // A title's time holds the day it heads, its first 10 characters being the date part.
        assertEquals(listOf("2024-05-02", "2024-05-01"), rows.filter { it.equal == "title" }.map { it.time!!.take(10) })
    }

    // as? gives null while another fragment, such as a dialog or the calculator, is shown, so
    // waitUntil conditions can use safe calls.
    private fun history(home: HomeActivity) = home.shownFragment as? HistoryFragment

    private fun HistoryFragment.rows(): RecyclerView = viewBinding.recyclerCurrency
}
