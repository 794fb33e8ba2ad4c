package com.ixranix.simplecalculator.calculator.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.models.TodoEntity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Sets and cancels the reminders' AlarmManager alarms. Each fires AlarmHelper with the extras it
 * reads (KEY_REMINDER_TYPE, KEY_REMINDER_ID, KEY_REMINDER_TITLE). The intent's action is the
 * reminder type, so alarms of different kinds never share a PendingIntent.
 */
object ScheduleHelper {
    private const val WATER_TYPE = "ALARM_WATER_TYPE"

    /**
     * A to-do's reminder at its time ("HH:mm"): once, on its date ("dd/MM/yyyy") when it has one,
     * else every week on each of its days (1 = Sunday ... 7 = Saturday; none stored means every
     * day). A one-off time already past sets nothing.
     */
    fun addTodoAlarm(context: Context, todo: TodoEntity) {
        if (!todo.isReminderEnable) return
        val intent = reminderIntent(context, todo.type, todo.id, todo.title)
        if (todo.repeatSelectDay.isNotEmpty()) {
            val date = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(todo.repeatSelectDay) ?: return
            val time = Calendar.getInstance().apply { this.time = date }.atTime(todo.reminderTime)
            if (time.timeInMillis <= System.currentTimeMillis()) return
            setExact(context, time.timeInMillis, pendingIntent(context, todo.id * 10, intent))
        } else {
            todoDays(todo).forEach { day ->
                val time = Calendar.getInstance().atTime(todo.reminderTime)
                time.set(Calendar.DAY_OF_WEEK, day)
                // Calendar picks the given weekday in the current week, which may be already gone.
                while (time.timeInMillis <= System.currentTimeMillis()) time.add(Calendar.DAY_OF_YEAR, 7)
                alarmManager(context).setRepeating(
                    AlarmManager.RTC_WAKEUP, time.timeInMillis, AlarmManager.INTERVAL_DAY * 7,
                    pendingIntent(context, todo.id * 10 + day, intent)
                )
            }
        }
    }

    /**
     * Cancels every alarm addTodoAlarm may have set for this to-do.
     */
    fun cancelTodoAlarm(context: Context, todo: TodoEntity) {
        val intent = reminderIntent(context, todo.type, todo.id, todo.title)
        (0..7).forEach { cancel(context, todo.id * 10 + it, intent) }
    }

    /**
     * The daily water reminder at time ("HH:mm"), its text naming the day's amount.
     */
    fun addWaterAlarm(context: Context, amount: String, time: String) {
        val start = Calendar.getInstance().atTime(time)
        if (start.timeInMillis <= System.currentTimeMillis()) start.add(Calendar.DAY_OF_YEAR, 1)
        val id = waterId(time)
        val title = context.getString(R.string.drink_water) + ": " + amount
        alarmManager(context).setRepeating(
            AlarmManager.RTC_WAKEUP, start.timeInMillis, AlarmManager.INTERVAL_DAY,
            pendingIntent(context, id, reminderIntent(context, WATER_TYPE, id, title))
        )
    }

    /**
     * Cancels the daily water reminder set for time.
     */
    fun cancelDailyReminder(context: Context, amount: String, time: String) {
        val id = waterId(time)
        cancel(context, id, reminderIntent(context, WATER_TYPE, id, amount))
    }

    /**
     * Cancels the intro notification alarm of dataId, the one AlarmHelper posts from the "code" and
     * NOTIFICATION_DATA_* extras.
     */
    fun cancelIntroAlarm(context: Context, code: String, dataId: Int, title: String, content: String, time: String) {
        val intent = Intent(context, AlarmHelper::class.java).apply {
            putExtra("code", code)
            putExtra("NOTIFICATION_DATA_ID", dataId)
            putExtra("NOTIFICATION_DATA_TITLE", title)
            putExtra("NOTIFICATION_DATA_CONTENT", content)
            putExtra("NOTIFICATION_DATA_TIME", time)
        }
        cancel(context, dataId, intent)
    }

    private fun todoDays(todo: TodoEntity): List<Int> =
        todo.listOfRepeatEveryDay.split(",").mapNotNull { it.trim().toIntOrNull() }.ifEmpty { (1..7).toList() }

    /**
     * The minute of the day, so each reminder time has its own alarm.
     */
    private fun waterId(time: String): Int = Calendar.getInstance().atTime(time).let {
        it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE)
    }

    /**
     * This day at time "HH:mm" (hour 24 is the next midnight), seconds cleared.
     */
    private fun Calendar.atTime(time: String): Calendar = apply {
        val (hour, minute) = time.split(":").map { it.trim().toInt() }
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    private fun reminderIntent(context: Context, type: String, id: Int, title: String) =
        Intent(context, AlarmHelper::class.java).apply {
            action = type
            putExtra("KEY_REMINDER_TYPE", type)
            putExtra("KEY_REMINDER_ID", id)
            putExtra("KEY_REMINDER_TITLE", title)
        }

    private fun pendingIntent(context: Context, requestCode: Int, intent: Intent): PendingIntent =
        PendingIntent.getBroadcast(
            context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    private fun cancel(context: Context, requestCode: Int, intent: Intent) {
        PendingIntent.getBroadcast(
            context, requestCode, intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )?.let {
            alarmManager(context).cancel(it)
            it.cancel()
        }
    }

    /**
     * Exact when the app may set exact alarms (Android 12 asks the user), else as close as the
     * system allows.
     */
    private fun setExact(context: Context, time: Long, pendingIntent: PendingIntent) {
        val manager = alarmManager(context)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || manager.canScheduleExactAlarms()) {
            manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent)
        } else {
            manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent)
        }
    }

    private fun alarmManager(context: Context) =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
}
