/*
 * Robolectric tests that drive the home activity to the calendar and day-plan screens, tap views,
 * confirm date pickers and check the text shown. There are two kinds of picker, so there are two
 * helpers. One finds the app's own DatePickerDialogFragment by its "date_picker" tag. The other
 * takes the framework DatePickerDialog from ShadowDialog. Before each test the default zone is set
 * to GMT+07:00 and all tables are cleared, and afterwards the zone is restored. An idle() follows
 * every tap so that queued main-thread work has run before anything is read.
 */
package com.ixranix.simplecalculator.calculator.conv

import android.app.DatePickerDialog
import android.content.DialogInterface
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.database.AppDatabase
import com.ixranix.simplecalculator.calculator.idle
import com.ixranix.simplecalculator.calculator.launchHome
import com.ixranix.simplecalculator.calculator.latestPopupList
import com.ixranix.simplecalculator.calculator.navController
import com.ixranix.simplecalculator.calculator.screens.calendar.CalendarFragment
import com.ixranix.simplecalculator.calculator.screens.calendar.DatePickerDialogFragment
import com.ixranix.simplecalculator.calculator.screens.dayplan.CreateEditDayPlanDialogFragment
import com.ixranix.simplecalculator.calculator.screens.dayplan.DayPlanDetailDialogFragment
import com.ixranix.simplecalculator.calculator.screens.dayplan.DayPlanFragment
import com.ixranix.simplecalculator.calculator.screens.dayplan.DayPlanFragmentNew
import com.ixranix.simplecalculator.calculator.screens.dayplan.DayPlanMenuDialogFragment
import com.ixranix.simplecalculator.calculator.screens.delete.DeleteDialogFragment
import com.ixranix.simplecalculator.calculator.screens.home.HomeActivity
import com.ixranix.simplecalculator.calculator.shownFragment
import com.ixranix.simplecalculator.calculator.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.TimeZone

/** Lunar calendar, days between dates and the day planner. */
@RunWith(RobolectricTestRunner::class)
class DatesTest {
    /**
     * Read when the test instance is built, before setZone runs, so it holds the zone the runner
     * started with and restoreZone can put it back.
     */
    private val zone = TimeZone.getDefault()

    /**
     * A fixed zone makes the days built from Calendar.getInstance() and the weekday names in the
     * expected strings the same on any machine.
     */
    @Before
    fun setZone() = TimeZone.setDefault(TimeZone.getTimeZone("GMT+07:00"))

    /**
     * TimeZone.setDefault is JVM-wide, so without this the GMT+07:00 zone would carry over into
     * later test classes.
     */
    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** The database outlives a test (one instance per process): start each test empty. */
    @Before
    fun emptyDatabase() = AppDatabase(RuntimeEnvironment.getApplication()).clearAllTables()

    /** OK on the app's date picker, after moving it to [day]/[month]/[year] unless null. */
    private fun HomeActivity.pick(year: Int? = null, month: Int = 1, day: Int = 1) {
        // Precondition: a tap must already have shown the picker under this tag, or the cast
        // fails.
        val picker = supportFragmentManager.findFragmentByTag("date_picker") as DatePickerDialogFragment
        // Month is 1-based here and converted to Calendar's 0-based month, so pick(2024, 2, 10)
        // sets Calendar month 1, February. With year null the picker keeps the date it opened at.
        if (year != null) picker.viewBinding.datePicker.selectDate(Calendar.getInstance().apply { set(year, month - 1, day) })
        // Runs the OK callback before the caller reads the fragment's fields.
        picker.viewBinding.btnOK.performClick(); idle()
    }

