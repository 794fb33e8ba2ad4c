/*
 * Receives Firebase Cloud Messaging messages and posts them as notifications on the shared
 * "calculator_channel_id" channel. A data message is shown only if its "code" key maps to a
 * NotificationEntity in the mapping from SPUtils; otherwise nothing is posted. A message with no
 * data but a notification payload is posted under a random id with the default notification sound.
 * Both kinds get a tap action that opens SplashActivity only when the app was not in the
 * foreground at post time. New tokens are only logged.
 */
package com.ixranix.simplecalculator.calculator.alarm

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.util.Log

import androidx.core.app.NotificationCompat

import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.models.NotificationEntity
import com.ixranix.simplecalculator.calculator.screens.splash.SplashActivity
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Log tag taken from the class's simple name.
     */
    val TAG: String = MyFirebaseMessagingService::class.java.simpleName

    /**
     * The token is only written to the log here; nothing else is done with it.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(TAG, "onNewToken: $token")
    }

    /**
     * Data payloads take precedence, and a message carrying data is never shown through its
     * notification payload, even when no mapping matches.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            // Both the key check and the mapping lookup have to pass. For example, a code absent
            // from the stored mapping leads to no notification.
            val data = remoteMessage.data
            if (data.containsKey("code")) {
                val code = data["code"]
                val mapping = SPUtils.getNotificationMapping(this)
                if (mapping.containsKey(code)) {
                    mapping[code]?.let { addNotification(it) }
                }
            }
        } else {

            // Check if message contains a notification payload.
            remoteMessage.notification?.let {
                Log.d(TAG, "Message Notification Body: ${it.body}")
                // The elvis returns leave onMessageReceived entirely, so a payload missing its
                // title or body posts nothing.
                sendNormalNotification(
                    it.title ?: return,
                    it.body ?: return
                )
            }

        }
    }

    /**
     * entity.title and entity.content are passed to getString, so they are string resource ids,
     * not text. entity.id is both the notification id and the request code, so a repeat of the
     * same entity replaces its earlier notification.
     */
    private fun addNotification(entity: NotificationEntity) {
        val context = this
        val notificationIntent = Intent(context, SplashActivity::class.java).apply {
            flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            action = Intent.ACTION_MAIN
            putExtra("code", entity.code)
            putExtra("NOTIFICATION_DATA_ID", entity.id)
        }
        // FLAG_UPDATE_CURRENT refreshes the extras of an earlier PendingIntent with this request
        // code, so the tap always carries the current entity's code.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                entity.id,
                notificationIntent,
                getFlagPendingIntent()
            )
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationBuilder = NotificationCompat.Builder(context, "calculator_channel_id")
        notificationBuilder.apply {
            setContentTitle(context.getString(entity.title))
            setContentText(context.getString(entity.content))
            setSmallIcon(R.mipmap.ic_launcher_foreground)
            setDefaults(Notification.DEFAULT_VIBRATE)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            priority = NotificationCompat.PRIORITY_HIGH
            setCategory(NotificationCompat.CATEGORY_ALARM)
            // A when-time of 0 sets the notification's timestamp to the epoch instead of the post
            // time.
            setWhen(0)
            setOnlyAlertOnce(true)
            setSound(null)
            setAutoCancel(true)

            // The foreground check happens once, at post time. A notification posted while the app
            // is open has no tap action, even if it is tapped later.
            if (!appInForeground(context)) {
                setContentIntent(pendingIntent)
            }
        }

        // IMPORTANCE_HIGH takes effect only if this call creates the channel. If
        // sendNormalNotification created it first with IMPORTANCE_DEFAULT, the existing importance
        // stays.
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
        notification.apply {
            flags = flags or Notification.FLAG_SHOW_LIGHTS
        }

        notificationManager.cancel(entity.id)
        notificationManager.notify(entity.id, notification)
    }

    /**
     * Each message gets a fresh random id, so notifications stack instead of replacing one
     * another. The same id is the request code, which keeps their PendingIntents apart.
     */
    private fun sendNormalNotification(
        title: String,
        messageBody: String
    ) {
        val notificationId = Random().nextInt()

        val context = this
        val notificationIntent = Intent(context, SplashActivity::class.java).apply {
            flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            action = Intent.ACTION_MAIN
            putExtra("NOTIFICATION_DATA_ID", notificationId)
        }
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                notificationId,
                notificationIntent,
                getFlagPendingIntent()
            )
        // The builder's sound applies only before Android 8; on later versions, the channel's
        // sound settings decide.
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(context, "calculator_channel_id")
            .setSmallIcon(R.mipmap.ic_launcher_foreground)
            .setContentTitle(title)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(soundUri)

        if (!appInForeground(context)) {
            notificationBuilder.setContentIntent(pendingIntent)
        }

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // IMPORTANCE_DEFAULT only applies if this call is the first to create the channel.
        // Otherwise the importance already set for the id is kept.
        val notificationChannel =
            NotificationChannel(
                "calculator_channel_id",
                "calculator_channel_name", //$NON-NLS-1$
                NotificationManager.IMPORTANCE_DEFAULT
            )

        notificationManager.createNotificationChannel(notificationChannel)
        notificationManager.cancel(notificationId)
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    /**
     * Same foreground test as in AlarmHelper: a process named after this package with importance
     * exactly IMPORTANCE_FOREGROUND; a null list returns false.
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
     * Immutable, with extras refreshed on reuse of a matching PendingIntent.
     */
    private fun getFlagPendingIntent(): Int {
        return PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    }

}
