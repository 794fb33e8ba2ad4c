/*
 * Base for activities bound through a ViewBinding. onCreate applies the saved theme, keyboard
 * corner radius and language before it inflates the binding, so the views are built with them, and
 * then it calls both onActivityReady hooks. A connectivity receiver is registered in onResume and
 * removed in onPause. The navigation bar is hidden again on resume and on focus changes.
 */
package com.ixranix.simplecalculator.calculator.base

import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import com.ixranix.simplecalculator.calculator.utils.NetworkChangeReceiver
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.applyConfiguration
import com.ixranix.simplecalculator.calculator.utils.hide
import com.ixranix.simplecalculator.calculator.utils.show
import com.google.android.material.snackbar.Snackbar
import java.util.Locale

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading it earlier, for example through showSnackMessage or the
     * loading helpers, throws UninitializedPropertyAccessException.
     */
    protected lateinit var viewBinding: VB

    var isCreated = false

    private val networkReceiver = NetworkChangeReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before inflation: views take the theme's attributes, and CustomButton reads the
        // corner radius while it is inflated.
        setupTheme()

        // Also before inflation, so strings in the inflated layout resolve in the saved language.
        applyLanguage(SPUtils.getCurrentLang(this))

        viewBinding = inflateViewBinding()
        setContentView(viewBinding.root)

        // Both hooks run on every create, the no-argument one first; a subclass can put its setup
        // in either.
        onActivityReady()
        onActivityReady(savedInstanceState)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Re-applied on every focus change, whether focus was gained or lost.
        hideNavigationBar(window)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.applyConfiguration())
    }

    private fun setupTheme() {
        setTheme(SPUtils.getSavedTheme(this))
        // Stored globally, so every CustomButton inflated afterwards starts with this radius.
        CustomKeyboardData.cornerRadius = SPUtils.getKBRadius(this)
    }

    abstract fun inflateViewBinding(): VB

    abstract fun onActivityReady(savedInstanceState: Bundle?)

    abstract fun onActivityReady()

    protected fun showToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    protected fun showSnackMessage(message: String) {
        Snackbar.make(viewBinding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    protected fun isDarkMode(): Boolean {
        // Keeps only the night bits: for uiMode 0x21 the mask 0x30 leaves 0x20, which is
        // UI_MODE_NIGHT_YES.
        return resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    open fun isCanRequestAdsByUMP(): Boolean {
        return true
    }

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    protected open fun applyLanguage(languageCode: String) {
        // An empty code becomes "en", and that value is what gets saved below, so an empty stored
        // language is replaced by "en".
        val lang = languageCode.ifEmpty { "en" }

        val config = resources.configuration
        val locale = Locale(lang)
        Locale.setDefault(locale)
        config.setLocale(locale)

        createConfigurationContext(config)
        resources.updateConfiguration(config, resources.displayMetrics)

        SPUtils.saveCurrentLang(this, lang)
    }

    override fun onResume() {
        super.onResume()
        try {
            val filter = IntentFilter().apply {
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            }
            // Registered on every resume and removed on every pause, so the receiver is live only
            // while the activity is resumed.
            registerReceiver(networkReceiver, filter)
            hideNavigationBar(window)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // An exception from unregistering, such as when registration in onResume failed, is
            // printed and ignored.
            unregisterReceiver(networkReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLoadingView() {
        viewBinding.root.hide()
    }

    fun hideLoadingView() {
        viewBinding.root.show()
    }

    @Suppress("DEPRECATION")
    open fun hideNavigationBar(window: Window?) {
        window?.let { win ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Use WindowInsetsController for Android 11+ (API 30+)
                ViewCompat.getWindowInsetsController(win.decorView)?.let { controller ->
                    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    // Only the navigation bar is hidden; the status bar is left as is.
                    controller.hide(WindowInsetsCompat.Type.navigationBars())
                    // Keeps the content laid out inside the system bar insets.
                    win.setDecorFitsSystemWindows(true)
                }
            } else {
                // Fallback to deprecated approach for older versions
                win.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        }
    }
}
