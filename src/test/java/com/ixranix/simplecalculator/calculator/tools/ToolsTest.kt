/*
 * Robolectric tests that drive the home activity through the calculator's tool list and the
 * settings screens. They check that each choice (favourites and their order, the floating switch,
 * the key radius, the theme and a cropped gallery icon) is saved and shows again after a fresh
 * launchHome. Each test begins with the resource Remote Config defaults and ad consent marked
 * answered, as after the splash. Helpers open the tool list from the calculator's tool key, tap a
 * tool tile by id, read a list's tool ids, drag a favourite row with raw touch events, and press
 * Settings' back until the rating dialog appears. The rating and update-prompt tests then follow
 * each dialog outcome.
 */
package com.ixranix.simplecalculator.calculator.tools

import android.Manifest
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.ask.galleryPhoto
import com.ixranix.simplecalculator.calculator.row
import com.ixranix.simplecalculator.calculator.openSettings
import com.ixranix.simplecalculator.calculator.openCalculator
import com.ixranix.simplecalculator.calculator.base.CustomKeyboardData
import com.ixranix.simplecalculator.calculator.floating.FloatingCalculatorService
import com.ixranix.simplecalculator.calculator.idle
import com.ixranix.simplecalculator.calculator.launchHome
import com.ixranix.simplecalculator.calculator.navController
import com.ixranix.simplecalculator.calculator.screens.calendar.CalendarFragment
import com.ixranix.simplecalculator.calculator.screens.general.GeneralFragment
import com.ixranix.simplecalculator.calculator.screens.home.HomeActivity
import com.ixranix.simplecalculator.calculator.screens.home.HomeAdapter
import com.ixranix.simplecalculator.calculator.screens.home.RatingUsFragment
import com.ixranix.simplecalculator.calculator.screens.home.ThankYouDialogFragment
import com.ixranix.simplecalculator.calculator.screens.permissions.ReadImageRequestDialogFragment
import com.ixranix.simplecalculator.calculator.screens.setting.CropImageFragment
import com.ixranix.simplecalculator.calculator.screens.setting.CustomFloatingDetailFragment
import com.ixranix.simplecalculator.calculator.screens.setting.CustomKBFragment
import com.ixranix.simplecalculator.calculator.screens.setting.SelectImageFragment
import com.ixranix.simplecalculator.calculator.screens.setting.SettingFragment
import com.ixranix.simplecalculator.calculator.screens.setting.SettingThemeFragment
import com.ixranix.simplecalculator.calculator.screens.tool.CustomToolFragment
import com.ixranix.simplecalculator.calculator.screens.tool.ToolFragment
import com.ixranix.simplecalculator.calculator.screens.tool.ToolListAdapter
import com.ixranix.simplecalculator.calculator.screens.update.UpdateDialogFragment
import com.ixranix.simplecalculator.calculator.screens.worldtime.WorldTimeFragment
import com.ixranix.simplecalculator.calculator.shownFragment
import com.ixranix.simplecalculator.calculator.utils.BitmapUtils
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.getColorFromAttr
import com.ixranix.simplecalculator.calculator.utils.getPx
import com.ixranix.simplecalculator.calculator.waitUntil
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Tool list, favourites, settings, theme, keyboard, floating icon, rating and update prompt. */
@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    /**
     * A getter, so each read returns the application of the running test's environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** As after the splash (its Remote Config defaults), with the ad consent already answered. */
    @Before
    fun started() {
        // Runs before every test, so a test that changes Remote Config or consent still starts
        // from the same state.
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        SPUtils.setCanShowAds(app, true)
    }

    /**
     * Opens the calculator and presses its tool key; the cast fails if the tool list is not shown
     * after a second of idling.
     */
    private fun HomeActivity.openToolList(): ToolFragment {
        openCalculator().viewBinding.keyboard.btnTool.performClick()
        idle(1000)
        return shownFragment as ToolFragment
    }

    /** Taps the tile of tool [id] in the tool list's [list]. */
    private fun HomeActivity.tapTool(list: RecyclerView, id: Int) {
        // The tile is found by tool id in the adapter's current list, then its viewBg child is
        // clicked as a user would; row() is a test helper.
        val position = (list.adapter as HomeAdapter).currentList.indexOfFirst { it.id == id }
        list.row(position).findViewById<View>(R.id.viewBg).performClick()
        idle(1000)
    }

    /**
     * Reads the adapter's current list, which can lag the screen while a diff is still being
     * worked out.
     */
    private val RecyclerView.toolIds get() = (adapter as HomeAdapter).currentList.map { it.id }

    @Test
    fun toolsOpenFromTheCalculatorsToolList() {
        val home = launchHome().get()
        val list = home.openToolList().viewBinding.recyclerMenu
        // Tool 2 opens the calendar; back returns to the tool list, whose recycler is read again
        // from the shown fragment.
        home.tapTool(list, 2)
        assertTrue(home.shownFragment is CalendarFragment)
        home.onBackPressedDispatcher.onBackPressed()
        idle(1000)
        home.tapTool((home.shownFragment as ToolFragment).viewBinding.recyclerMenu, 9)
        assertTrue(home.shownFragment is WorldTimeFragment)
    }

    /**
     * Drags the row at [from] of [list] up onto the row at [to]: a long press, a move (the first
     * one is taken over by the drag, the second moves the row) and the drop.
     */
    private fun dragUp(list: RecyclerView, from: Int, to: Int) {
        // The touch x and the start y are the centre of the source row.
        val row = list.row(from)
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        // One down time is shared by the whole gesture, and each event is stamped with the current
        // time.
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) =
            list.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0))
        // The second of idling after the down lets the long press start the drag.
        touch(MotionEvent.ACTION_DOWN, y)
        idle(1000)
        // No idling while the row is held over the list's edge: the helper scrolls on every frame.
        val above = y - (row.top - list.row(to).top) - row.height / 2f
        touch(MotionEvent.ACTION_MOVE, above)
        touch(MotionEvent.ACTION_MOVE, above)
        // The drop at the same point, then idling so the adapter takes the new order.
        touch(MotionEvent.ACTION_UP, above)
        idle(1000)
    }

    @Test
    fun favouriteMovedToTheTopStaysThereAfterARestart() {
        val home = launchHome().get()
        // The tool list's header option opens the favourites editor.
        home.openToolList().viewBinding.header.buttonOption.performClick()
        idle(1000)
        val custom = home.shownFragment as CustomToolFragment
        // Taps a tool's heart in the menu list, then polls until the favourite list's adapter
        // holds that tool.
        fun heart(list: RecyclerView, id: Int) {
            val position = (list.adapter as ToolListAdapter).currentList.indexOfFirst { it.id == id }
            list.row(position).findViewById<View>(R.id.imageFavorite).performClick()
            // The lists show the change once their diff, worked out off the main thread, is in.
            waitUntil { (custom.viewBinding.recyclerFavorite.adapter as ToolListAdapter).currentList.any { it.id == id } }
        }
        // Hearting 10 and then 5 gives favourites [10, 5]; the drag of row 1 onto row 0 must turn
        // that into [5, 10].
        heart(custom.viewBinding.recyclerMenu, 10)
        heart(custom.viewBinding.recyclerMenu, 5)
        dragUp(custom.viewBinding.recyclerFavorite, 1, 0)
        // The editor shows the order it saves, once the drop's list is in.
        waitUntil { custom.favoriteAdapter.currentList.map { it.id } == listOf(5, 10) }
        // Tool 5 is titled loan and tool 10 sales tax, in rows 0 and 1.
        assertEquals(listOf(R.string.loan, R.string.sales_tax).map(home::getString), (0..1).map {
            custom.viewBinding.recyclerFavorite.row(it).findViewById<TextView>(R.id.textTitle).text.toString()
        })
        // The editor's header option saves and returns to the tool list.
        custom.viewBinding.header.buttonOption.performClick()
        idle(1000)
        val favorites = (home.shownFragment as ToolFragment).viewBinding.recyclerFavorite
        waitUntil { favorites.toolIds.isNotEmpty() }
        assertEquals(listOf(5, 10), favorites.toolIds)

        // A second launchHome stands for the restart: the saved order is read back, both
        // favourites are left out of the main menu, and the favourites heading is shown.
        val again = launchHome().get().openToolList().viewBinding
        assertEquals(listOf(5, 10), again.recyclerFavorite.toolIds)
        assertFalse(again.recyclerMenu.toolIds.any { it == 5 || it == 10 })
        assertEquals(View.VISIBLE, again.textFavorites.visibility)
    }

    @Test
    fun floatingCalculatorSwitchedOffStaysOff() {
        val settings = launchHome().get().openSettings()
        // On by default; switching it off disables the customize row at once.
        assertTrue(settings.viewBinding.switchFloating.isChecked)
        settings.viewBinding.switchFloating.performClick()
        assertFalse(settings.viewBinding.layoutCustomize.isEnabled)

        // A new launch reads the switch back as off, and SPUtils agrees.
        val again = launchHome().get().openSettings().viewBinding
        assertFalse(again.switchFloating.isChecked)
        assertFalse(again.layoutCustomize.isEnabled)
        assertFalse(SPUtils.isFloatingEnabled(app))
    }

    @Test
    fun keyRadiusChosenIsTheOneTheCalculatorsKeysDraw() {
        val home = launchHome().get()
        home.openSettings().viewBinding.layoutKB.performClick()
        idle(1000)
        val kb = home.shownFragment as CustomKBFragment
        // Progress 4 is set directly; settings formats it with the border_16 string.
        kb.viewBinding.seekRadius.progress = 4
        kb.viewBinding.header.buttonOption.performClick()
        idle(1000)
        val settings = home.shownFragment as SettingFragment
        assertEquals(app.getString(R.string.border_16, "4"), settings.viewBinding.customKBValue.text.toString())

        // After a restart (the process starts with the default radius) the keys draw the saved one.
        CustomKeyboardData.cornerRadius = 16
        val keypad = launchHome().get().openCalculator().viewBinding.keyboard.calGridview
        val key = keypad.getChildAt(0).findViewById<androidx.cardview.widget.CardView>(R.id.cardOuter)
        // The first key's outer card must have getPx(4) as its radius, within 0.01.
        assertEquals(getPx(4).toFloat(), key.radius, 0.01f)
    }

    @Test
    fun themeChosenIsTheOneTheCalculatorShows() {
        // The controller is kept so each get() reads its current activity.
        val controller = launchHome()
        controller.get().openSettings().viewBinding.layoutTheme.performClick()
        idle(1000)
        val themes = controller.get().shownFragment as SettingThemeFragment
        val blue = 3 // Theme_AndroidBP_Blue in the theme list
        // Clicks the radio in row 3, then the header option saves and returns to settings.
        themes.viewBinding.recyclerTheme.row(blue).findViewById<View>(R.id.radioValue).performClick()
        idle()
        themes.viewBinding.header.buttonOption.performClick()
        idle(1000)

        val home = controller.get()
        val settings = home.shownFragment as SettingFragment
        assertEquals(app.getString(R.string.blue), settings.viewBinding.textThemeValue.text.toString())
        // Popping settings off the back stack returns to the calculator.
        home.navController.popBackStack()
        idle(1000)
        val calculator = home.shownFragment as GeneralFragment
        // The cast fails unless the calculator's root background is a ColorDrawable.
        val shown = (calculator.requireView().background as ColorDrawable).color
        // The expected colour is the blue theme's background_home attribute; assertNotEquals
        // confirms orange's differs, so the match really tells blue apart from orange.
        val expected = ContextThemeWrapper(app, R.style.Theme_AndroidBP_Blue).getColorFromAttr(R.attr.background_home)
        assertEquals(expected, shown)
        assertNotEquals(
            ContextThemeWrapper(app, R.style.Theme_AndroidBP_Orange).getColorFromAttr(R.attr.background_home), shown
        )
    }

    @Test
    fun galleryPhotoCroppedBecomesTheFloatingIcon() {
        galleryPhoto()

        val controller = launchHome()
        val home = controller.get()
        home.openSettings().viewBinding.layoutCustomize.performClick()
        idle(1000)
        val icons = home.shownFragment as CustomFloatingDetailFragment
        // Tab 1 is the gallery tab, which shows the lock while the permission is missing.
        icons.viewBinding.tabType.getTabAt(1)!!.select()
        idle()
        // Without the photo permission the gallery is locked; its dialog asks the system.
        assertEquals(View.VISIBLE, icons.viewBinding.layoutLockPermission.visibility)
        icons.viewBinding.layoutLockPermission.performClick()
        idle()
        home.supportFragmentManager.fragments.filterIsInstance<ReadImageRequestDialogFragment>().single()
            .viewBinding.textAllow.performClick()
        idle()
        // Allow in the permission dialog must have requested READ_MEDIA_IMAGES first.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(home).lastRequestedPermission.requestedPermissions[0])
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Pause and resume give the screen a resume that finds the permission granted and shows
        // the gallery list.
        controller.pause().resume()
        idle()
        assertEquals(View.VISIBLE, icons.viewBinding.recyclerGallery.visibility)

        icons.viewBinding.recyclerGallery.row(0).performClick() // "pick from the gallery"
        idle()
        val picker = home.supportFragmentManager.fragments.filterIsInstance<SelectImageFragment>().single()
        // The first photo in the picker opens the crop screen.
        picker.viewBinding.recyclerPhoto.row(0).performClick()
        idle(1000)
        val crop = home.shownFragment as CropImageFragment
        crop.viewBinding.header.buttonOption.performClick()
        // Polls until the crop's save has returned to settings.
        waitUntil { home.shownFragment is SettingFragment }
        assertTrue(home.shownFragment is SettingFragment)

        val saved = SPUtils.getCustomGalleryIcons(app)
        // The new picture heads the saved list (the stored list of none reads as one empty entry).
        assertNotNull(BitmapUtils.decodeBase64(saved[0]))
        // The icon position 0 points at that first entry.
        assertEquals(0, SPUtils.getCustomIconPos(app))

        // The floating bubble now shows that picture, not the preset icon.
        val service = Robolectric.buildService(FloatingCalculatorService::class.java).create().get()
        val windowManager = service.getSystemService(WindowManager::class.java)
        val bubble = Shadow.extract<ShadowWindowManagerImpl>(windowManager).views.last() as ImageView
        assertTrue(bubble.background is ColorDrawable)
    }

    /** Presses Settings' back until the rating dialog shows (the 3rd counted back, by default). */
    private fun HomeActivity.backUntilRating(): RatingUsFragment {
        // Starts from the calculator, so each back from Settings has somewhere to return to.
        openCalculator()
        // Each round navigates to Settings and presses its header back, so the third round reaches
        // the rating point.
        repeat(3) {
            navController.navigate(R.id.toSetting)
            idle(1000)
            (shownFragment as SettingFragment).viewBinding.header.buttonLeft.performClick()
            idle()
        }
        // single() fails unless exactly one rating dialog is attached.
        return supportFragmentManager.fragments.filterIsInstance<RatingUsFragment>().single()
    }

    @Test
    fun fiveStarsGoToTheReviewAndTheBackGoesOn() {
        val home = launchHome().get()
        val rating = home.backUntilRating()
        // The dialog sits over Settings until it is answered.
        assertTrue(home.shownFragment is SettingFragment)
        rating.viewBinding.rlRating5.performClick()
        rating.viewBinding.btnAllow.performClick()
        idle(1000)
        // Five stars and Allow store the rated flag, and the back goes on to the calculator with
        // no thank-you dialog.
        assertTrue(SPUtils.getIsRate(app))
        assertTrue(home.shownFragment is GeneralFragment)
        assertTrue(home.supportFragmentManager.fragments.none { it is ThankYouDialogFragment })
    }

    @Test
    fun twoStarsThankAndAreNotAskedAgain() {
        val home = launchHome().get()
        val rating = home.backUntilRating()
        // Two stars and Allow store the rated flag too, and show a thank-you whose button
        // completes the back.
        rating.viewBinding.rlRating2.performClick()
        rating.viewBinding.btnAllow.performClick()
        idle()
        assertTrue(SPUtils.getIsRate(app))
        home.supportFragmentManager.fragments.filterIsInstance<ThankYouDialogFragment>().single()
            .viewBinding.btnAllow.performClick()
        idle(1000)
        assertTrue(home.shownFragment is GeneralFragment)

        // Rated: the 5th back (also a rating point) just goes back.
        repeat(2) {
            home.navController.navigate(R.id.toSetting)
            idle(1000)
            (home.shownFragment as SettingFragment).viewBinding.header.buttonLeft.performClick()
            idle()
        }
        assertTrue(home.shownFragment is GeneralFragment)
        assertTrue(home.supportFragmentManager.fragments.none { it is RatingUsFragment })
    }

    @Test
    fun updatePromptIsForcedOrOptionalByTheSetting() {
        val home = launchHome().get()
        fun prompt(type: String): UpdateDialogFragment {
            // commit writes the update type synchronously, so it is stored before the dialog is
            // created and reads it.
            app.getSharedPreferences(SPUtils.SP_KEY, 0).edit().putString(SPUtils.KEY_UPDATE_APP, type).commit()
            return UpdateDialogFragment().also { it.show(home.supportFragmentManager, type); idle() }
        }
        // A forced prompt hides No thanks and cannot be cancelled; it is dismissed before the next
        // one is shown.
        val forced = prompt("force_update")
        assertEquals(View.GONE, forced.viewBinding.tvNoThanks.visibility)
        assertFalse(forced.isCancelable)
        forced.dismiss()

        var dismissed = false
        // The callback is set after show(); No thanks calls it at once, since the assert follows
        // the click with no idling.
        val optional = prompt("optional_update").apply { dismisCallback = { dismissed = true } }
        assertEquals(View.VISIBLE, optional.viewBinding.tvNoThanks.visibility)
        optional.viewBinding.tvNoThanks.performClick()
        assertTrue(dismissed)
    }
}
