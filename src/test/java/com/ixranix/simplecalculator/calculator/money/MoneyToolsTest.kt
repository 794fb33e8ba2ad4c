/*
 * Drives the money and everyday tool screens of a freshly launched HomeActivity the way a user
 * would. Each test navigates to a screen with open, fills its fields through the keypad dialog
 * that a field tap opens (enter), and picks options from list dialogs (pick, pickCurrency). It
 * then reads the shown text, the latest toast or the scheduled alarms. The helpers look up the
 * newest dialog of a type in the activity's fragment manager and idle the main looper after taps,
 * so the screen has updated before the next step. Stored average subjects outlive a launch, so one
 * test clears them and another relies on reloading them.
 */
package com.ixranix.simplecalculator.calculator.money

import android.app.AlarmManager
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.calc.tapKey
import com.ixranix.simplecalculator.calculator.idle
import com.ixranix.simplecalculator.calculator.launchHome
import com.ixranix.simplecalculator.calculator.latestPopupList
import com.ixranix.simplecalculator.calculator.navController
import com.ixranix.simplecalculator.calculator.screens.avg.AddAvgDialogFragment
import com.ixranix.simplecalculator.calculator.screens.avg.AvgFragment
import com.ixranix.simplecalculator.calculator.screens.common.SelectPropertiesDialogFragment
import com.ixranix.simplecalculator.calculator.screens.common.TimePickerDialogFragment
import com.ixranix.simplecalculator.calculator.screens.currentcy.CurrentcyFragment
import com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs.SelectCountryDialogFragment
import com.ixranix.simplecalculator.calculator.screens.dayplan.DayPlanFragmentNew
import com.ixranix.simplecalculator.calculator.screens.fuelcost.FuelCostFragment
import com.ixranix.simplecalculator.calculator.screens.fuelefficiency.FuelEfficiencyFragment
import com.ixranix.simplecalculator.calculator.screens.general.CalculatorDialogFragment
import com.ixranix.simplecalculator.calculator.screens.home.HomeActivity
import com.ixranix.simplecalculator.calculator.screens.home.HomeAdapter
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment
import com.ixranix.simplecalculator.calculator.screens.loan.LoanDetailFragment
import com.ixranix.simplecalculator.calculator.screens.loan.LoanFragment
import com.ixranix.simplecalculator.calculator.screens.price.PriceFragment
import com.ixranix.simplecalculator.calculator.screens.savingtracker.SavingTrackerFragment
import com.ixranix.simplecalculator.calculator.screens.smarttip.SmartTipFragment
import com.ixranix.simplecalculator.calculator.screens.tax.TaxFragment
import com.ixranix.simplecalculator.calculator.screens.todo.TodoFragment
import com.ixranix.simplecalculator.calculator.screens.water.WaterFragment
import com.ixranix.simplecalculator.calculator.shownFragment
import com.ixranix.simplecalculator.calculator.waitUntil
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The money and everyday tools, each opened by its action and fed through its own keypad. */
@RunWith(RobolectricTestRunner::class)
class MoneyToolsTest {
    /**
     * Launched again before every test, so screens and dialogs do not carry over, although stored
     * data can.
     */
    private lateinit var home: HomeActivity

    @Before
    fun start() {
        home = launchHome().get()
    }

    private inline fun <reified T : Fragment> open(action: Int): T {
        // navigate starts the fragment transaction, and idling 1000 ms lets it finish so that
        // shownFragment is the new screen.
        home.navController.navigate(action)
        idle(1000)
        // With a reified T the cast is checked, so opening the wrong screen fails here with a
        // ClassCastException.
        return home.shownFragment as T
    }

    /**
     * The field's text as a String, so assertEquals can compare it with literal strings.
     */
    private val TextView.shown get() = text.toString()

    /** Taps a keypad key the way a finger does: on its face. */
    private fun press(key: View) {
        key.findViewById<View>(R.id.viewBg).performClick()
        // Idling after every key lets the keypad handle one tap before the next one arrives.
        idle(1000)
    }

    /**
     * Ordered so that digits[d] is the key of digit d.
     */
    private val digits = listOf(
        R.id.bg0, R.id.bg1, R.id.bg2, R.id.bg3, R.id.bg4, R.id.bg5, R.id.bg6, R.id.bg7, R.id.bg8, R.id.bg9
    )

