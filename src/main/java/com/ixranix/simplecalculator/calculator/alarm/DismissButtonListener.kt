package com.ixranix.simplecalculator.calculator.alarm

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixranix.simplecalculator.calculator.data.database.AppDatabase

/**
 * The reminder notification's Dismiss and Done buttons: both remove the notification of
 * KEY_REMINDER_ID; Done (ACTION_DONE) also marks that to-do done and cancels its alarms.
 */
class DismissButtonListener : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getIntExtra("KEY_REMINDER_ID", 0)
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(id)
        if (intent.action == ACTION_DONE && intent.getStringExtra("KEY_REMINDER_TYPE") == "ALARM_TODO_TYPE") {
            val dao = AppDatabase(context).trackingDao()
            val entity = dao.getTodoDetail(id)
            dao.updateNotSuspendTodo(entity.copy(status = 1))
            ScheduleHelper.cancelTodoAlarm(context, entity)
        }
    }

    companion object {
        const val ACTION_DONE = "KEY_REMINDER_DONE"
    }
}
