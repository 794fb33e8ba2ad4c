package com.ixranix.simplecalculator.calculator.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.ixranix.simplecalculator.calculator.data.database.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class SchedularBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED" -> {
                val todoList = runBlocking { AppDatabase.invoke(context).trackingDao().getTodoList().first() }
                    .filter { it.status == 0 && it.isReminderEnable }
                todoList.forEach {
                    if (it.isReminderEnable) {
                        ScheduleHelper.addTodoAlarm(context, it)
                    }
                }
            }
        }
    }
}