    /** OK on the framework's date dialog, set to [day]/[month]/[year]. */
    private fun pickSystemDate(year: Int, month: Int, day: Int) {
        // Takes the most recently created dialog, so the framework date picker must be the last
        // dialog opened.
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog.updateDate also takes a 0-based month, hence month - 1.
        dialog.updateDate(year, month - 1, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
    }

    /**
     * Joins the three lunar fields as day/month/year. A leap month shows as "2+" in the month
     * field, for example "1/2+/2023".
     */
    private fun CalendarFragment.lunar() = viewBinding.run { "${editDay.text}/${editMonth.text}/${editYear.text}" }

    @Test
    fun lunarCalendarConvertsBothWays() {
        val home = launchHome().get()
        home.navController.navigate(R.id.toCalendar); idle()
        val calendar = home.shownFragment as CalendarFragment
        // Solar 10 February 2024 is the lunar new year.
        calendar.viewBinding.textContentSunCalendar.performClick(); idle()
        // The solar picker is set to 10 February 2024.
        home.pick(2024, 2, 10)
        assertEquals("1/1/2024", calendar.lunar())
        // Lunar 15/1/2024, typed into the lunar fields, is solar 24 February.
        calendar.viewBinding.rnDays.performClick(); idle()
        // The same picker now takes lunar values: day 15 of lunar month 1 in 2024.
        home.pick(2024, 1, 15)
        // The result is written back in the solar field as weekday, day, month name and year.
        assertEquals("Saturday, 24 February 2024", calendar.viewBinding.textContentSunCalendar.text.toString())
    }

    @Test
    fun leapMonthIsMarkedAndItsFieldsOpenAtTheShownLunarDate() {
        val home = launchHome().get()
        home.navController.navigate(R.id.toCalendar); idle()
        val calendar = home.shownFragment as CalendarFragment
        // 2023 repeats its second month from 22 March.
        calendar.viewBinding.textContentSunCalendar.performClick(); idle()
        home.pick(2023, 3, 22)
        assertEquals("1/2+/2023", calendar.lunar())
        // The lunar picker opens at day 1 of month 2 and, confirmed unmoved, reads it as the
        // ordinary month 2 (a picker has no leap months): solar 20 February.
        calendar.viewBinding.rnDays.performClick(); idle()
        // No arguments, so the picker is only confirmed, still at the day 1 of month 2 it opened
        // with.
        home.pick()
        assertEquals("Monday, 20 February 2023", calendar.viewBinding.textContentSunCalendar.text.toString())
    }

    @Test
    fun leapMonthShownInLunarToSolarModeOutlivesAVisitElsewhere() {
        val home = launchHome().get()
        home.navController.navigate(R.id.toCalendar); idle()
        val calendar = home.shownFragment as CalendarFragment
        // Two swaps lead to lunar-to-solar mode; a solar day picked there is shown in lunar too.
        repeat(2) { calendar.viewBinding.cardSwap.performClick(); idle() }
        calendar.viewBinding.textContentSunCalendar.performClick(); idle()
        home.pick(2023, 3, 22)
        assertEquals("1/2+/2023", calendar.lunar())
        // Back on the screen, the mode is shown again from the leap month, without a crash.
        var crash: Throwable? = null
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crash = e }
        try {
            // Leaving for the day-plan screen and popping back makes the calendar build its view
            // again from the saved leap-month state.
            home.navController.navigate(R.id.toDayPlan); idle(1000)
            home.navController.popBackStack(); idle()
        } finally {
            // Restored in finally so the recording handler never stays installed after this test.
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        assertEquals(null, crash)
        // Checks that the pop returned to the calendar screen.
        assertTrue(home.shownFragment is CalendarFragment)
    }

    @Test
    fun daysBetweenTwoDates() {
        val home = launchHome().get()
        home.navController.navigate(R.id.toDayPlan); idle(1000)
        val days = home.shownFragment as DayPlanFragmentNew
        days.viewBinding.textFrom.performClick(); idle()
        // From 31 January 2024 to 1 March 2024.
        pickSystemDate(2024, 1, 31)
        days.viewBinding.textTo.performClick(); idle()
        pickSystemDate(2024, 3, 1)
        days.viewBinding.run {
            assertEquals("January 31, 2024", textFromValue.text.toString())
            // The difference is shown split into years, months and days: 0 years, 1 month and 1
            // day for these two dates.
            assertEquals("0 1 1", "${textYears.text} ${textMonths.text} ${textDays.text}")
        }
        // A "to" date before the "from" date is refused and the picker opens again.
        idle(1000)
        days.viewBinding.textTo.performClick(); idle()
        // 1 December 2023 is earlier than the "from" date, 31 January 2024.
        pickSystemDate(2023, 12, 1)
        assertEquals(days.getString(R.string.please_enter_to_date_greater_than_from_date), ShadowToast.getTextOfLatestToast())
        // The refused date is not stored, so the field still shows the earlier "to" date.
        assertEquals("March 1, 2024", days.viewBinding.textToValue.text.toString())
        // The latest dialog is now the reopened picker, and it is showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * Returns the last fragment of type T in the activity's fragment manager, which is the most
     * recently added dialog of that type. reified is needed for filterIsInstance. It throws
     * NoSuchElementException if no such fragment is attached.
     */
    private inline fun <reified T> HomeActivity.dialog(): T = supportFragmentManager.fragments.filterIsInstance<T>().last()

    /**
     * Counts the adapter's items, not the views laid out on screen.
     */
    private fun DayPlanFragment.rows() = viewBinding.recyclerPlan.adapter!!.itemCount

    @Test
    fun dayPlanIsCreatedEditedAndDeleted() {
        val home = launchHome().get()
        // The plan list is added straight into the content container rather than reached by
        // navigation. commitNow attaches it at once, so viewBinding can be used on the next line.
        val plans = DayPlanFragment()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, plans).commitNow(); idle()

        plans.viewBinding.buttonAdd.performClick(); idle()
        home.dialog<CreateEditDayPlanDialogFragment>().viewBinding.run {
            editName.setText("Trip")
            editContent.setText("Pack the bags")
            textDate.performClick(); idle()
            // A day far in the future, 15 January 2030.
            pickSystemDate(2030, 1, 15)
            buttonOk.performClick(); idle()
        }
        // The save does not finish within idle(), so the test polls the row count instead of
        // checking it once.
        assertTrue(waitUntil { plans.rows() == 1 })
        // A lambda, so each call looks up the view holder at position 0 again after the list has
        // been redrawn.
        val row = { plans.viewBinding.recyclerPlan.findViewHolderForAdapterPosition(0)!!.itemView }
        assertEquals("Trip", row().findViewById<android.widget.TextView>(R.id.textTitle).text.toString())

        // Detail -> menu -> edit, prefilled with the plan.
        row().performClick(); idle()
        home.dialog<DayPlanDetailDialogFragment>().viewBinding.run {
            assertEquals("Pack the bags", textRememberBoard.text.toString())
            // 15 January 2030 falls on a Tuesday.
            assertEquals("Tuesday, January 15, 2030", textDayPlanner.text.toString())
            buttonMenu.performClick(); idle()
        }
        // Edit opens a second create/edit dialog; dialog() returns the newest one, which is
        // prefilled from the plan.
        home.dialog<DayPlanMenuDialogFragment>().viewBinding.layoutEdit.performClick(); idle()
        home.dialog<CreateEditDayPlanDialogFragment>().viewBinding.run {
            assertEquals("Trip", editName.text.toString())
            editName.setText("Holiday")
            buttonOk.performClick(); idle()
        }
        assertTrue(waitUntil { row().findViewById<android.widget.TextView>(R.id.textTitle).text.toString() == "Holiday" })

        // Detail -> menu -> delete, confirmed.
        row().performClick(); idle()
        home.dialog<DayPlanDetailDialogFragment>().viewBinding.buttonMenu.performClick(); idle()
        home.dialog<DayPlanMenuDialogFragment>().viewBinding.layoutDelete.performClick(); idle()
        // Confirming the delete dialog removes the plan, and the list should drop to zero rows.
        home.dialog<DeleteDialogFragment>().viewBinding.buttonDelete.performClick(); idle()
        assertTrue(waitUntil { plans.rows() == 0 })
    }

    @Test
    fun planDetailCountsDaysBeforeOrAfterThePlannedDay() {
        val home = launchHome().get()
        // The detail dialog is built directly and its entity is filled before show, so the view is
        // bound from these values.
        val detail = DayPlanDetailDialogFragment()
        detail.entity.nameDay = "Trip"
        // Calendar month 0 is January. set() keeps the current time of day, which does not change
        // the days counted.
        detail.entity.dayPlanner = Calendar.getInstance().apply { set(2030, 0, 15) }.timeInMillis
        detail.show(home.supportFragmentManager, null); idle()
        // An offset of 20 days from the planned day.
        detail.viewBinding.editNumDay.setText("20"); idle()
        // The choice of before/after is a popup of two entries.
        detail.viewBinding.textRemainAgo.performClick(); idle()
        val list = latestPopupList()
        assertEquals(2, list.adapter!!.itemCount)
        // Entry 0: 15 January 2030 plus 20 days. January has 31 days, so the 35th runs over to 4
        // February, a Monday.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); idle()
        assertEquals(detail.getString(R.string.dayBefore), detail.viewBinding.textRemainAgo.text.toString())
        assertEquals("Monday, February 4, 2030", detail.viewBinding.textDayResult.text.toString())
        detail.viewBinding.textRemainAgo.performClick(); idle()
        // Entry 1: 15 January 2030 minus 20 days. Fifteen days back is 31 December and five more
        // is 26 December 2029, a Wednesday.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick(); idle()
        assertEquals(detail.getString(R.string.dayAfter), detail.viewBinding.textRemainAgo.text.toString())
        assertEquals("Wednesday, December 26, 2029", detail.viewBinding.textDayResult.text.toString())
    }
}
