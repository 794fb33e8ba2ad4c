/*
 * A Robolectric test of the world clock. Building the splash seeds three cities, and the home
 * activity then navigates to the clock list. The test searches in the add screen and picks a city,
 * checks that city's local time, then deletes another city through the delete dialog. The helpers
 * read every row of the list through its view holders and collect the city titles into a set. Each
 * test runs with the default zone set to Europe/Berlin, restored afterwards, and with all tables
 * cleared first.
 */
package com.ixranix.simplecalculator.calculator.conv

import android.view.View
import android.widget.TextView
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.database.AppDatabase
import com.ixranix.simplecalculator.calculator.idle
import com.ixranix.simplecalculator.calculator.launchHome
import com.ixranix.simplecalculator.calculator.navController
import com.ixranix.simplecalculator.calculator.screens.delete.DeleteDialogFragment
import com.ixranix.simplecalculator.calculator.screens.splash.SplashActivity
import com.ixranix.simplecalculator.calculator.screens.worldtime.AddWorldTimeFragment
import com.ixranix.simplecalculator.calculator.screens.worldtime.WorldTimeFragment
import com.ixranix.simplecalculator.calculator.shownFragment
import com.ixranix.simplecalculator.calculator.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/** World clock: the cities the splash seeds, one added from the list, one deleted. */
@RunWith(RobolectricTestRunner::class)
class WorldTimeTest {
    private val zone = TimeZone.getDefault()

    @Before
    fun setZone() = TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** The database outlives a test (one instance per process): start each test empty. */
    @Before
    fun emptyDatabase() = AppDatabase(RuntimeEnvironment.getApplication()).clearAllTables()

    /**
     * Reads every adapter position through its view holder. Each row must be laid out, or the !!
     * throws.
     */
    private fun WorldTimeFragment.rows(): List<View> = viewBinding.recyclerTime.let { list ->
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * A set, so the row order does not matter.
     */
    private fun WorldTimeFragment.cities() = rows().map { it.text(R.id.textTitle) }.toSet()

    @Test
    fun cityAddedFromTheListShowsItsLocalTimeAndOneIsDeleted() {
        // Building the splash seeds the starting cities: New York, Abuja and Acapulco.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val home = launchHome().get()
        home.navController.navigate(R.id.toWorldTime); idle()
        var clock = home.shownFragment as WorldTimeFragment
        assertTrue(waitUntil { clock.cities() == setOf("New York", "Abuja", "Acapulco") })

        clock.viewBinding.buttonAdd.performClick(); idle()
        val add = home.shownFragment as AddWorldTimeFragment
        // Cities already on the clock are not offered again.
        add.viewBinding.editName.setText("acapulco"); idle()
        assertTrue(waitUntil { add.viewBinding.recyclerTime.adapter!!.itemCount == 0 })
        add.viewBinding.editName.setText("delhi"); idle()
        assertTrue(waitUntil { add.viewBinding.recyclerTime.adapter!!.itemCount == 1 })
        // Choosing the only match adds it and goes back to the clock list.
        add.viewBinding.recyclerTime.clickRow(0)

        // Read again, because the clock screen shown now is a new instance.
        clock = home.shownFragment as WorldTimeFragment
        assertTrue(waitUntil { "New Delhi" in clock.cities() })
        // India is 5:30 ahead of UTC, whatever the device's own zone.
        val india = SimpleDateFormat("HH:mm").apply { timeZone = TimeZone.getTimeZone("GMT+05:30") }
        // The clock is read before and after the row's text, so a minute change in between is
        // still accepted.
        val before = india.format(Date())
        val shown = clock.rows().first { it.text(R.id.textTitle) == "New Delhi" }.text(R.id.textTime)
        assertTrue(shown, shown == before || shown == india.format(Date()))

        // Tapping a city's row opens the delete confirmation for that city.
        clock.rows().first { it.text(R.id.textTitle) == "Abuja" }.performClick(); idle()
        home.supportFragmentManager.fragments.filterIsInstance<DeleteDialogFragment>().single().viewBinding.buttonDelete.performClick()
        assertTrue(waitUntil { clock.cities() == setOf("New York", "Acapulco", "New Delhi") })
    }
}