    private fun type(keypad: View, number: String) = number.forEach {
        // Character arithmetic gives the index, for example '7' - '0' = 7. Only digits and '.' are
        // mapped; any other character gives an index outside the list.
        press(keypad.findViewById(if (it == '.') R.id.bgComma else digits[it - '0']))
    }

    /**
     * Taps a field, clears the keypad dialog it opens, types [number] (tapping the unit first when
     * [switchUnit]) and presses "=".
     */
    private fun enter(field: View, number: String, switchUnit: Boolean = false) {
        field.performClick()
        idle()
        // last() takes the dialog the tap just opened, in case an earlier one is still in the
        // fragment list.
        val keypad = home.supportFragmentManager.fragments.filterIsInstance<FuelKeyboardDialogFragment>().last()
        // Clearing first keeps the field's old value from being prefixed to the typed digits.
        press(keypad.viewBinding.bgAC)
        // The unit is switched before typing; textUnit is nullable in the binding, so this throws
        // if the layout lacks it.
        if (switchUnit) keypad.viewBinding.textUnit!!.performClick()
        type(keypad.requireView(), number)
        // "=" ends the entry, and the checks that follow each enter read the field after it.
        press(keypad.viewBinding.bgEqual)
    }

    /** Opens a picker from [field] and confirms its row [index]. */
    private fun pick(field: View, index: Int) {
        field.performClick()
        idle()
        val picker = home.supportFragmentManager.fragments.filterIsInstance<SelectPropertiesDialogFragment>().last()
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so index
        // must be a visible row.
        picker.viewBinding.recyclerValue.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // A row tap only selects; OK applies the choice, and the long idle lets the screen
        // recompute.
        picker.viewBinding.buttonOk.performClick()
        idle(1000)
    }

    /**
     * ShadowToast records toasts, so this reads the text of the most recent one, whichever screen
     * showed it.
     */
    private fun lastToast() = ShadowToast.getTextOfLatestToast()

    /** Adds each (name, credit, grade) through the average screen's add dialog. */
    private fun addSubjects(f: AvgFragment, vararg subjects: Triple<String, String, String>) =
        subjects.forEach { (name, credit, grade) ->
            f.viewBinding.buttonAdd.performClick()
            idle()
            val add = home.supportFragmentManager.fragments.filterIsInstance<AddAvgDialogFragment>().last()
            // The name is set directly, while credit and grade go through the keypad like the
            // other numbers.
            add.viewBinding.etAddSubjectName.setText(name)
            enter(add.viewBinding.etAddCredit, credit)
            enter(add.viewBinding.etAddGrade, grade)
            // OK adds the subject; the next loop turn opens a new dialog for the next triple.
            add.viewBinding.buttonOK.performClick()
            idle()
        }

    /** Picks a currency from the list that [field] opens, found by searching its code. */
    private fun pickCurrency(field: View, code: String) {
        field.performClick()
        idle()
        val currencies = home.supportFragmentManager.fragments.filterIsInstance<SelectCountryDialogFragment>().last()
        // Typing the code filters the list, which may refresh after this call returns.
        currencies.viewBinding.editSearch.setText(code)
        // A lambda, so each call reads row 0 again after the list has been filtered.
        val first = { currencies.viewBinding.recyclerCurrency.findViewHolderForAdapterPosition(0)?.itemView }
        // waitUntil polls until row 0 shows the searched code; its result is asserted, so a
        // timeout fails the test.
        assertTrue(waitUntil { first()?.findViewById<TextView>(R.id.tvLocale)?.text == code })
        first()!!.performClick()
        idle()
    }

