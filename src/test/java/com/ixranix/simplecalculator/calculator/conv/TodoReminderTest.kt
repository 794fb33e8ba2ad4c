/*
 * Robolectric tests of to-do reminders. They add tasks through the add dialog and its date picker
 * and check the alarms scheduled with AlarmManager. They also fire those alarms, then inflate and
 * click the posted notification's custom view. Other tests send the boot and exact-alarm
 * broadcasts and open the lock-screen alarm page. State is read back through the shadows of
 * AlarmManager and NotificationManager and through the to-do DAO. Work the app finishes on its own
 * is awaited with waitUntil rather than checked once after idle().
 */
package com.ixranix.simplecalculator.calculator.conv

import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.row
import com.ixranix.simplecalculator.calculator.alarm.AlarmActivity
import com.ixranix.simplecalculator.calculator.data.database.AppDatabase
import com.ixranix.simplecalculator.calculator.data.models.TodoEntity
import com.ixranix.simplecalculator.calculator.idle
import com.ixranix.simplecalculator.calculator.launchHome
import com.ixranix.simplecalculator.calculator.latestPopupList
import com.ixranix.simplecalculator.calculator.navController
import com.ixranix.simplecalculator.calculator.screens.calendar.DatePickerDialogFragment
import com.ixranix.simplecalculator.calculator.screens.common.TimePickerDialogFragment
import com.ixranix.simplecalculator.calculator.screens.delete.DeleteDialogFragment
import com.ixranix.simplecalculator.calculator.screens.home.HomeActivity
import com.ixranix.simplecalculator.calculator.screens.splash.SplashActivity
import com.ixranix.simplecalculator.calculator.screens.todo.AddTaskDialogFragment
import com.ixranix.simplecalculator.calculator.screens.todo.TodoFragment
import com.ixranix.simplecalculator.calculator.shownFragment
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** To-dos with reminders: alarms, the reminder notification, its buttons and the receivers. */
@RunWith(RobolectricTestRunner::class)
class TodoReminderTest {
    /**
     * A getter, so every use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /** Robolectric keeps a list of alarms per context: the one the alarms were set through. */
    private fun alarms(context: Context) = shadowOf(context.getSystemService(AlarmManager::class.java))
    /**
     * Notifications are read from the application's NotificationManager.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Provides insertTodo, getTodoList and getTodoDetail for seeding and checking rows.
     */
    private val dao get() = AppDatabase(app).trackingDao()
    /**
     * first() takes the list's current emission and stops collecting, so runBlocking returns
     * instead of waiting on the flow.
     */
    private fun todos() = runBlocking { dao.getTodoList().first() }

    /** The database outlives a test (one instance per process): start each test empty. */
    @Before
    fun emptyDatabase() = AppDatabase(app).clearAllTables()

