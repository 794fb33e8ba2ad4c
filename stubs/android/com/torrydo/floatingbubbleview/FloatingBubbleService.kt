// Stand-in for com.torrydo.floatingbubbleview.FloatingBubbleService (the floating bubble library
// is not served here): a foreground service (with a plain ongoing notification) that shows the
// bubble or the expandable view that the subclass builds, as overlays, starting at initialRoute().
package com.torrydo.floatingbubbleview

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.view.WindowManager
import androidx.core.app.NotificationCompat

abstract class FloatingBubbleService : Service() {
    private lateinit var windowManager: WindowManager
    private var bubble: FloatingBubble? = null
    private var expandableView: ExpandableView? = null

    private val bubbleAction = object : FloatingBubble.Action {}
    private val expandableAction = object : ExpandableView.Action {
        override fun popToBubble() {
            show(Route.Bubble)
        }
    }

    open fun initialRoute(): Route = Route.Bubble

    abstract fun setupBubble(action: FloatingBubble.Action): FloatingBubble.Builder

    open fun setupExpandableView(action: ExpandableView.Action): ExpandableView.Builder? = null

    override fun onCreate() {
        super.onCreate()
        startForeground(NOTIFICATION_ID, notification())
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        show(initialRoute())
    }

    override fun onDestroy() {
        bubble?.remove()
        expandableView?.remove()
        bubble = null
        expandableView = null
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun show(route: Route) {
        when (route) {
            Route.Bubble -> {
                if (bubble != null) return
                expandableView?.remove()
                expandableView = null
                bubble = FloatingBubble(setupBubble(bubbleAction), windowManager) { stopSelf() }.also { it.show() }
            }
            Route.ExpandableView -> {
                if (expandableView != null) return
                val builder = setupExpandableView(expandableAction) ?: return
                bubble?.remove()
                bubble = null
                expandableView = ExpandableView(builder, windowManager).also { it.show() }
            }
        }
    }

    private fun notification() = run {
        val label = applicationInfo.loadLabel(packageManager)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, label, NotificationManager.IMPORTANCE_LOW)
            )
        }
        NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(applicationInfo.icon)
            .setContentTitle(label)
            .setOngoing(true)
            .build()
    }

    private companion object {
        const val CHANNEL_ID = "floating_bubble"
        const val NOTIFICATION_ID = 101
    }
}
