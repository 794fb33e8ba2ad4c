/*
 * Drives quick sum: a gallery photo is cropped, the numbers read from it are added, and the result
 * is stored, shared and managed in history. Tests draw a photo with printed lines through
 * galleryPhoto, pass the scan and crop screens, and wait up to 60 seconds of real time for the
 * result or the error. The database, remote-config defaults and FileProvider roots are reset
 * before each test. Other tests cover the album list after backing out of the crop, a photo
 * without numbers, a refused camera permission and deleting all history at once.
 */
package com.ixranix.simplecalculator.calculator.ask

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.row
import com.ixranix.simplecalculator.calculator.calc.openCalculator
import com.ixranix.simplecalculator.calculator.data.database.AppDatabase
import com.ixranix.simplecalculator.calculator.data.models.QuickSumEntity
import com.ixranix.simplecalculator.calculator.idle
import com.ixranix.simplecalculator.calculator.latestPopupList
import com.ixranix.simplecalculator.calculator.screens.common.CameraPermissionDialogFragment
import com.ixranix.simplecalculator.calculator.screens.general.modal.AlertDialogFragment
import com.ixranix.simplecalculator.calculator.screens.home.HomeActivity
import com.ixranix.simplecalculator.calculator.screens.scan.ChooseImageFragment
import com.ixranix.simplecalculator.calculator.screens.scan.CropScanFragment
import com.ixranix.simplecalculator.calculator.screens.scan.QuickScanFragment
import com.ixranix.simplecalculator.calculator.screens.scan.QuickSumDialogFragment
import com.ixranix.simplecalculator.calculator.screens.scan.ResultScanFragment
import com.ixranix.simplecalculator.calculator.screens.scan.ScanFragment
import com.ixranix.simplecalculator.calculator.screens.scan.ScanHelpFragment
import com.ixranix.simplecalculator.calculator.screens.scan.ShareAppDialogFragment
import com.ixranix.simplecalculator.calculator.shownFragment
import com.ixranix.simplecalculator.calculator.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class QuickSumTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppDatabase(app).clearAllTables()
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        forgetFileProviderRoots()
    }

    /** Calculator → quick sum → gallery → the photo → crop → done. */
    private fun sumGalleryPhoto(): HomeActivity {
        // Both permissions are granted so the scan screen and the gallery open without prompts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val (home, calculator) = openCalculator()
        calculator.viewBinding.keyboard.btnQuickSum.performClick()
        idle(1000)
        val scan = home.shownFragment as ScanFragment
        scan.viewBinding.btnImage.performClick()
        idle(1000)
        val gallery = home.shownFragment as ChooseImageFragment
        gallery.viewBinding.recyclerImage.row(0).performClick()
        assertTrue(waitUntil { home.shownFragment is CropScanFragment })
        idle(1000)
        (home.shownFragment as CropScanFragment).viewBinding.header.buttonOption.performClick()
        // Returns right after the crop's done button, before any result exists, so callers wait
        // for the result or the error themselves.
        return home
    }

    /** The dialog of type T, shown by a screen or by the navigation graph. */
    private inline fun <reified T> HomeActivity.dialog(): T = supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<T>().single()

    @Test
    fun galleryPhotoIsSummedSharedStoredAndDeleted() {
        galleryPhoto("123", "45")
        val home = sumGalleryPhoto()
        // A long bound, since the result and its stored row arrive off the main looper.
        assertTrue(waitUntil(60_000) {
            (home.shownFragment as? ResultScanFragment)?.viewBinding?.result?.text?.toString() == "168"
        })
        val dao = AppDatabase(app).trackingDao()
        assertTrue(waitUntil { runBlocking { dao.getQuickSumEntity().first() }.isNotEmpty() })
        val stored = runBlocking { dao.getQuickSumEntity().first() }.single()
        assertEquals(168L, stored.result)
        // The landscape photo keeps its shape through the crop (the crop frame sits 10% inside).
        val crop = ImageIO.read(File(stored.path))
        // The photo is 900x600, a ratio of 1.5, and the 0.1 tolerance allows for the crop frame's
        // edges.
        assertEquals(1.5, crop.width / crop.height.toDouble(), 0.1)

        // Share: the result and its photo go to the chooser.
        (home.shownFragment as ResultScanFragment).viewBinding.lnShare.performClick()
        idle()
        // The dialog helper also searches child fragment managers, since a dialog may be shown by
        // the navigation host.
        val share = home.dialog<QuickSumDialogFragment>()
        assertEquals("168", share.viewBinding.content.text.toString())
        share.viewBinding.buttonOk.performClick()
        // The chooser wraps the share intent, which must carry the text 168 and a JPEG image.
        val sent = shadowOf(home).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("168", sent.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("image/jpeg", sent.type)
        // Cancel closes the dialog, so the next dialog lookup finds exactly one.
        share.viewBinding.buttonCancel.performClick()
        idle()
        // ... and the app's own link.
        (home.shownFragment as ResultScanFragment).viewBinding.lnShareApp.performClick()
        idle()
        val shareApp = home.dialog<ShareAppDialogFragment>()
        shareApp.viewBinding.buttonOk.performClick()
        val link = shadowOf(home).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The app link must contain the store path for this package's name.
        assertTrue(link.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=" + app.packageName))
        shareApp.viewBinding.buttonCancel.performClick()
        idle()

        // History: the stored sum, opened again, then deleted.
        (home.shownFragment as ResultScanFragment).viewBinding.header.buttonOption.performClick()
        idle(1000)
        val history = home.shownFragment as QuickScanFragment
        assertTrue(waitUntil { history.viewBinding.recyclerView.adapter!!.itemCount == 1 })
        val row = history.viewBinding.recyclerView.row(0)
        assertEquals(app.getString(R.string.result) + ": 168", row.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Time text such as two digits, a colon, two digits and a word, then a dash and a date
        // with a four-digit year.
        assertTrue(row.findViewById<TextView>(R.id.tvTime).text.matches(Regex("\\d\\d:\\d\\d .+ - \\d\\d/\\d\\d/\\d{4}")))
        row.performClick()
        idle(1000)
        assertEquals("168", (home.shownFragment as ResultScanFragment).viewBinding.result.text.toString())
        home.onBackPressedDispatcher.onBackPressed()
        idle(1000)
        // Back must return to the same history instance, so row still belongs to its list.
        assertTrue(home.shownFragment === history)
        // The row's more icon opens a popup whose delete item, once confirmed, empties the list
        // and shows the no-data view.
        row.findViewById<View>(R.id.imgMore).performClick()
        idle()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.llDeleteQS).performClick()
        idle()
        home.dialog<AlertDialogFragment>().viewBinding.btnOk.performClick()
        assertTrue(waitUntil { history.viewBinding.recyclerView.adapter!!.itemCount == 0 })
        assertEquals(View.VISIBLE, history.viewBinding.lnNodata.visibility)
    }

    @Test
    fun galleryListsEachAlbumOnceAfterComingBackFromTheCrop() {
        galleryPhoto("1")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val (home, calculator) = openCalculator()
        calculator.viewBinding.keyboard.btnQuickSum.performClick()
        idle(1000)
        (home.shownFragment as ScanFragment).viewBinding.btnImage.performClick()
        idle(1000)
        val gallery = home.shownFragment as ChooseImageFragment
        gallery.viewBinding.recyclerImage.row(0).performClick()
        assertTrue(waitUntil { home.shownFragment is CropScanFragment })
        home.onBackPressedDispatcher.onBackPressed()
        idle(1000)
        // Back from the crop must return to the very same gallery fragment, not a new one.
        assertTrue(home.shownFragment === gallery)
        gallery.viewBinding.textTitle.performClick()
        idle()
        // The title opens the album popup. A count above 2 would mean an album was listed again
        // after the return.
        val albums = latestPopupList()
        assertEquals(2, albums.adapter!!.itemCount) // recent and the photo's album
    }

    @Test
    fun photoWithoutNumbersShowsTheError() {
        // The photo has no digits: an invalid-input alert must show, the crop screen must stay,
        // and nothing may be stored.
        galleryPhoto("hello")
        val home = sumGalleryPhoto()
        assertTrue(waitUntil(60_000) { home.supportFragmentManager.fragments.any { it is AlertDialogFragment } })
        assertEquals(app.getString(R.string.invalid_input_please_try_again), home.dialog<AlertDialogFragment>().message)
        assertTrue(home.shownFragment is CropScanFragment)
        assertTrue(runBlocking { AppDatabase(app).trackingDao().getQuickSumEntity().first() }.isEmpty())
    }

    @Test
    fun refusedCameraLeadsToTheScanScreenWithoutItAndItsHelp() {
        val (home, calculator) = openCalculator()
        // The system asks twice (Robolectric's prompt answers "refuse"); then the app's own
        // dialog explains, and its "don't allow" opens the scan screen without the camera.
        repeat(2) {
            calculator.viewBinding.keyboard.btnQuickSum.performClick()
            idle()
            // Each of the first two taps requests CAMERA alone.
            assertEquals(Manifest.permission.CAMERA, shadowOf(home).lastRequestedPermission.requestedPermissions.single())
        }
        // The third tap makes no new request: the last request is the same object, and the app's
        // own dialog shows instead.
        val lastRequest = shadowOf(home).lastRequestedPermission
        calculator.viewBinding.keyboard.btnQuickSum.performClick()
        idle()
        assertTrue(shadowOf(home).lastRequestedPermission === lastRequest)
        home.dialog<CameraPermissionDialogFragment>().viewBinding.btnDontAllow.performClick()
        idle(1000)
        val scan = home.shownFragment as ScanFragment
        // Without the camera, the permission panel shows and the camera view is gone.
        assertEquals(View.VISIBLE, scan.viewBinding.lnPermission.visibility)
        assertEquals(View.GONE, scan.viewBinding.cameraView.visibility)
        scan.viewBinding.header.btnHome.performClick() // the help
        idle(1000)
        assertTrue(home.shownFragment is ScanHelpFragment)
    }

    @Test
    fun historyIsDeletedAllAtOnce() {
        val dao = AppDatabase(app).trackingDao()
        // Two rows are seeded directly through the DAO with results 0 and 1. CAMERA alone is
        // enough to reach the scan screen.
        runBlocking { repeat(2) { dao.insertQuickSumEntity(QuickSumEntity(result = it.toLong())) } }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val (home, calculator) = openCalculator()
        calculator.viewBinding.keyboard.btnQuickSum.performClick()
        idle(1000)
        (home.shownFragment as ScanFragment).viewBinding.header.buttonOption.performClick()
        idle(1000)
        val history = home.shownFragment as QuickScanFragment
        assertTrue(waitUntil { history.viewBinding.recyclerView.adapter!!.itemCount == 2 })
        // In history, the header option asks to delete everything. Confirming it empties both the
        // list and the table.
        history.viewBinding.header.buttonOption.performClick()
        idle()
        home.dialog<AlertDialogFragment>().viewBinding.btnOk.performClick()
        assertTrue(waitUntil { history.viewBinding.recyclerView.adapter!!.itemCount == 0 })
        assertTrue(runBlocking { dao.getQuickSumEntity().first() }.isEmpty())
    }
}
