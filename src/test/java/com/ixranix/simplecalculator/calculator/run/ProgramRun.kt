package com.ixranix.simplecalculator.calculator.run

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import com.ixranix.simplecalculator.calculator.idle
import com.ixranix.simplecalculator.calculator.screens.home.HomeActivity
import com.ixranix.simplecalculator.calculator.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Runs the program (README, ./run-app.sh): Robolectric starts the manifest's launcher activity with
 * the app's own application; every activity the program starts is started in turn, and each
 * screen is printed with its visible texts. The host's part: it creates the manifest's startup
 * provider at start, picks the language named by -Drun.language (default English), presses
 * Next / Start, and launches the app a second time.
 * Not a test: surefire runs it only when it is named (-Dtest=ProgramRun).
 */
@RunWith(RobolectricTestRunner::class)
class ProgramRun {
    private val app = RuntimeEnvironment.getApplication()
    private val running = mutableListOf<ActivityController<out Activity>>()

    @Test
    fun run() {
        val language = System.getProperty("run.language") ?: "English"
        // Android creates the manifest's providers at the process start; Robolectric only on use.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        for (launch in 1..2) {
            println("\n==== launch $launch")
            var activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            while (true) {
                print(activity)
                if (activity is HomeActivity) break
                if (click(activity, language)) click(activity, "Done") || click(activity, "Save")
                else if (!click(activity, "Next")) click(activity, "Start")
                waitUntil { shadowOf(app).peekNextStartedActivity() != null }
                activity = start(shadowOf(app).nextStartedActivity ?: error("no screen follows"))
            }
            running.last().pause().stop()
            running.onEach { it.destroy() }.clear()
        }
    }

    /** Starts the activity the intent names; finished ones (and all on CLEAR_TASK) go. */
    private fun start(intent: Intent): Activity {
        running.lastOrNull()?.pause()?.stop()
        running.removeAll {
            (it.get().isFinishing || intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0).also { gone ->
                if (gone) it.destroy()
            }
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        running += controller
        idle(1000)
        return controller.get()
    }

    private fun print(activity: Activity) {
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
        val names = listOf(activity.javaClass.simpleName) + shown(fragments)
        println("\nscreen: ${names.joinToString(" > ")} [${activity.resources.configuration.locales[0]}]")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    private fun shown(fragments: List<Fragment>): List<String> = fragments.filter { it.isVisible }
        .flatMap { listOf(it.javaClass.simpleName) + shown(it.childFragmentManager.fragments) }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the shown view with this text or description (or the nearest parent that takes it). */
    private fun click(activity: Activity, text: String): Boolean {
        var view: View? = find(activity.window.decorView, text) ?: return false
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        println("  (host taps \"$text\")")
        view?.performClick()
        idle(1000)
        return true
    }

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        (view as? TextView)?.text?.toString() == text || view.contentDescription?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
