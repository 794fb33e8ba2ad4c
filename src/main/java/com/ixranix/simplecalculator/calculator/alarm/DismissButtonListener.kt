/*
 * A broadcast receiver that does one lookup and one cancel, then returns, keeping no work after
 * onReceive.
 */
package com.ixranix.simplecalculator.calculator.alarm

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The reminder notification's Dismiss button: removes the notification of KEY_REMINDER_ID.
 */
class DismissButtonListener : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // With no KEY_REMINDER_ID extra the id is 0, so notification 0 is cancelled.
        val id = intent.getIntExtra("KEY_REMINDER_ID", 0)
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(id)
    }
}
