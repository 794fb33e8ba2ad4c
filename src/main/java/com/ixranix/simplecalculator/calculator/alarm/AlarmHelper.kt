/*
 * Turns a received broadcast into one of two notifications, each tied to its own extras key. A
 * reminder notification is posted when the extras contain KEY_REMINDER_TYPE; it uses custom
 * collapsed and expanded layouts with Dismiss and Done buttons. An intro notification is posted
 * when the extras contain "code". onReceive runs both builders in order, and each returns early
 * without its key, so an intent carrying both keys posts both. Both builders register the channel
 * "calculator_channel_id", then cancel and re-post under their id, and the intro path also clears
 * stored intro data and cancels its scheduled intro alarm.
 */
package com.ixranix.simplecalculator.calculator.alarm

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.screens.splash.SplashActivity
import com.ixranix.simplecalculator.calculator.utils.DateTimeUtils
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.isShowOnLockScreenPermissionEnable

class AlarmHelper : BroadcastReceiver() {
    /**
     * With a null context or intent nothing is posted; otherwise the reminder builder runs before
     * the intro builder.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && intent != null) {
            createAlarmNotification(context, intent)
            createNotificationIntroAlarm(context, intent)
        }
    }

    /**
     * Scans the running processes for one named after this package whose importance is exactly
     * IMPORTANCE_FOREGROUND; a null process list counts as not foreground.
     */
    private fun appInForeground(context: Context): Boolean {
        // True when this app's process is running in the foreground
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val rP = activityManager.runningAppProcesses ?: return false
        for (i in rP.indices) {
            if (rP[i].processName == context.packageName && rP[i].importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true
            }
        }
        return false
    }