    @Test
    fun eachToolOpensFromTheToolList() {
        // The tool list names them by tool id (the home grid's tiles: StartTest).
        val ids = mapOf(
            6 to FuelCostFragment::class, 7 to FuelEfficiencyFragment::class, 10 to TaxFragment::class,
            11 to SavingTrackerFragment::class, 12 to WaterFragment::class, 13 to SmartTipFragment::class,
            14 to AvgFragment::class, 3 to PriceFragment::class,
            // and the converters and planners (calendar and world clock: ToolsTest)
            1 to CurrentcyFragment::class, 8 to TodoFragment::class, 15 to DayPlanFragmentNew::class
        )
        // toMain and then toTool bring up the tool list.
        home.navController.navigate(R.id.toMain)
        home.navController.navigate(R.id.toTool)
        idle(1000)
        // The adapter is read again on each turn, after popBackStack has shown the list again.
        ids.forEach { (id, screen) ->
            val list = home.shownFragment!!.requireView().findViewById<RecyclerView>(R.id.recyclerMenu).adapter as HomeAdapter
            // indexOfFirst gives -1 for a missing id, and currentList[-1] then throws.
            val position = list.currentList.indexOfFirst { it.id == id }
            // Calls the adapter's selection callback directly with the item and its position.
            list.itemSelectListener!!(list.currentList[position], position)
            idle(1000)
            assertEquals(screen, home.shownFragment!!::class)
            // Goes back to the tool list for the next id.
            home.navController.popBackStack()
            idle(1000)
        }
    }

    @Test
    fun loanWithEqualTotalPaymentThenEqualPrincipal() {
        val f = open<LoanFragment>(R.id.toLoan)
        with(f.viewBinding) {
            // The loan currency is changed first, so the totals below carry EUR as their prefix.
            pickCurrency(textUnitLoan, "EUR")
            assertEquals("EUR", textUnitLoan.shown)

            enter(layoutLoan, "12000")
            enter(textRate, "12")
            // With switchUnit the tenor is one year, i.e. 12 monthly terms, and 12 % a year is 1 %
            // a month.
            enter(textTenor, "1", switchUnit = true) // a year
            // Row 0 is equal total payment, row 1 equal principal and row 2 full payment, as these
            // tests use them.
            pick(layoutMethod, 0)
            // Equal total: PMT(1 %, 12, 12000) = 1066.19 a month; the interest of each month,
            // rounded to cents, sums to 794.23 (120 + 110.54 + ... + 10.56).
            assertEquals("EUR 794.23", textTotalInterest.shown)
            assertEquals("EUR 12,794.23", textTotalAmount.shown)

            // Equal principal: 1000 a month, interest 1 % of 12000, 11000, ..., 1000 = 780.
            pick(layoutMethod, 1)
            assertEquals("EUR 780", textTotalInterest.shown)
            assertEquals("EUR 12,780", textTotalAmount.shown)

            // Two interest-only months: 2 × 120, then 1200 a month over ten: 660.
            enter(textInterestTerm, "2")
            // The ten amortised balances sum to 1200 × (10 + 9 + ... + 1) = 66000, and 1 % of that
            // is 660.
            assertEquals("EUR 900", textTotalInterest.shown)
            assertEquals("EUR 12,900", textTotalAmount.shown)

            // The schedule, month by month, on the detail screen.
            buttonDetail.performClick()
            idle(1000)
        }
        with((home.shownFragment as LoanDetailFragment).viewBinding) {
            // One row per month of the 12-month tenor; the detail screen shows grouped amounts
            // without a currency code.
            assertEquals(12, recyclerLoan.adapter!!.itemCount)
            assertEquals("12,000", textCapital.shown)
            assertEquals("900", textInterest.shown)
        }
    }

    @Test
    fun loanRefusesAnInterestOnlyTermLongerThanTheTenorAndCapsTheRate() {
        val f = open<LoanFragment>(R.id.toLoan)
        with(f.viewBinding) {
            // Typed without switchUnit, so the tenor is 12 months.
            enter(textTenor, "12")
            enter(textInterestTerm, "13")
            // 13 exceeds the 12-month tenor, so the field falls back to its click prompt and a
            // toast names the interest term.
            assertEquals(home.getString(R.string.click), textInterestTerm.shown)
            assertTrue(lastToast().startsWith(home.getString(R.string.interest_payment_term)))

            enter(textRate, "150")
            // Rates above 100 are capped at 100, with a warning toast.
            assertEquals("100", textRate.shown)
            assertEquals(home.getString(R.string.warningPercentFuelRemain), lastToast())
        }
    }

