package com.ixranix.simplecalculator.calculator.utils

import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.RawRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ixranix.simplecalculator.calculator.screens.language.LangData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.Locale

/**
 * Resolves a colour theme attribute (such as R.attr.main_color) against this context's theme.
 */
fun Context.getColorFromAttr(@AttrRes attrColor: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrColor, typedValue, true)
    return typedValue.data
}

/**
 * True while the active network is connected.
 */
@Suppress("DEPRECATION")
fun Context.isInternetAvailable(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return manager.activeNetworkInfo?.isConnected == true
}

fun Context.canDrawOverlayViews(): Boolean = Settings.canDrawOverlays(this)

/**
 * The whole raw resource [id] as UTF-8 text; the stream is closed after reading.
 */
fun Context.readRawText(@RawRes id: Int): String =
    resources.openRawResource(id).use { String(it.readBytes(), Charsets.UTF_8) }

/**
 * Returns a context whose configuration carries the saved language (SPUtils.getCurrentLang), and
 * makes that language the current one for the separators in LangData.
 */
fun Context.applyConfiguration(): Context {
    val lang = SPUtils.getCurrentLang(this)
    val locale = Locale(lang)
    Locale.setDefault(locale)
    LangData.langList.firstOrNull { it.langCode == lang }?.let { LangData.currentLanguage.value = it }
    val config = Configuration(resources.configuration)
    config.setLocale(locale)
    return createConfigurationContext(config)
}

fun isDeviceLocked(context: Context): Boolean {
    val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    return keyguardManager.isKeyguardLocked
}

/**
 * Whether the app may show its full-screen alarm over the lock screen. Before Android 14 this is
 * granted with the manifest permission.
 */
fun Context.isShowOnLockScreenPermissionEnable(): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return true
    val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    return manager.canUseFullScreenIntent()
}

/**
 * Opens the system screen that grants the full-screen (lock screen) permission when it is missing.
 */
fun Context.requestLockScreenPermission() {
    if (isShowOnLockScreenPermissionEnable()) return
    val intent = Intent(
        Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT,
        Uri.parse("package:$packageName")
    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun Context.startNewAct(cls: Class<*>) {
    startActivity(Intent(this, cls))
}

/**
 * Converts dp to whole pixels with the screen density.
 */
fun getPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

fun postBlockInMainLooper(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

/**
 * Runs the block once this fragment is resumed.
 */
@Suppress("DEPRECATION")
fun Fragment.launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launchWhenResumed(block)
