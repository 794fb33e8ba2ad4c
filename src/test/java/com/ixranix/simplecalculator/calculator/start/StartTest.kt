/*
 * Drives the opening flow under Robolectric by starting each activity the app queues, using the
 * intent it queued, and then tapping the views that move the flow on. The `next` helper checks
 * that the queued intent names the expected class and builds that activity, so every step fails at
 * the first wrong screen. `tapLanguage` and the one-argument `findViewsWithText` find a row by its
 * visible text and climb to a clickable parent. Tests share the default locale and `LangData`'s
 * current language, which `@After` restores so test order does not matter; `SPUtils` flags saved
 * before the splash choose its path.
 */
package com.ixranix.simplecalculator.calculator.start

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.calc.openCalculator
import com.ixranix.simplecalculator.calculator.calc.shownResult
import com.ixranix.simplecalculator.calculator.calc.tap
import com.ixranix.simplecalculator.calculator.idle
import com.ixranix.simplecalculator.calculator.launchHome
import com.ixranix.simplecalculator.calculator.navController
import com.ixranix.simplecalculator.calculator.screens.general.GeneralFragment
import com.ixranix.simplecalculator.calculator.screens.home.HomeActivity
import com.ixranix.simplecalculator.calculator.screens.home.HomeAdapter
import com.ixranix.simplecalculator.calculator.screens.home.HomeFragment
import com.ixranix.simplecalculator.calculator.screens.home.homeSupportFragmentManager
import com.ixranix.simplecalculator.calculator.screens.language.LFO2Activity
import com.ixranix.simplecalculator.calculator.screens.language.LangData
import com.ixranix.simplecalculator.calculator.screens.language.LanguageActivity
import com.ixranix.simplecalculator.calculator.screens.onboard.OnboardNewActivity
import com.ixranix.simplecalculator.calculator.screens.splash.SplashActivity
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeDialogFragment
import com.ixranix.simplecalculator.calculator.shownFragment
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.Locale

