/*
 * Drives the Ask screen from the calculator: questions are sent, answers awaited in the chat list,
 * and the stored history and messages read back through the tracking DAO. Each test starts with
 * empty tables, the app's remote-config defaults and cleared FileProvider roots. The helpers tap
 * views and then idle fake time. waitUntil is used wherever an answer or a database write arrives
 * from another thread. Session rules read popup_limit and popup_time_out from remote config, and
 * time-based rules are checked by advancing the main looper's fake clock.
 */
package com.ixranix.simplecalculator.calculator.ask

import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.row
import com.ixranix.simplecalculator.calculator.calc.openCalculator
import com.ixranix.simplecalculator.calculator.data.database.AppDatabase
import com.ixranix.simplecalculator.calculator.idle
import com.ixranix.simplecalculator.calculator.screens.ask.AskFragment
import com.ixranix.simplecalculator.calculator.screens.ask.AskHistoryDetailFragment
import com.ixranix.simplecalculator.calculator.screens.ask.AskScanFragment
import com.ixranix.simplecalculator.calculator.screens.ask.AskShareFragment
import com.ixranix.simplecalculator.calculator.screens.ask.AskViewModel
import com.ixranix.simplecalculator.calculator.screens.ask.ChooseAskImageFragment
import com.ixranix.simplecalculator.calculator.screens.ask.HistoryAskFragment
import com.ixranix.simplecalculator.calculator.screens.common.CommonDialogFragment
import com.ixranix.simplecalculator.calculator.screens.home.HomeActivity
import com.ixranix.simplecalculator.calculator.screens.home.RatingUsFragment
import com.ixranix.simplecalculator.calculator.screens.tool.ToolFragment
import com.ixranix.simplecalculator.calculator.shownFragment
import com.ixranix.simplecalculator.calculator.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Ask (the questions answered by the local server), its history and its session limits. */
@RunWith(RobolectricTestRunner::class)
class AskTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A DAO from a separate AppDatabase instance over the same app, used only to read back what
     * the screens stored.
     */
    private val dao = AppDatabase(app).trackingDao()

    /** A fresh database, and the remote settings the splash sets (HomeActivity starts here). */
    @Before
    fun setUp() {
        // Clearing every table before each test lets the history assertions count from zero.
        AppDatabase(app).clearAllTables()
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        forgetFileProviderRoots()
    }

    /**
     * The calculator helper gives back the activity and the calculator screen. A second of fake
     * time lets navigation settle, and the cast fails if a screen other than Ask is shown.
     */
    private fun openAsk(): Pair<HomeActivity, AskFragment> {
        val (home, calculator) = openCalculator()
        calculator.viewBinding.keyboard.btnAsk.performClick()
        idle(1000)
        return home to home.shownFragment as AskFragment
    }

    /** The texts of the chat rows (null for a row not laid out yet). */
    private fun RecyclerView.texts(): List<String?> = (0 until adapter!!.itemCount).map { i ->
        scrollToPosition(i); idle(100)
        // Each row is scrolled to and idled 100 ms so that its holder exists. A row that is
        // unbound or has no tvResult gives null, so list comparisons fail instead of throwing.
        findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(R.id.tvResult)?.text?.toString()
    }

    /**
     * The short idle after send shows the question row, but the answer may still be pending, which
     * is why callers follow this with waitForAnswer.
     */
    private fun AskFragment.ask(question: String) {
        viewBinding.editMessage.setText(question)
        viewBinding.sendButton.performClick()
        idle()
    }

    /**
     * Only the last row is compared, so this passes as soon as the newest reply reads the given
     * answer, within waitUntil's default 10 seconds of real time.
     */
    private fun AskFragment.waitForAnswer(answer: String) =
        assertTrue(waitUntil { viewBinding.rvChat.texts().last() == answer })

    private fun HomeActivity.submitDialog(title: String) {
        // single() throws on zero or on two dialogs, so a missing or duplicated dialog fails the
        // test before the title is checked and submit is pressed.
        val dialog = supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().single()
        assertEquals(title, dialog.title)
        dialog.viewBinding.buttonSubmit.performClick()
        idle()
    }

    /** A touch on the screen, through the window, on [view] when given, else outside every view. */
    private fun HomeActivity.touch(view: View? = null) {
        // With no view the location stays 0,0 and the offset of -5 puts the down event at (-5,-5),
        // outside every view. With a view, the event lands 5 px inside its top-left corner.
        val at = IntArray(2).also { view?.getLocationInWindow(it) }
        val offset = if (view == null) -5f else 5f
        // Dispatched through the decor view, which passes the event to the activity's
        // dispatchTouchEvent as a real tap would.
        window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + offset, at[1] + offset, 0))
    }

    /**
     * The first chat row, present before any question is asked.
     */
    private val greeting get() = app.getString(R.string.welcome_back_is_there_anything_i_can_help_with)

    @Test
    fun questionIsAnsweredStoredShownInHistoryAndDeleted() {
        val (home, ask) = openAsk()
        // 12 + 3 * 4 answered as 24 shows precedence: 3 * 4 = 12, then 12 + 12 = 24.
        ask.ask("12 + 3 * 4")
        ask.waitForAnswer("24")
        assertEquals(listOf(greeting, "12 + 3 * 4", "24"), ask.viewBinding.rvChat.texts())

        // The header option opens the history list, which must hold one entry titled with the
        // question.
        ask.viewBinding.header.buttonOption.performClick()
        idle(1000)
        val history = home.shownFragment as HistoryAskFragment
        assertTrue(waitUntil { history.viewBinding.rvChat.adapter!!.itemCount == 1 })
        val row = history.viewBinding.rvChat.row(0)
        assertEquals("12 + 3 * 4", row.findViewById<TextView>(R.id.companyName).text.toString())
        row.performClick()
        idle(1000)
        val detail = home.shownFragment as AskHistoryDetailFragment
        assertTrue(waitUntil { detail.viewBinding.rvChat.texts() == listOf(greeting, "12 + 3 * 4", "24") })

        // The single stored history's id leads to its one message, whose response is 24.
        val id = runBlocking { dao.getAskHistories(10).single().id }
        assertEquals(listOf("24"), runBlocking { dao.getAskMessages(id) }.map { it.response })
        home.onBackPressedDispatcher.onBackPressed()
        idle(1000)
        val list = (home.shownFragment as HistoryAskFragment).viewBinding
        // Edit mode, then select row 0, then confirm and submit the delete dialog. Both the
        // history row and its messages must then be gone from the database.
        list.header.buttonOption.performClick(); idle() // edit
        list.rvChat.row(0).performClick(); idle() // select
        list.buttonOK.performClick(); idle()
        home.submitDialog("Delete history")
        assertTrue(waitUntil { list.rvChat.adapter!!.itemCount == 0 })
        assertTrue(runBlocking { dao.getAskHistories(10).isEmpty() && dao.getAskMessages(id).isEmpty() })
    }

    @Test
    fun blankQuestionFromTheToolListIsNotSent() {
        // Ask from the tool list this time (its "new" row).
        val (home, calculator) = openCalculator()
        calculator.viewBinding.keyboard.btnTool.performClick()
        idle(1000)
        val tools = (home.shownFragment as ToolFragment).viewBinding.recyclerNewFeature
        // The tool list's first new-feature row is another way into Ask.
        tools.row(0).findViewById<View>(R.id.viewBg).performClick()
        idle(1000)
        val ask = home.shownFragment as AskFragment
        // With whitespace only, the send button stays dimmed at 0.5 alpha, the chat keeps only the
        // greeting and no history is written.
        ask.ask("   ")
        idle(1000)
        assertEquals(0.5f, ask.viewBinding.sendButton.alpha)
        assertEquals(listOf(greeting), ask.viewBinding.rvChat.texts())
        assertTrue(runBlocking { dao.getAskHistories(10).isEmpty() })
    }

    @Test
    fun doneKeyWithNoQuestionSendsNothing() {
        val (_, ask) = openAsk()
        ask.viewBinding.editMessage.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Three seconds of waiting must never see a second row, so false is the expected result
        // here.
        assertFalse(waitUntil(3000) { ask.viewBinding.rvChat.adapter!!.itemCount > 1 })
        assertTrue(runBlocking { dao.getAskHistories(10).isEmpty() })
    }

    @Test
    fun sessionEndsAtTheQuestionLimitAndAfterTheTimeOut() {
        // A limit of 2 replies and a 60-second timeout. The idles below show that popup_time_out
        // is counted in seconds.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("popup_limit" to 2, "popup_time_out" to 60))
        val (home, ask) = openAsk()
        ask.ask("1 + 1")
        ask.waitForAnswer("2")
        // The greeting and one answer make 2 replies: the limit. The question is not sent.
        ask.ask("2 + 2")
        idle(1000)
        assertEquals(listOf(greeting, "1 + 1", "2"), ask.viewBinding.rvChat.texts())
        // Confirming the limit dialog clears the chat back to the greeting.
        home.submitDialog("Question limit reached")
        assertTrue(waitUntil { ask.viewBinding.rvChat.texts() == listOf(greeting) })

        // A new session keeps its questions in a history of its own.
        ask.ask("2 + 2")
        ask.waitForAnswer("4")
        // One history per session, each titled with its first question. The titles are sorted
        // because the DAO's order is not what is under test.
        assertEquals(listOf("1 + 1", "2 + 2"), runBlocking { dao.getAskHistories(10) }.mapNotNull { it.title }.sorted())

        // A minute after the last touch, the session times out; a touch that the text box takes
        // counts too.
        home.touch()
        // Touch at 0 s, then a touch on the text box at 40 s. At 99 s there is no dialog yet,
        // which shows the second touch restarted the minute. Two more seconds pass 100 s, and the
        // timeout dialog appears.
        idle(40_000)
        home.touch(ask.viewBinding.editMessage)
        idle(59_000)
        assertTrue(home.supportFragmentManager.fragments.none { it is CommonDialogFragment })
        idle(2_000)
        home.submitDialog("Message timeout")
        assertTrue(waitUntil { ask.viewBinding.rvChat.texts() == listOf(greeting) })
    }

    @Test
    fun sessionTimeOutIsNotShownOverTheHistory() {
        Firebase.remoteConfig.setDefaultsAsync(mapOf("popup_time_out" to 60))
        val (home, ask) = openAsk()
        home.touch()
        ask.viewBinding.header.buttonOption.performClick()
        // Opening the history right after a touch and then passing 61 s, beyond the 60-second
        // timeout, must leave the history shown with no dialog over it.
        idle(61_000)
        assertTrue(home.shownFragment is HistoryAskFragment)
        assertTrue(home.supportFragmentManager.fragments.none { it is CommonDialogFragment })
    }

    @Test
    fun photoQuestionIsSentWithItsCroppedImage() {
        // Both permissions are granted so neither the camera nor the gallery asks. galleryPhoto
        // writes one image showing 7 and registers the media provider that lists it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        galleryPhoto("7")
        val (home, ask) = openAsk()
        ask.viewBinding.captureBtn.performClick()
        idle(1000)
        (home.shownFragment as AskScanFragment).viewBinding.btnImage.performClick()
        idle(1000)
        val gallery = (home.shownFragment as ChooseAskImageFragment).viewBinding.recyclerImage
        gallery.row(0).performClick()
        // The photo comes back to the camera screen to be cropped, then to the question.
        assertTrue(waitUntil { (home.shownFragment as? AskScanFragment)?.viewBinding?.cropView?.visibility == View.VISIBLE })
        idle(1000)
        (home.shownFragment as AskScanFragment).viewBinding.btnConfirm.performClick()
        assertTrue(waitUntil { home.shownFragment is AskFragment })
        // The confirmed crop is attached to the question as a visible image preview.
        assertEquals(View.VISIBLE, ask.viewBinding.itemAskImage.imageContainer.visibility)

        ask.ask("6 * 7")
        ask.waitForAnswer("42")
        // The one stored message must point to a non-empty image file and carry a fileId, and the
        // preview is hidden once the question has been sent.
        val stored = runBlocking { dao.getAskMessages(dao.getAskHistories(1).single().id) }.single()
        assertTrue(File(stored.image!!).length() > 0)
        assertNotNull(stored.fileId)
        assertEquals(View.GONE, ask.viewBinding.itemAskImage.imageContainer.visibility)
    }

    @Test
    fun answerIsCopiedRatedOnceAndTheConversationSharedAsAnImage() {
        val (home, ask) = openAsk()
        ask.ask("12 + 3 * 4")
        ask.waitForAnswer("24")
        // Row 2 is the answer, after the greeting at 0 and the question at 1. Its copy icon puts
        // 24 on the clipboard.
        val answer = ask.viewBinding.rvChat.row(2)
        answer.findViewById<View>(R.id.imgCopy).performClick()
        assertEquals("24", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)

        val viewModel = ViewModelProvider(home)[AskViewModel::class.java]
        // Rates 2 stars and then tries 1. The loop asserts 2 both times, so a second rating never
        // replaces the first.
        for (stars in listOf(2, 1)) {
            ask.viewBinding.rvChat.row(2).findViewById<View>(R.id.imgComment).performClick()
            idle()
            val rating = home.supportFragmentManager.fragments.filterIsInstance<RatingUsFragment>().single()
            rating.viewBinding.root.findViewById<View>(if (stars == 2) R.id.rlRating2 else R.id.rlRating1).performClick()
            rating.viewBinding.btnAllow.performClick()
            idle()
            // The first rating stays.
            assertEquals(2, viewModel.messages.value.last().rating)
        }

        ask.viewBinding.imgShare.performClick()
        idle(1000)
        val share = home.shownFragment as AskShareFragment
        assertEquals(View.VISIBLE, share.viewBinding.imgShare.visibility)
        share.viewBinding.buttonOK.performClick()
        // The share goes through a chooser. Its wrapped intent must carry a PNG stream that the
        // content resolver opens with at least one byte.
        val sent = shadowOf(home).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/png", sent.type)
        val image = sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertTrue(app.contentResolver.openInputStream(image)!!.use { it.readBytes().isNotEmpty() })
    }
}