    @Test
    fun loanTakesAFractionalTenorAndRelabelsItsTotalsOnACurrencyChange() {
        val f = open<LoanFragment>(R.id.toLoan)
        with(f.viewBinding) {
            enter(layoutLoan, "12000")
            enter(textRate, "12")
            // 2.5 months, from the keypad's calculator.
            textTenor.performClick()
            idle()
            // The keypad's function key opens a calculator popup whose result becomes the tenor.
            press(home.supportFragmentManager.fragments.filterIsInstance<FuelKeyboardDialogFragment>().last().viewBinding.bgFunc)
            val popup = home.supportFragmentManager.findFragmentByTag("popup-calculator") as CalculatorDialogFragment
            listOf("5", "/", "2", "=").forEach {
                // tapKey finds each key by its code in the adapter's list; 5 / 2 = 2.5.
                popup.requireView().findViewById<GridView>(R.id.calGridview).tapKey(popup.adapter.list.map { it.code }, it)
            }
            // The totals read below are labelled USD, the currency before any pick.
            pick(layoutMethod, 2)
            // Full payment: 1 % of 12000 a month, over 2.5 months.
            assertEquals("USD 300", textTotalInterest.shown)

            pickCurrency(textUnitLoan, "EUR")
            // The amounts stay 300 and 12,300 and only their label changes, so no conversion
            // happens.
            assertEquals("EUR 300", textTotalInterest.shown)
            assertEquals("EUR 12,300", textTotalAmount.shown)
        }
    }

    @Test
    fun taxFromTheCostAndBackFromTheTotal() {
        val f = open<TaxFragment>(R.id.toTax)
        with(f.viewBinding) {
            enter(editTaxPercent, "8")
            enter(editCost, "200")
            // 8 % of 200 is 16, giving 216.
            assertEquals("16", editTax.shown)
            assertEquals("216", editTotalPrice.shown)

            enter(editTotalPrice, "324")
            // Working back from the total: 324 / 1.08 = 300 cost, leaving 24 tax.
            assertEquals("24", editTax.shown)
            assertEquals("300", editCost.shown)

            enter(editTaxPercent, "150")
            // On this screen the cap shows as 100.0.
            assertEquals("100.0", editTaxPercent.shown)
            assertEquals(home.getString(R.string.warningPercentFuelRemain), lastToast())
        }
    }

    @Test
    fun taxAmountAtZeroPercentKeepsTheCost() {
        val f = open<TaxFragment>(R.id.toTax)
        with(f.viewBinding) {
            enter(editTaxPercent, "0")
            enter(editCost, "200")
            // At 0 % no cost yields a tax of 5, since cost = tax / rate would divide by zero, so
            // the cost is left at 200.
            enter(editTax, "5")
            assertEquals("200", editCost.shown)
        }
    }

    @Test
    fun tipAndTaxSplitAmongPeople() {
        val f = open<SmartTipFragment>(R.id.toSmartTip)
        with(f.viewBinding) {
            enter(tvInvoiceAmount, "100")
            enter(tvPeopleAmount, "4")
            sAddTip.performClick()
            enter(llTipPercent, "15")
            // The tip is taken on the 100 invoice: 15, for a total of 115, and 115 / 4 = 28.75
            // each.
            assertEquals("15", tvTipAmount.shown)
            assertEquals("USD 115", tvResultFinalAmount.shown)
            assertEquals("USD 28.75", tvResultAmountPerPerson.shown)

            sTipWithoutTax.performClick()
            // The 10 % VAT is also taken on 100 and the tip stays 15: 100 + 15 + 10 = 125, or
            // 31.25 each.
            enter(llVatRate, "10")
            assertEquals("10", tvTaxAmount.shown)
            assertEquals("USD 125", tvResultFinalAmount.shown)
            assertEquals("USD 31.25", tvResultAmountPerPerson.shown)
        }
    }

    @Test
    fun fixedDepositWithSimpleThenMonthlyCompounding() {
        val f = open<SavingTrackerFragment>(R.id.toSavingTracker)
        with(f.viewBinding) {
            enter(textMargin, "10000")
            enter(textRate, "6")
            enter(textTerm, "12")
            // Simple interest: 10000 × 0.5 % × 12.
            assertEquals("USD 600", textAfterTax.shown)
            // Row 1 is monthly compounding.
            pick(layoutCalculation, 1)
            // Monthly: 10000 × (1.005^12 − 1) = 616.778…
            assertEquals("USD 616.778", textAfterTax.shown)
            // The balance is the deposit plus that interest: 10,616.778.
            assertEquals("USD 10,616.778", textBalance.shown)

            enter(textRate, "150")
            assertEquals("100", textRate.shown)
            // This screen warns with its own text, although the cap is the same 100.
            assertEquals(home.getString(R.string.the_maximum_value_is_100), lastToast())
        }
    }