/** The start of the program: splash, language, onboarding, the home hub and its language. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read when the test instance is created, before the test body changes anything, so it is the
     * default the test began with.
     */
    private val locale = Locale.getDefault()

    @After
    fun restoreLanguage() {
        // The language is process-wide: later tests start in English.
        Locale.setDefault(locale)
        // `first` throws `NoSuchElementException` if no entry in `langList` has the code `en`.
        LangData.currentLanguage.value = LangData.langList.first { it.langCode == "en" }
    }

    /** Starts the activity that the program asked for last, as the system would. */
    private fun <T : Activity> next(type: Class<T>): T {
        // The result of `waitUntil` is asserted, so a flow that never starts another screen fails
        // here and not later on a null intent.
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        // `nextStartedActivity` removes the intent from the queue, so a later `next` call sees
        // only activities started after this one.
        val intent = shadowOf(app).nextStartedActivity
        // Compares fully qualified class names, so a wrong screen fails with both names in the
        // message.
        assertEquals(type.name, intent.component?.className)
        // `setup` takes the activity through create, start, resume and visible; `idle` then runs
        // posted work before the caller reads any views.
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Taps a language row by its shown name. */
    private fun Activity.tapLanguage(name: String) {
        // Starts at the view whose text matches and walks up its parents; `first` throws if no
        // view on the way up has a click listener.
        val row = generateSequence(window.decorView.findViewsWithText(name)) { it.parent as? View }
            .first { it.hasOnClickListeners() }
        row.performClick()
        idle()
    }

    /**
     * `single` throws when the text is missing or shown more than once, so each language name must
     * appear exactly once on screen.
     */
    private fun View.findViewsWithText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()

    @Test
    fun firstRunGoesFromSplashThroughLanguageAndThreeOnboardingPagesToHomeInThePickedLanguage() {
        // With no `SPUtils` flags saved, the splash is expected to queue the language screen
        // `LFO2Activity`.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val language = next(LFO2Activity::class.java)
        language.tapLanguage("Français")
        // The apply control is searched for inside `header1`, so the `imgChooseLanguage` in that
        // header is the one tapped.
        language.findViewById<View>(R.id.header1).findViewById<View>(R.id.imgChooseLanguage).performClick()

        val page1 = next(OnboardNewActivity::class.java)
        val titles = mutableListOf(page1.text(R.id.tvTitle))
        page1.findViewById<View>(R.id.tvRight).performClick()
        // Back on page 2 returns to page 1, which goes on again.
        val back = next(OnboardNewActivity::class.java)
        back.findViewById<View>(R.id.buttonLeft).performClick()
        assertTrue(back.isFinishing)
        // An empty queue shows that back only finished page 2; page 1 was never destroyed, so its
        // own button is tapped again.
        assertNull(shadowOf(app).peekNextStartedActivity())
        page1.findViewById<View>(R.id.tvRight).performClick()
        val page2 = next(OnboardNewActivity::class.java)
        titles += page2.text(R.id.tvTitle)
        // A swipe to the left is Next.
        val pages = page2.findViewById<View>(R.id.lnOnboard)
        // All three events share this down time and are 20 ms apart: x goes 900, 500, 100 at a
        // fixed y of 500, an 800-pixel move to the left in 40 ms.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 900f, MotionEvent.ACTION_MOVE to 500f, MotionEvent.ACTION_UP to 100f)
            .forEachIndexed { i, (action, x) ->
                pages.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, x, 500f, 0))
            }
        val page3 = next(OnboardNewActivity::class.java)
        titles += page3.text(R.id.tvTitle)
        assertEquals(app.getString(R.string.start), page3.text(R.id.tvRight))
        // Three distinct titles show that each step reached a new page and never repeated one.
        assertEquals(3, titles.distinct().size)
        page3.findViewById<View>(R.id.tvRight).performClick()

        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        // Peeked, not taken, so `next` below can still take the intent; `CLEAR_TASK` drops the
        // language and onboarding screens from under home.
        assertTrue(shadowOf(app).peekNextStartedActivity().flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val home = next(HomeActivity::class.java)
        assertTrue(home.shownFragment is HomeFragment)
        // Reads the locale from home's resource configuration, which shows that the French pick
        // reached the screen itself.
        assertEquals("fr", home.resources.configuration.locales[0].language)

        // The calculator writes 1234.5 with French separators.
        home.findViewById<View>(R.id.layoutCalculator).performClick()
        assertTrue(waitUntil { home.shownFragment is GeneralFragment })
        val calculator = home.shownFragment as GeneralFragment
        // The keys enter 999 + 235.5, which gives 1234.5; the expected text groups thousands with
        // a dot and uses a comma for decimals.
        calculator.tap("9", "9", "9", "+", "2", "3", "5", ".", "5", "=")
        assertEquals("1.234,5", calculator.shownResult)
    }

    @Test
    fun laterRunGoesFromSplashToHome() {
        // What the first run leaves: a saved language, and home reached once.
        SPUtils.saveFirstTimeLanguageLaunched(app)
        SPUtils.saveFirstTimeLaunched(app)
        // With both flags saved, the splash must go straight to home with no language or
        // onboarding screen between.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val home = next(HomeActivity::class.java)
        assertTrue(home.shownFragment is HomeFragment)
    }

    @Test
    fun languageChosenInSettingsIsAppliedToTheApp() {
        val home = launchHome().get()
        // Navigates by destination id instead of through the drawer.
        home.navController.navigate(R.id.settingFragment)
        idle()
        home.findViewById<View>(R.id.layoutLanguage).performClick()
        // Peeked and kept, so the same settings intent can open the language screen a second time
        // below.
        val intent = shadowOf(app).peekNextStartedActivity()
        // Apply without a pick keeps the language that the screen shows as chosen.
        next(LanguageActivity::class.java).findViewById<View>(R.id.buttonApply).performClick()
        next(HomeActivity::class.java)
        // `restoreLanguage` leaves English as the current language, so that is what an apply with
        // no pick saves.
        assertEquals("en", SPUtils.getCurrentLang(app))

        // A fresh language screen built from the intent the settings screen sent.
        val language = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        language.tapLanguage("Deutsch")
        language.findViewById<View>(R.id.buttonApply).performClick()
        // Apply finishes the language screen as well as starting home.
        assertTrue(language.isFinishing)
        val german = next(HomeActivity::class.java)
        assertEquals("de", german.resources.configuration.locales[0].language)
    }

    @Test
    fun homeOpensTheDrawerAndEachGridTileItsScreen() {
        val home = launchHome().get()
        home.findViewById<View>(R.id.imageMenu).performClick()
        // Robolectric draws nothing: the drawer slides on computeScroll, called here as drawing would.
        val drawer = home.findViewById<DrawerLayout>(R.id.drawerLayout)
        // `waitUntil` runs the lambda again on each poll, so every call to `computeScroll` moves
        // the slide one more step until the drawer reports open.
        assertTrue(waitUntil { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) })

        // Tiles ignore taps less than a second apart (on the clock since boot).
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        val grid = home.findViewById<RecyclerView>(R.id.recyclerMenu)
        // Matches tiles by title in home's current locale and scrolls so a view holder is bound;
        // `indexOfFirst` gives -1 for a missing title, and `!!` then fails.
        fun tile(title: Int): View {
            val position = (grid.adapter as HomeAdapter).currentList.indexOfFirst { it.title == home.getString(title) }
            grid.scrollToPosition(position)
            idle()
            return grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.viewBg)
        }
        val expected = mapOf(
            R.string.fuel_costs to "FuelCostFragment", R.string.date to "DayPlanFragmentNew",
            R.string.fuel_efficiency to "FuelEfficiencyFragment", R.string.todo to "TodoFragment",
            R.string.world_time to "WorldTimeFragment", R.string.sales_tax to "TaxFragment",
            R.string.saving to "SavingTrackerFragment", R.string.drink_water to "WaterFragment",
            R.string.tip to "SmartTipFragment", R.string.medium_score to "AvgFragment",
            R.string.unit_price to "PriceFragment"
        )
        expected.forEach { (title, screen) ->
            idle(1100)
            tile(title).performClick()
            // The expected class name is the assertion message, which names the tile that failed.
            assertTrue(screen, waitUntil { home.shownFragment?.javaClass?.simpleName == screen })
            // Going back to `HomeFragment` puts the grid on screen again for the next tile.
            home.navController.popBackStack()
            idle()
        }
        // Loan is for subscribers: unpaid, the tile offers the subscription instead.
        idle(1100)
        tile(R.string.loan).performClick()
        idle()
        // The dialog is found by its tag in the manager from `homeSupportFragmentManager`, while
        // home stays the shown fragment.
        assertTrue(homeSupportFragmentManager?.findFragmentByTag("SubscribeDialogFragment") is SubscribeDialogFragment)
        assertTrue(home.shownFragment is HomeFragment)
    }
}