    /** [days] from today at 08:00, the dialog's default time. */
    private fun at8(days: Int) = Calendar.getInstance().apply {
        // Moves by whole days from now, then clears the time to 08:00:00.000. Called at 15:00,
        // at8(1) gives 08:00 the next day, and at8(-1) is always in the past.
        add(Calendar.DAY_OF_YEAR, days)
        set(Calendar.HOUR_OF_DAY, 8); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    private fun openTodo(home: HomeActivity): TodoFragment {
        home.navController.navigate(R.id.toTodo); idle()
        return home.shownFragment as TodoFragment
    }

    /** Adds a to-do through the add dialog, once on [day] when given, else every day. */
    private fun addTask(home: HomeActivity, todo: TodoFragment, title: String, day: Calendar? = null) {
        todo.viewBinding.buttonAdd.performClick(); idle()
        // The add dialog is found by its "addtask" tag; the cast fails if the click did not open
        // it.
        val dialog = home.supportFragmentManager.findFragmentByTag("addtask") as AddTaskDialogFragment
        dialog.viewBinding.editTitle.setText(title)
        if (day != null) {
            dialog.viewBinding.edSelectDay.performClick(); idle()
            val picker = home.supportFragmentManager.findFragmentByTag("date_picker") as DatePickerDialogFragment
            picker.viewBinding.datePicker.selectDate(day)
            picker.viewBinding.btnOK.performClick(); idle()
            // The chosen day must be written back in the dialog as dd/MM/yyyy before the task is
            // saved.
            assertEquals(SimpleDateFormat("dd/MM/yyyy", Locale.US).format(day.time), dialog.viewBinding.edSelectDay.text.toString())
        }
        dialog.viewBinding.buttonOk.performClick(); idle()
    }

    /**
     * Applies the notification's RemoteViews to a throwaway FrameLayout, so its views can be found
     * and clicked like ordinary views.
     */
    private fun Notification.view(): View = contentView.apply(app, FrameLayout(app))

    private fun Notification.title() = view().findViewById<TextView>(R.id.notification_title).text.toString()

    @Test
    fun reminderAlarmPostsTheNotificationAndDoneMarksTheTodoDone() {
        val home = launchHome().get()
        val todo = openTodo(home)
        val alarms = alarms(home)
        addTask(home, todo, "Pay rent", at8(1))
        addTask(home, todo, "Call the bank", at8(2))
        // Two one-off tasks should give exactly two alarms.
        assertTrue(waitUntil { alarms.scheduledAlarms.size == 2 })
        // Sorted by trigger time, because the order of scheduledAlarms is not what is being
        // checked.
        val scheduled = alarms.scheduledAlarms.sortedBy { it.triggerAtTime }
        // Each alarm fires at 08:00 on its own task's day.
        assertEquals(listOf(at8(1).timeInMillis, at8(2).timeInMillis), scheduled.map { it.triggerAtTime })

        // Firing delivers each alarm's intent; idle() lets the receiver post its notification.
        scheduled.forEach { alarms.fireAlarm(it); idle() }
        val posted = notifications.allNotifications
        // Compared as a set, because the order of the posted notifications is not fixed.
        assertEquals(setOf("Pay rent", "Call the bank"), posted.map { it.title() }.toSet())
        // It stays until Done or Dismiss, and goes once tapped; the body only opens the app.
        val kept = Notification.FLAG_ONGOING_EVENT or Notification.FLAG_AUTO_CANCEL
        // Masked so that other flags on the notification do not affect the check.
        assertEquals(kept, posted[0].flags and kept)
        // The body's intent carries no reminder id, so tapping the body cannot mark a to-do.
        assertFalse(shadowOf(posted[0].contentIntent).savedIntent.hasExtra(SPUtils.KEY_REMINDER_ID))

        // Done opens the app through the splash, which marks that to-do done and removes its
        // notification.
        SPUtils.saveFirstTimeLanguageLaunched(app)
        // Done is found inside the inflated view of the "Pay rent" notification; clicking it sends
        // its intent.
        posted.first { it.title() == "Pay rent" }.view().findViewById<View>(R.id.lnDone).performClick(); idle()
        // The activity started by Done is recorded by the application's shadow, and the splash is
        // built from that same intent.
        Robolectric.buildActivity(SplashActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Only the to-do named in the Done intent changes; status 1 means done and 0 to do.
        assertTrue(waitUntil { todos().single { it.title == "Pay rent" }.status == 1 })
        assertEquals(0, todos().single { it.title == "Call the bank" }.status)
        assertEquals(listOf("Call the bank"), notifications.allNotifications.map { it.title() })
        // After handling Done, the splash goes on to open HomeActivity.
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == HomeActivity::class.java.name })
        // Dismiss only removes the notification.
        notifications.allNotifications.single().view().findViewById<View>(R.id.lnDismiss).performClick(); idle()
        assertEquals(0, notifications.size())
        assertEquals(0, todos().single { it.title == "Call the bank" }.status)
    }