    @Test
    fun savingTermUnitPickedFromItsListRecomputesTheResult() {
        val f = open<SavingTrackerFragment>(R.id.toSavingTracker)
        with(f.viewBinding) {
            enter(textMargin, "10000")
            enter(textRate, "6")
            enter(textTerm, "1")
            // One month: 10000 × 0.5 % = 50.
            assertEquals("USD 50", textAfterTax.shown)
            // Years, picked twice: the term stays a year of 12 months.
            repeat(2) {
                tvUnitTextTerm.performClick()
                idle()
                // Row 0 of the unit popup is years; picking it a second time must not multiply by
                // 12 again, which would give 10000 × 0.5 % × 144 = 7200.
                latestPopupList().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
                idle()
                assertEquals("USD 600", textAfterTax.shown)
            }
        }
    }

    @Test
    fun fuelCostAndFuelEfficiency() {
        with(open<FuelCostFragment>(R.id.toFuelCost).viewBinding) {
            enter(layoutTravelDistance, "100")
            enter(layoutFuelEfficiency, "8")
            enter(layoutGasPrice, "2")
            // 100 km at 8 Km/ℓ is 12.5 ℓ, and at 2 a litre that costs 25.
            assertEquals("USD 25", textResultCost.shown)
            assertEquals("12.5 ℓ", textResultAmount.shown)
            // Fractions with zeros keep their digits: 1,205 km at 100 Km/ℓ and 1 a litre.
            enter(layoutTravelDistance, "1205")
            enter(layoutFuelEfficiency, "100")
            enter(layoutGasPrice, "1")
            assertEquals("USD 12.05", textResultCost.shown)
            assertEquals("12.05 ℓ", textResultAmount.shown)
        }
        // Leaves fuel cost before opening the efficiency screen.
        home.navController.popBackStack()
        with(open<FuelEfficiencyFragment>(R.id.toFuelEfficiency).viewBinding) {
            enter(layoutDistanceBefore, "1000")
            enter(layoutFuelBefore, "20")
            enter(layoutAmountFuel, "30")
            enter(layoutDistanceAfter, "1450")
            // 1450 − 1000 = 450 km over 30 ℓ gives 15.
            assertEquals("15 Km/ℓ", textResult.shown)

            // The odometer after the trip below the one before: no result, a warning.
            enter(layoutDistanceAfter, "900")
            assertEquals(home.getString(R.string.click), textResult.shown)
            assertEquals(home.getString(R.string.warningDistanceAfter), lastToast())
        }
    }

    @Test
    fun unitPricesAreOrdered() {
        val f = open<PriceFragment>(R.id.toPrice)
        val keypad = f.viewBinding.keyboard
        fun fill(field: View, number: String) {
            val t = SystemClock.uptimeMillis()
            // ACTION_DOWN at (1, 1) focuses the field the way a touch does; this screen's keypad
            // sits on the page, not in a dialog, and types into the focused field.
            field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            idle()
            type(keypad, number)
        }
        with(f.viewBinding) {
            fill(editP1, "10"); fill(editQ1, "4")
            fill(editP2, "9"); fill(editQ2, "3")
            fill(editP3, "5"); fill(editQ3, "2")
            assertEquals("2.5", editU1.shown)
            assertEquals("3", editU2.shown)
            // Unit prices are 10 / 4 = 2.5, 9 / 3 = 3 and 5 / 2 = 2.5, so B costs most per unit
            // while A and C tie.
            assertEquals("B>A=C", textResult.shown)
        }
    }

    @Test
    fun unitPriceKeysTakeEveryQuickTap() {
        val f = open<PriceFragment>(R.id.toPrice)
        "500".forEach {
            // Only 100 ms pass between taps, less than press waits, yet all three digits must
            // reach editP1, which takes input here without a touch.
            f.viewBinding.keyboard.findViewById<View>(digits[it - '0']).findViewById<View>(R.id.viewBg).performClick()
            idle(100)
        }
        assertEquals("500", f.viewBinding.editP1.shown)
    }

