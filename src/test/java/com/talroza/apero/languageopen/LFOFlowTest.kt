/*
 * Robolectric tests that run the sample activity's language flow and follow its nav host. A tap on
 * the first screen leads to a select screen, and each Done moves one step further: to an access
 * screen, or, for a language with variants, on to a localization screen with its own select and
 * access steps. Each test builds a fresh activity. screen() idles the main looper and returns the
 * nav host's current fragment, and the last Done must finish the activity with RESULT_OK and the
 * chosen code as an extra.
 */
package com.talroza.apero.languageopen

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.talroza.apero.languageopen.language.BaseLFOFragment
import com.talroza.apero.languageopen.language.fragment.common.LFOAccessFragment
import com.talroza.apero.languageopen.language.fragment.common.LFOFragment
import com.talroza.apero.languageopen.language.fragment.common.LFOSelectFragment
import com.talroza.apero.languageopen.language.fragment.localization.LFOAccessLocalizationFragment
import com.talroza.apero.languageopen.language.fragment.localization.LFOLocalizationFragment
import com.talroza.apero.languageopen.language.fragment.localization.LFOSelectLocalizationFragment
import com.talroza.apero.languageopen.sample.LFOSampleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The language screens as the example host runs them: French, and English with US / UK. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LFOFlowTest {
    private lateinit var activity: LFOSampleActivity

    @Before
    fun setUp() {
        // setup runs create through resume, so the nav host already shows its first screen.
        activity = Robolectric.buildActivity(LFOSampleActivity::class.java).setup().get()
    }

    private fun screen(): BaseLFOFragment {
        // Idling first lets pending navigation finish before the current fragment is read.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as BaseLFOFragment
    }

    private fun tap(name: String) {
        val screen = screen()
        val recyclerView = screen.binding.recyclerView
        // Measuring and laying out at 1080 by 1920 creates the view holders, since
        // findViewHolderForAdapterPosition returns null for a row that has none.
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        recyclerView.layout(0, 0, 1080, 1920)
        // The position comes from the adapter's data by national name; a missing name gives -1 and
        // the !! below fails.
        val position = screen.lfoAdapter.listData.indexOfFirst { it.nationalName == name }
        recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun doneButton(): View = screen().requireView().findViewById(R.id.btnLfoDone)!!

    private fun done() {
        // Done must already be visible before it is tapped.
        assertEquals(View.VISIBLE, doneButton().visibility)
        doneButton().performClick()
    }

    private fun assertResult(code: String) {
        // Idles so the result is set, then requires finishing, RESULT_OK and the language code in
        // the extra.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(code, shadowOf(activity).resultIntent.getStringExtra(LFOSampleActivity.EXTRA_LANGUAGE_CODE))
    }

    @Test
    fun pickingALanguageGoesThroughSelectAndAccessToTheListener() {
        assertTrue(screen() is LFOFragment)
        // Done stays hidden until a language is chosen.
        assertEquals(View.INVISIBLE, doneButton().visibility)

        tap("Français")
        assertTrue(screen() is LFOSelectFragment)
        assertEquals("Français", screen().lfoAdapter.listData.single { it.isChoose }.nationalName)

        done()
        assertTrue(screen() is LFOAccessFragment)
        assertFalse(activity.isFinishing)

        // Done on the access screen ends the flow with "fr".
        done()
        assertResult("fr")
    }

    @Test
    fun pickingAGroupOpensItsLocalizationScreensAndTheVariantReachesTheListener() {
        // English has variants: after its select and access steps, its localization screen opens.
        tap("English")
        done()
        done()
        assertTrue(screen() is LFOLocalizationFragment)
        // languageCodeDefault "en" is chosen on arrival
        assertEquals("English (US)", screen().lfoAdapter.listData.single { it.isChoose }.nationalName)

        // Picking UK moves on to the localization select screen, and the flow's result becomes
        // en-GB.
        tap("English (UK)")
        assertTrue(screen() is LFOSelectLocalizationFragment)
        assertEquals("English (UK)", screen().lfoAdapter.listData.single { it.isChoose }.nationalName)

        done()
        assertTrue(screen() is LFOAccessLocalizationFragment)

        done()
        assertResult("en-GB")
    }

    @Test
    fun backOnALocalizationScreenReturnsToTheFirstScreen() {
        tap("English")
        done()
        done()
        assertTrue(screen() is LFOLocalizationFragment)

        // Back from the localization screen returns to the first language screen, not the access
        // step, and the activity stays open.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen() is LFOFragment)
        assertFalse(activity.isFinishing)
    }
}