    @Test
    fun oneOffReminderInThePastIsRefused() {
        val home = launchHome().get()
        val todo = openTodo(home)
        val alarms = alarms(home)
        // Yesterday at 08:00 is always before now, so this one-off reminder must be refused.
        addTask(home, todo, "Yesterday's errand", at8(-1))
        assertEquals(todo.getString(R.string.please_select_a_frequency_time_greater_than_the_current_time), ShadowToast.getTextOfLatestToast())
        idle(1000)
        // The refusal saves nothing and schedules nothing.
        assertTrue(todos().isEmpty())
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun midnightReminderTimeReads0030AndOutlivesTheDialogRebuild() {
        val home = launchHome().get()
        val todo = openTodo(home)
        todo.viewBinding.buttonAdd.performClick(); idle()
        val dialog = home.supportFragmentManager.findFragmentByTag("addtask") as AddTaskDialogFragment
        dialog.viewBinding.tvSelectTime.performClick(); idle()
        // The time picker is found by its "time_picker" tag and set through its selectDate, like
        // the date picker.
        val picker = home.supportFragmentManager.findFragmentByTag("time_picker") as TimePickerDialogFragment
        // The time is set to 00:30; the date part is left as at8(1).
        picker.viewBinding.datePicker.selectDate(at8(1).apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 30) })
        picker.viewBinding.btnOK.performClick(); idle()
        // The time is shown in 24-hour form with a leading zero, so half past midnight reads
        // "00:30".
        assertEquals("00:30", dialog.viewBinding.tvSelectTime.text.toString())
        // A rotation rebuilds the dialog from the draft.
        todo.onConfigurationChanged(home.resources.configuration); idle()
        // The dialog is looked up by tag again, because the rebuilt one is a new instance.
        val rebuilt = home.supportFragmentManager.findFragmentByTag("addtask") as AddTaskDialogFragment
        assertEquals("00:30", rebuilt.viewBinding.tvSelectTime.text.toString())
    }

    @Test
    fun weeklyAlarmsFollowTheTodoStatusAndGoWithIt() {
        val home = launchHome().get()
        val todo = openTodo(home)
        val alarms = alarms(home)
        // No day is given, so the task gets the dialog's every-day schedule.
        addTask(home, todo, "Water the plants")
        val list = todo.viewBinding.recyclerTodo
        // The row shows the reminder icon while it is to do (rows are tapped once redrawn).
        val bell = { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.imageReminder)?.isShown }
        // Every day of the week, each repeating weekly.
        assertTrue(waitUntil { alarms.scheduledAlarms.size == 7 && bell() == true })
        // Each of the seven alarms repeats every 7 × INTERVAL_DAY, which is 604,800,000 ms.
        assertTrue(alarms.scheduledAlarms.all { it.interval == AlarmManager.INTERVAL_DAY * 7 })

        // The first tap on the icon marks the task done, which cancels all seven alarms and hides
        // the bell.
        list.row(0).findViewById<ImageView>(R.id.imageIcon).performClick()
        assertTrue(waitUntil { todos().single().status == 1 && alarms.scheduledAlarms.isEmpty() && bell() == false })
        // A second tap sets it back to to do, and all seven alarms are scheduled again.
        list.row(0).findViewById<ImageView>(R.id.imageIcon).performClick()
        assertTrue(waitUntil { todos().single().status == 0 && alarms.scheduledAlarms.size == 7 && bell() == true })

        // Menu -> delete, confirmed.
        list.row(0).findViewById<ImageView>(R.id.imageMenu).performClick(); idle()
        val menu = latestPopupList()
        // Entry 1 of the row's popup menu opens the delete confirmation.
        menu.row(1).performClick(); idle()
        home.supportFragmentManager.fragments.filterIsInstance<DeleteDialogFragment>().single().viewBinding.buttonDelete.performClick()
        // Deleting the to-do also cancels its alarms.
        assertTrue(waitUntil { todos().isEmpty() && alarms.scheduledAlarms.isEmpty() })
    }

    @Test
    fun bootAndExactAlarmPermissionRescheduleOnlyActiveReminders() {
        val day = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(at8(3).time)
        runBlocking {
            // Only this row is both reminder-enabled and not done. The "done" row has status 1,
            // and "silent" leaves isReminderEnable at its default.
            dao.insertTodo(TodoEntity(title = "active", isReminderEnable = true, reminderTime = "08:00", repeatSelectDay = day))
            dao.insertTodo(TodoEntity(title = "done", status = 1, isReminderEnable = true, reminderTime = "08:00", repeatSelectDay = day))
            dao.insertTodo(TodoEntity(title = "silent", reminderTime = "08:00", repeatSelectDay = day))
        }
        // The receivers schedule through the application, so the alarms are read from the
        // application's AlarmManager.
        val alarms = alarms(app)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED)); idle()
        // After boot, only the active to-do gets an alarm, at 08:00 on its day.
        assertEquals(listOf(at8(3).timeInMillis), alarms.scheduledAlarms.map { it.triggerAtTime })
        // All alarms are cancelled first, so the next check shows what the permission broadcast
        // schedules by itself.
        alarms.scheduledAlarms.forEach { app.getSystemService(AlarmManager::class.java).cancel(it.operation) }
        app.sendBroadcast(Intent("android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED")); idle()
        assertEquals(listOf(at8(3).timeInMillis), alarms.scheduledAlarms.map { it.triggerAtTime })
    }

    @Test
    fun lockScreenPageShowsTheReminderAndDoneMarksIt() {
        // insertTodo returns the new row id, narrowed to Int for the intent extra.
        val id = runBlocking { dao.insertTodo(TodoEntity(title = "Take the pills", isReminderEnable = true, reminderTime = "08:00")) }.toInt()
        // The keyguard is reported locked, so the page opens as it would on a locked screen.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val intent = Intent(app, AlarmActivity::class.java)
            .putExtra("KEY_REMINDER_TYPE", "ALARM_TODO_TYPE").putExtra("KEY_REMINDER_ID", id).putExtra("KEY_REMINDER_TITLE", "Take the pills")
        val page = Robolectric.buildActivity(AlarmActivity::class.java, intent).setup().get()
        assertEquals("Take the pills", page.findViewById<TextView>(R.id.notification_title).text.toString())
        page.findViewById<View>(R.id.lnDone).performClick(); idle()
        // Done on the page writes status 1 straight to the stored to-do.
        assertEquals(1, dao.getTodoDetail(id).status)
    }
}