    /**
     * Builds and posts the reminder notification, with notiId serving as both the notification id
     * and the request code of every PendingIntent. A bundle missing KEY_REMINDER_ID yields 0 from
     * getInt, so such reminders share id 0.
     */
    private fun createAlarmNotification(context: Context, intent: Intent) {
        val bundle = intent.extras ?: Bundle()
        if (!bundle.containsKey("KEY_REMINDER_TYPE")) {
            return
        }
        val notiType = bundle.getString("KEY_REMINDER_TYPE")
        val notiId = bundle.getInt("KEY_REMINDER_ID")
        val title = bundle.getString("KEY_REMINDER_TITLE")

        // Used only as the full-screen intent, so AlarmActivity opens directly only when the
        // lock-screen permission check passes.
        val intentAlarm = Intent(context, AlarmActivity::class.java).apply {
            putExtra("KEY_REMINDER_TYPE", notiType)
            putExtra("KEY_REMINDER_ID", notiId)
            putExtra("KEY_REMINDER_TITLE", title)
        }

        val spIntentOnClick = Intent(context, SplashActivity::class.java).apply {
            flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            action = Intent.ACTION_MAIN
            putExtra("KEY_REMINDER_TYPE", notiType)
        }

        // Both PendingIntents share request code notiId but target different activities, so they
        // stay distinct. FLAG_UPDATE_CURRENT overwrites the extras of an existing match with the
        // same request code.
        val spPendingIntent =
            PendingIntent.getActivity(
                context, notiId, spIntentOnClick, getFlagPendingIntent()
            )
        val fullScreenPendingIntent =
            PendingIntent.getActivity(
                context, notiId, intentAlarm, getFlagPendingIntent()
            )

        // The same title goes into both layouts, because the system shows one or the other
        // depending on whether the notification is expanded.
        val contentLayout = RemoteViews(context.packageName, R.layout.layout_notification)
        contentLayout.setTextViewText(R.id.notification_title, title)

        val expandedLayout = RemoteViews(context.packageName, R.layout.layout_notification_expand)
        expandedLayout.setTextViewText(R.id.notification_title, title)

        // region Set button on notification
        val iButton = Intent(context, DismissButtonListener::class.java)
        iButton.putExtra("KEY_REMINDER_ID", notiId)
        iButton.putExtra("KEY_REMINDER_TYPE", notiType)
        // Only FLAG_IMMUTABLE is set here, so if a matching broadcast PendingIntent with this
        // request code already exists, it keeps the extras it was first created with.
        val pendingDismiss =
            PendingIntent.getBroadcast(
                context, notiId, iButton, PendingIntent.FLAG_IMMUTABLE
            )

        // One PendingIntent backs the Dismiss button in both layouts, so the button behaves the
        // same collapsed or expanded.
        contentLayout.setOnClickPendingIntent(R.id.lnDismiss, pendingDismiss)
        expandedLayout.setOnClickPendingIntent(R.id.lnDismiss, pendingDismiss)

        // When click on done. Its own action keeps it apart from the content intent, which has the
        // same activity and request code and would otherwise take these extras.
        val spIntentDone = Intent(context, SplashActivity::class.java).apply {
            flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            action = "ACTION_REMINDER_DONE"
            putExtra("KEY_REMINDER_TYPE", notiType)
            putExtra("KEY_REMINDER_ID", notiId)
            putExtra("KEY_REMINDER_TITLE", title)
        }

        val spPendingIntentDone =
            PendingIntent.getActivity(
                context, notiId, spIntentDone, getFlagPendingIntent()
            )
        contentLayout.setOnClickPendingIntent(R.id.lnDone, spPendingIntentDone)
        expandedLayout.setOnClickPendingIntent(R.id.lnDone, spPendingIntentDone)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // DecoratedCustomViewStyle wraps the custom views in the system header and actions.
        // PRIORITY_MAX only governs devices before Android 8; from then on the channel's
        // IMPORTANCE_HIGH decides heads-up display.
        val notificationBuilder = NotificationCompat.Builder(context, "calculator_channel_id")
        notificationBuilder.apply {
            setSmallIcon(R.mipmap.ic_launcher_foreground)
            setStyle(NotificationCompat.DecoratedCustomViewStyle())
            setCustomContentView(contentLayout)
            setCustomBigContentView(expandedLayout)
            setDefaults(Notification.DEFAULT_VIBRATE)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            priority = NotificationCompat.PRIORITY_MAX
            setCategory(NotificationCompat.CATEGORY_ALARM)
            setOnlyAlertOnce(true)
            setSound(null)
            setAutoCancel(true)
            setOngoing(true)
            setContentIntent(spPendingIntent)
            // The full-screen intent is attached only when the lock-screen permission check
            // passes; otherwise the alarm appears as an ordinary high-priority notification.
            if (context.isShowOnLockScreenPermissionEnable()) {
                setFullScreenIntent(fullScreenPendingIntent, true)
            }
        }

        val notificationChannel =
            NotificationChannel(
                "calculator_channel_id",
                "calculator_channel_name", //$NON-NLS-1$
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                enableVibration(true)
                lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            }
        // The channel must exist before notify on Android 8 and later, or the post is dropped.
        // Creating an existing channel again does not change its importance.
        notificationManager.createNotificationChannel(notificationChannel)
        notificationBuilder.setChannelId("calculator_channel_id")

        // FLAG_SHOW_LIGHTS is ORed onto the built flags so the auto-cancel and ongoing flags set
        // by the builder are kept.
        val notification = notificationBuilder.build().apply {
            flags = flags or Notification.FLAG_SHOW_LIGHTS
        }

        // Cancelling first makes a repeated reminder with the same id a new post rather than an
        // update, which setOnlyAlertOnce would otherwise keep silent.
        notificationManager.cancel(notiId)
        notificationManager.notify(notiId, notification)
    }