    @Test
    fun waterFor70KgAndItsDailyReminder() {
        val f = open<WaterFragment>(R.id.toWater)
        with(f.viewBinding) {
            // No weight yet: no amount, so no reminder.
            switchFloating.performClick()
            assertEquals(home.getString(R.string.empty), lastToast())
            assertFalse(switchFloating.isChecked)
            type(keyboard, "70")
            // 70 kg gives 2.1 ℓ a day, or 0.03 ℓ per kg.
            assertEquals("2.1 ℓ/" + home.getString(R.string.day), etAmountOfWater.shown)

            switchFloating.performClick()
            // Robolectric's shadow of the AlarmManager lists what the switch scheduled.
            val alarms = shadowOf(home.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
            assertEquals(1, alarms.size)
            assertEquals(AlarmManager.INTERVAL_DAY, alarms[0].interval)
            val at = Calendar.getInstance().apply { timeInMillis = alarms[0].triggerAtTime }
            // With no time picked, the reminder repeats daily at hour 8 in the default time zone.
            assertEquals(8, at.get(Calendar.HOUR_OF_DAY))
        }
    }

    @Test
    fun waterReminderTimeStaysWhenItsPickerIsConfirmedUnchanged() {
        val f = open<WaterFragment>(R.id.toWater)
        val before = f.viewBinding.tvSelectTime.shown
        f.viewBinding.tvSelectTime.performClick()
        idle()
        // OK is pressed without touching the picker.
        home.supportFragmentManager.fragments.filterIsInstance<TimePickerDialogFragment>().last().viewBinding.btnOK.performClick()
        idle()
        assertEquals(before, f.viewBinding.tvSelectTime.shown)
    }

    @Test
    fun averageTakesASubjectGradedZero() {
        val f = open<AvgFragment>(R.id.toAvg)
        // The stored list outlives a test: start from none, and leave none.
        f.viewModel.clearAvgList()
        // The list updates asynchronously, so waitUntil polls until it is empty.
        assertTrue(waitUntil { f.viewBinding.rvAvg.adapter!!.itemCount == 0 })
        // A grade of 0 is accepted, and its credit still counts toward the sum of 4.
        addSubjects(f, Triple("Maths", "3", "8"), Triple("Art", "1", "0"))
        // (3 × 8 + 1 × 0) / 4 = 6
        assertTrue(waitUntil { f.viewBinding.tvGradeAvg.shown == "6" && f.viewBinding.tvCreditSum.shown == "4" })
        // Cleared again so that the next test finds no subjects.
        f.viewModel.clearAvgList()
        assertTrue(waitUntil { f.viewBinding.rvAvg.adapter!!.itemCount == 0 })
    }

    @Test
    fun averageOfThreeSubjectsIsStoredAndReloaded() {
        var f = open<AvgFragment>(R.id.toAvg)
        // A subject without credits is refused; the dialog stays for a fix.
        f.viewBinding.buttonAdd.performClick()
        idle()
        home.supportFragmentManager.fragments.filterIsInstance<AddAvgDialogFragment>().last().viewBinding.run {
            etAddSubjectName.setText("Music")
            buttonOK.performClick()
            // No credit was entered, so OK shows errorInput and the dialog remains until Cancel.
            assertEquals(home.getString(R.string.errorInput), lastToast())
            buttonCancel.performClick()
        }
        idle()
        addSubjects(f, Triple("Maths", "3", "8"), Triple("Physics", "2", "6"), Triple("Art", "1", "9"))
        // (3 × 8 + 2 × 6 + 1 × 9) / 6 = 7.5
        assertTrue(waitUntil { f.viewBinding.tvGradeAvg.shown == "7.5" })
        // 3 + 2 + 1 credits.
        assertEquals("6", f.viewBinding.tvCreditSum.shown)

        // Leaving and reopening rebuilds the screen, so its three rows and its average must come
        // back from storage.
        home.navController.popBackStack()
        f = open(R.id.toAvg)
        assertTrue(waitUntil { f.viewBinding.rvAvg.adapter!!.itemCount == 3 && f.viewBinding.tvGradeAvg.shown == "7.5" })
    }
}
