/*
 * Drives the unit and currency converter screens through their own keypads, pickers and swap
 * button, checking converted values and labels as displayed. Helpers navigate from the home
 * activity, wait until the second label is filled before typing, type through the keypad binding,
 * and pick rows in RecyclerViews with clickRow. Currency tests first clear the active network so
 * that the screen reads its bundled rates, and two tests recreate the activity while a picker is
 * open to check that it keeps its list and still sets the right side.
 */
package com.ixranix.simplecalculator.calculator.conv

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentFuelKeyboardBinding
import com.ixranix.simplecalculator.calculator.idle
import com.ixranix.simplecalculator.calculator.launchHome
import com.ixranix.simplecalculator.calculator.navController
import com.ixranix.simplecalculator.calculator.screens.currentcy.CurrentcyFragment
import com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs.SelectCurrencyDialogFragment
import com.ixranix.simplecalculator.calculator.screens.home.HomeActivity
import com.ixranix.simplecalculator.calculator.screens.unit.UnitFragment
import com.ixranix.simplecalculator.calculator.screens.unit.dialogs.ListUnitFragment
import com.ixranix.simplecalculator.calculator.screens.unit.dialogs.SelectFromUnitDialogFragment
import com.ixranix.simplecalculator.calculator.screens.unit.dialogs.SelectUnitDialogFragment
import com.ixranix.simplecalculator.calculator.shownFragment
import com.ixranix.simplecalculator.calculator.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Unit and currency converters, typed on their own keypads. */
@RunWith(RobolectricTestRunner::class)
class ConvertersTest {

    /**
     * Only the keys the tests type are mapped (0, 1, 5 and the decimal key); any other character
     * fails at !!.
     */
    private fun FragmentFuelKeyboardBinding.type(keys: String) = keys.forEach { key ->
        mapOf('0' to button0, '1' to button1, '5' to button5, '.' to buttonComma)[key]!!.performClick()
        idle()
    }

    /**
     * The second unit's label is filled asynchronously, so it is waited for as the sign that the
     * screen is ready.
     */
    private fun openUnit(home: HomeActivity): UnitFragment {
        home.navController.navigate(R.id.toUnit); idle()
        val unit = home.shownFragment as UnitFragment
        assertTrue(waitUntil { unit.viewBinding.textUnit2.text.isNotEmpty() })
        return unit
    }

    /** Picks [code] on the "from" picker: a tab per unit group, a list per tab. */
    private fun pickFromUnit(home: HomeActivity, unit: UnitFragment, group: Int, code: String): UnitFragment {
        // Opening the picker makes it the shown fragment.
        unit.viewBinding.lnFromUnit.performClick(); idle()
        val picker = home.shownFragment as SelectFromUnitDialogFragment
        // Moving the pager to the group brings its page into the child fragments so it can be
        // found.
        picker.viewBinding.pager.currentItem = group; idle()
        // More than one page may be alive at once, so the page is chosen by whether its list holds
        // code.
        val page = picker.childFragmentManager.fragments.filterIsInstance<ListUnitFragment>()
            .first { page -> page.list.any { it.code == code } }
        page.viewBinding.recyclerUnit.clickRow(page.list.indexOfFirst { it.code == code })
        // Picking closes the dialog; the converter is read again as the shown fragment.
        return home.shownFragment as UnitFragment
    }

    @Test
    fun unitConverterGivesKilogramsInPoundsAndKilometresInMetres() {
        val home = launchHome().get()
        var unit = openUnit(home)
        // The first pair is kg -> lb.
        assertEquals("kg", unit.viewBinding.textUnit.text.toString())
        assertEquals("lb", unit.viewBinding.textUnit2.text.toString())
        unit.viewBinding.lnKeyboard.type("1")
        assertEquals("1", unit.viewBinding.editValue.text.toString())
        assertTrue(unit.viewBinding.editValue2.text.toString(), unit.viewBinding.editValue2.text.startsWith("2.2"))
        // 11.023 lb: a fraction that starts with 0 keeps its digits.
        unit.viewBinding.lnKeyboard.buttonAC.performClick(); idle()
        unit.viewBinding.lnKeyboard.type("5")
        assertEquals("11.0231131092438785", unit.viewBinding.editValue2.text.toString())

        // A source from another group brings a target of its own group.
        unit = pickFromUnit(home, unit, 1, "km")
        waitUntil { unit.viewBinding.textUnit.text.toString() == "km" }
        assertEquals("m", unit.viewBinding.textUnit2.text.toString())
        unit.viewBinding.lnKeyboard.buttonAC.performClick(); idle()
        unit.viewBinding.lnKeyboard.type("5")
        // 5 km is 5000 m, shown with a grouping comma.
        assertEquals("5,000", unit.viewBinding.editValue2.text.toString())
    }

    @Test
    fun unitPickerPagesKeepTheirUnitsWhenTheScreenIsRebuilt() {
        val screen = launchHome()
        openUnit(screen.get()).viewBinding.lnFromUnit.performClick(); idle()
        // Recreated while the picker is open: the restored pages must rebuild their lists.
        val home = screen.recreate().get().also { idle() }
        val picker = home.shownFragment as SelectFromUnitDialogFragment
        val page = picker.childFragmentManager.fragments.filterIsInstance<ListUnitFragment>().first()
        assertTrue(page.list.any { it.code == "g" })
        // kg, the current source, stays marked as selected on the rebuilt page.
        assertEquals("kg", page.selected?.code)
        // The adapter shows as many rows as the page's list holds.
        assertEquals(page.list.size, page.viewBinding.recyclerUnit.adapter!!.itemCount)
    }