    /**
     * Returns without posting unless the extras contain "code". dataId is both the notification id
     * and the PendingIntent request code. After posting, it removes the stored intro entry for the
     * current date key and cancels the matching scheduled intro alarm.
     */
    fun createNotificationIntroAlarm(context: Context, intent: Intent) {
        val bundle = intent.extras ?: Bundle()
        if (!bundle.containsKey("code")) {
            return
        }

        val calculatorCode = bundle.getString("code")
        val dataId = bundle.getInt("NOTIFICATION_DATA_ID")
        val title = bundle.getString("NOTIFICATION_DATA_TITLE")
        val content = bundle.getString("NOTIFICATION_DATA_CONTENT")
        val time = bundle.getString("NOTIFICATION_DATA_TIME")

        // When the package has no launch intent, the safe calls below skip the extras.
        val notificationIntent =
            context.packageManager.getLaunchIntentForPackage(context.packageName)
        notificationIntent?.putExtra("NOTIFICATION_DATA_IS_NAVIGATE_ONLY_IN_SPLASH", true)
        notificationIntent?.putExtra("code", calculatorCode)
        notificationIntent?.putExtra("NOTIFICATION_DATA_ID", dataId)
        // The launch intent has a fixed action and component, so intro notifications differ only
        // by request code. Two with the same dataId share one PendingIntent, and the later extras
        // replace the earlier ones.
        val pendingIntent =
            PendingIntent.getActivity(context, dataId, notificationIntent, getFlagPendingIntent())

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationBuilder = NotificationCompat.Builder(context, "calculator_channel_id")
        notificationBuilder.apply {
            setContentTitle(title)
            setContentText(content)
            setSmallIcon(R.mipmap.ic_launcher_foreground)
            setDefaults(Notification.DEFAULT_VIBRATE)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            priority = NotificationCompat.PRIORITY_MAX
            setStyle(NotificationCompat.BigTextStyle())
            setCategory(NotificationCompat.CATEGORY_RECOMMENDATION)
            setOnlyAlertOnce(true)
            setSound(null)
            setAutoCancel(true)
            setOngoing(true)
            setContentIntent(pendingIntent)
        }

        val notificationChannel =
            NotificationChannel(
                "calculator_channel_id",
                "calculator_channel_name", //$NON-NLS-1$
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                enableVibration(true)
                lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            }

        notificationManager.createNotificationChannel(notificationChannel)
        notificationBuilder.setChannelId("calculator_channel_id")

        val notification = notificationBuilder.build()
        // These flags are set on the built Notification directly, after build, ORed onto whatever
        // the builder already set.
        notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT or Notification.FLAG_AUTO_CANCEL

        notificationManager.cancel(dataId)
        notificationManager.notify(dataId, notification)

        /**
         * After the intro notification is sent, remove today's entry from the stored notification data
         */
        val mapNotificationData = SPUtils.getNotiIntroHashMap(context)
        val keyMap = DateTimeUtils.getTimeDate()

        // The `== true` check also covers a null map from SPUtils; storage is written back only
        // when an entry was actually removed.
        if (mapNotificationData?.containsKey(keyMap) == true) {
            mapNotificationData.remove(keyMap)
            SPUtils.saveNotiIntroHashMap(context, mapNotificationData)
        }

        // Cancel the intro alarm
        if (calculatorCode != null && title != null && content != null && time != null) {
            // The cancel needs all four strings, so if any extra was missing, the scheduled intro
            // alarm is left in place.
            ScheduleHelper.cancelIntroAlarm(context, calculatorCode, dataId, title, content, time)
        }
    }

    /**
     * Pending intent that opens the app's launch activity
     */
    private fun getAppPendingIntent(context: Context, id: Int, data: Bundle) =
        PendingIntent.getActivity(
            context, id,
            context.packageManager.getLaunchIntentForPackage(context.packageName),
            getFlagPendingIntent()
        )

    /**
     * FLAG_IMMUTABLE declares mutability, which apps targeting Android 12 or later must do.
     * FLAG_UPDATE_CURRENT lets a re-created matching PendingIntent carry the newest extras.
     */
    private fun getFlagPendingIntent(): Int {
        return PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    }
}
