package com.ixranix.simplecalculator.calculator.alarm

import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
import android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.database.AppDatabase
import com.ixranix.simplecalculator.calculator.data.models.TodoEntity
import com.ixranix.simplecalculator.calculator.databinding.ActivityAlarmBinding
import com.ixranix.simplecalculator.calculator.screens.splash.SplashActivity
import com.ixranix.simplecalculator.calculator.utils.OnSwipeTouchListener
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.isDeviceLocked
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class AlarmActivity  : Hilt_AlarmActivity() {
    /**
     * Assigned in onCreate before initViews and setupEvents run, so reading it any earlier throws.
     */
    protected lateinit var viewBinding: ActivityAlarmBinding
    private lateinit var powerManager: PowerManager
    /**
     * Stays null when initViews finishes early on an unlocked device, which is why onDestroy
     * reaches it only through safe calls.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * Both handlers post to the main looper, so their runnables may touch views. The vibration
     * handler is kept separate so onDestroy can clear all its messages without touching the clock
     * task.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val vibrateHandler = Handler(Looper.getMainLooper())
    /**
     * Formats with the default locale that applyLanguage set: a SHORT time for the large clock and
     * a FULL date, which includes the weekday name.
     */
    private fun updateTimeAndDay() {
        val currentTime = Calendar.getInstance().time
        val formattedTime = DateFormat.getTimeInstance(DateFormat.SHORT).format(currentTime)
        viewBinding.timeTextView.text = formattedTime

        val dateFormat = DateFormat.getDateInstance(DateFormat.FULL)
        val formattedDate = dateFormat.format(currentTime)
        viewBinding.dayTextView.text = formattedDate


    }

    /**
     * After applyLanguage, the first entry of the configuration's locale list is the locale set
     * there.
     */
    fun getCurrentLocale(context: Context): Locale {
        return context.resources.configuration.getLocales()[0]
    }

    /**
     * Reschedules itself 1000 ms after each run, so it keeps going until onDestroy removes it;
     * initViews starts it with a single post.
     */
    private val updateTimeTask = object : Runnable {
        override fun run() {
            updateTimeAndDay()
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window is made to show over the keyguard and wake the screen before super.onCreate
        // builds the content.
        showWhenLockedAndTurnScreenOn()
        super.onCreate(savedInstanceState)
        applyLanguage(SPUtils.getCurrentLang(this))
        viewBinding = inflateViewBinding()
        setContentView(viewBinding.root)
        initViews()
        setupEvents()
    }

    private fun showWhenLockedAndTurnScreenOn() {
        window.addFlags(
            FLAG_KEEP_SCREEN_ON
                .or(FLAG_SHOW_WHEN_LOCKED)
                .or(FLAG_TURN_SCREEN_ON)
                .or(FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)
        )
        // setShowWhenLocked and setTurnScreenOn exist from API 27; on older devices only the
        // window flags above take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }

        window.setFormat(PixelFormat.TRANSLUCENT)
    }

    protected fun applyLanguage(languageCode: String) {
        val code = languageCode.ifEmpty { "en" }

        val configuration = resources.configuration
        val locale = Locale(code)
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        createConfigurationContext(configuration)
        // Changes this activity's own resources, so the layout inflated afterwards and later
        // getColor calls use the new locale.
        resources.updateConfiguration(configuration, resources.displayMetrics)
        SPUtils.saveCurrentLang(this, code)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window.addFlags(
            FLAG_KEEP_SCREEN_ON
                .or(FLAG_SHOW_WHEN_LOCKED)
                .or(FLAG_TURN_SCREEN_ON)
                .or(FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)
        )
    }

    private fun setupEvents() {
        // Only an upward swipe is handled; other gestures fall through to the default handling in
        // OnSwipeTouchListener.
        viewBinding.constraint.setOnTouchListener(object : OnSwipeTouchListener(
            this@AlarmActivity
        ) {
            override fun onSwipeTop() {
                super.onSwipeTop()
                openLockScreen()
                finish()
            }
        })

        viewBinding.layoutAlarm.setOnClickListener {
            // Null when the intent has no extras; it is forwarded to SplashActivity as it is.
            val type = intent.extras?.getString("KEY_REMINDER_TYPE")
            try {
                val launch = Intent(this, SplashActivity::class.java)
                launch.action = Intent.ACTION_MAIN
                // NEW_TASK together with CLEAR_TASK wipes the existing task, so SplashActivity
                // becomes the root and this activity goes with the old task.
                launch.flags = FLAG_ACTIVITY_CLEAR_TOP.or(FLAG_ACTIVITY_NEW_TASK).or(FLAG_ACTIVITY_CLEAR_TASK)
                launch.putExtra("KEY_REMINDER_TYPE", type)
                startActivity(launch)
            } catch (e: Exception) {
                // finish is called only on this failure path; on success, clearing the task
                // removes this activity.
                e.printStackTrace()
                finish()
            }
        }

        viewBinding.lnDismiss.setOnClickListener {
            openLockScreen()
            finish()
        }

        viewBinding.lnDone.setOnClickListener {
            val type = intent.extras?.getString("KEY_REMINDER_TYPE")
            // getInt returns 0 for a missing key, so idInt is null only when there are no extras
            // at all.
            val idInt = intent.extras?.getInt("KEY_REMINDER_ID")
            if (idInt != null) {
                if (type == "ALARM_TODO_TYPE") {
                    try {
                        var entity: TodoEntity? =
                            AppDatabase(this@AlarmActivity).trackingDao().getTodoDetail(idInt)!!.copy()
                        if (entity != null) {
                            entity.status = if (entity.status == 0) 1 else 0
                            AppDatabase(this@AlarmActivity).trackingDao().updateNotSuspendTodo(entity)
                            if (entity.status == 1) ScheduleHelper.cancelTodoAlarm(this@AlarmActivity, entity)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            try {
                val launch = Intent(this@AlarmActivity, SplashActivity::class.java)
                launch.action = Intent.ACTION_MAIN
                launch.flags = FLAG_ACTIVITY_CLEAR_TOP.or(FLAG_ACTIVITY_NEW_TASK).or(FLAG_ACTIVITY_CLEAR_TASK)
                launch.putExtra("KEY_REMINDER_TYPE", type)
                startActivity(launch)
            } catch (e: Exception) {
                e.printStackTrace()
                finish()
            }
        }
    }

    fun openLockScreen() {
        //mở màn hình khoá nếu như có mật khẩu khoá
        val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        // The null callback means the outcome of the unlock is not observed; callers finish
        // straight after the request.
        keyguardManager.requestDismissKeyguard(this, null)
    }

    override fun onResume() {
        super.onResume()
        // Portrait is requested again on every resume, not only in initViews.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun initViews() {
        // An unlocked device ends the activity before any wake lock, notification cancel or clock
        // task is set up.
        if (!isDeviceLocked(this)) {
            finish()
            return
        }

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // This night-mode setting applies to the whole app; onDestroy sets it to MODE_NIGHT_NO
        // again.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

        // FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired.
        val flag = PowerManager.FULL_WAKE_LOCK.or(PowerManager.ACQUIRE_CAUSES_WAKEUP)

        powerManager = getSystemService(POWER_SERVICE) as PowerManager

        wakeLock = powerManager.newWakeLock(flag, "FullScreenActivity::WakelockTag")
        // 10 × 60 × 1000 = 600000 ms; after that the lock releases itself, which the isHeld check
        // in onDestroy allows for.
        wakeLock?.acquire(10 * 60 * 1000L /*10 minutes*/)

        // The empty Bundle fallback gives null strings and id 0, so the lookups below need no null
        // checks.
        val extras = intent.extras ?: Bundle()
        val type = extras.getString("KEY_REMINDER_TYPE")
        val id = extras.getInt("KEY_REMINDER_ID")

        try {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Cancels the notification posted with the reminder id; an intent without an id
            // cancels id 0. Failures are ignored.
            notificationManager.cancel(id)
        } catch (t: Exception) {

        }

        val title: String? = extras.getString("KEY_REMINDER_TITLE")
        // A null or empty title keeps the text set in the layout.
        if (title != null && title.isNotEmpty()) {
            viewBinding.notificationTitle.text = title
        }

        onHandleWhenChangeUiMode()
        // post rather than postDelayed, so the clock fills in at once instead of one second later.
        handler.post(updateTimeTask)
    }

    private fun onHandleWhenChangeUiMode() {
        try {
            // Only the night bits of uiMode are compared; UI_MODE_NIGHT_UNDEFINED falls to the
            // light branch.
            val isDarkMode =
                resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
            if (isDarkMode) {
                //dark mode
                viewBinding.layoutAlarm.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_white_dark_rounded_12)

                viewBinding.notificationAppName.setTextColor(getColor(R.color.dark_notification_title))
                viewBinding.notificationTitle.setTextColor(getColor(R.color.dark_notification_content))

                viewBinding.icNoti.setImageResource(R.drawable.notification)

                viewBinding.lnDismiss.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_notification_dark_rounded_24
                )
                viewBinding.tvDismiss.setTextColor(getColor(R.color.dark_notification_button))

                viewBinding.lnDone.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_notification_dark_rounded_24
                )
                viewBinding.tvDone.setTextColor(getColor(R.color.dark_notification_button))
            } else {
                //light mode
                viewBinding.layoutAlarm.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_white_rounded_12)

                viewBinding.notificationAppName.setTextColor(getColor(R.color.notification_title))
                viewBinding.notificationTitle.setTextColor(getColor(R.color.notification_content))

                viewBinding.icNoti.setImageResource(R.drawable.ic_notification_light)

                viewBinding.lnDismiss.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_notification_rounded_24)
                viewBinding.tvDismiss.setTextColor(getColor(R.color.notification_button))

                viewBinding.lnDone.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_notification_rounded_24)
                viewBinding.tvDone.setTextColor(getColor(R.color.notification_button))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // When a configuration change is delivered here instead of recreating the activity, the
        // colors are picked again for the new night mode.
        onHandleWhenChangeUiMode()
    }

    override fun onStart() {
        super.onStart()
        setVisible(true)
    }

    fun inflateViewBinding(): ActivityAlarmBinding =
        ActivityAlarmBinding.inflate(layoutInflater)

    override fun onDestroy() {
        super.onDestroy()
        // The timed acquire may already have expired and released the lock
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
        }
        // Without this, updateTimeTask would keep rescheduling itself and write to the views of a
        // destroyed activity.
        handler.removeCallbacks(updateTimeTask)
        // A null token removes every pending callback and message, including any vibration
        // runnable not yet run.
        vibrateHandler.removeCallbacksAndMessages(null)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    private fun vibratePhone() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Waveform timings alternate off and on starting with off: 200 ms still, then 400 ms
        // vibrating.
        val pattern = longArrayOf(200, 400)
        val runnable = object : Runnable {
            override fun run() {
                vibrator.vibrate(VibrationEffect.createWaveform(pattern, 3))
            }
        }

        // Posting through vibrateHandler lets onDestroy drop the runnable if it has not run yet.
        vibrateHandler.post(runnable)
    }
}