    @Test
    fun daysInHoursKeepBothDecimalsOfTheInput() {
        val home = launchHome().get()
        var unit = openUnit(home)
        unit = pickFromUnit(home, unit, 4, "d")
        waitUntil { unit.viewBinding.textUnit.text.toString() == "d" }
        assertEquals("h", unit.viewBinding.textUnit2.text.toString())
        // 24 is no power of ten: 1.01 d is 24.24 h, not 24.2.
        unit.viewBinding.lnKeyboard.type("1.01")
        assertEquals("24.24", unit.viewBinding.editValue2.text.toString())
    }

    @Test
    fun squareMilesToSquareInchesUseTheExactFactorAndSwapTurnsThePairAround() {
        val home = launchHome().get()
        var unit = openUnit(home)
        unit = pickFromUnit(home, unit, 2, "mi2")
        waitUntil { unit.viewBinding.textUnit.text.toString() == "mi2" }
        // The target picker lists the other units of the group.
        unit.viewBinding.lnToUnit.performClick(); idle()
        // Found by type; single() fails if more than one such dialog is open.
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<SelectUnitDialogFragment>().single()
        dialog.viewBinding.recyclerUnit.clickRow(dialog.list.indexOfFirst { it.code == "in2" })
        assertEquals("in2", unit.viewBinding.textUnit2.text.toString())
        // 63360² exactly, not the quotient of the two table factors.
        unit.viewBinding.lnKeyboard.type("1")
        // 63360 inches in a mile, squared: 63360 × 63360 = 4,014,489,600.
        assertEquals("4,014,489,600", unit.viewBinding.editValue2.text.toString())

        // Swap exchanges the source and target labels.
        unit.viewBinding.cardSwap.performClick(); idle()
        assertEquals("in2 mi2", "${unit.viewBinding.textUnit.text} ${unit.viewBinding.textUnit2.text}")
    }

    /** With no network, so that it reads the bundled rates. */
    private fun openCurrencyOffline(): ActivityController<HomeActivity> {
        val context = RuntimeEnvironment.getApplication()
        // The device is made to look offline before the screen starts, since it reads the network
        // state on opening.
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val controller = launchHome()
        controller.get().navController.navigate(R.id.toCurrentCy); idle()
        val currency = controller.get().shownFragment as CurrentcyFragment
        // The second currency's label is filled asynchronously, so it is waited for before the
        // test goes on.
        assertTrue(waitUntil { currency.viewBinding.textCurrency2.text.isNotEmpty() })
        return controller
    }

    /** Picks [code] in the open currency list. */
    private fun chooseCurrency(home: HomeActivity, code: String) {
        // The list dialog is found by its tag; row positions index into filterList, the list as
        // currently shown.
        val dialog = home.supportFragmentManager.findFragmentByTag("select_currency") as SelectCurrencyDialogFragment
        dialog.viewBinding.recyclerCurrency.clickRow(dialog.filterList.indexOfFirst { it.code == code })
    }

    @Test
    fun currencyConverterUsesTheBundledRatesOffline() {
        val home = openCurrencyOffline().get()
        val currency = home.shownFragment as CurrentcyFragment
        fun pick(from: View, code: String) {
            from.performClick(); idle()
            chooseCurrency(home, code)
        }
        pick(currency.viewBinding.lnFromCurrency, "USD")
        pick(currency.viewBinding.lnToCurrency, "EUR")
        assertEquals("USD", currency.viewBinding.textCurrency.text.toString())
        assertEquals("EUR", currency.viewBinding.textCurrency2.text.toString())
        currency.viewBinding.lnKeyboard.type("100")
        // data_response quotes USDEUR at 0.9455.
        assertEquals("94.55", currency.viewBinding.editValue2.text.toString())
        assertEquals("1 USD ≈ 0.9455 EUR", currency.viewBinding.tvHorizonDescription.text.toString())
        // A rate below 0.01 keeps its digits (149.8 / 25345).
        pick(currency.viewBinding.lnFromCurrency, "VND")
        pick(currency.viewBinding.lnToCurrency, "JPY")
        // The cross rate is shown to 8 decimal places rather than cut to two.
        assertEquals("1 VND ≈ 0.00591044 JPY", currency.viewBinding.tvHorizonDescription.text.toString())
    }

    @Test
    fun currencyPickerRecreatedWithItsActivityStillSetsItsSide() {
        val controller = openCurrencyOffline()
        (controller.get().shownFragment as CurrentcyFragment).viewBinding.lnToCurrency.performClick(); idle()
        // The target picker is open across recreation; the restored dialog must still set the
        // target side, so JPY lands in textCurrency2.
        controller.recreate(); idle()
        val home = controller.get()
        chooseCurrency(home, "JPY"); idle()
        assertEquals("JPY", (home.shownFragment as CurrentcyFragment).viewBinding.textCurrency2.text.toString())
    }
}

/** Clicks the row at [position], scrolled into view first. */
fun RecyclerView.clickRow(position: Int) {
    // scrollToPosition lays the row out so that findViewHolderForAdapterPosition can find it; !!
    // fails if the row is still not laid out.
    scrollToPosition(position); idle()
    findViewHolderForAdapterPosition(position)!!.itemView.performClick(); idle()
}
