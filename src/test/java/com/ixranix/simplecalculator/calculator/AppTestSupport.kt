package com.ixranix.simplecalculator.calculator

import android.os.Looper
import androidx.fragment.app.Fragment
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.billing.AppPurchase
import com.ixranix.simplecalculator.calculator.screens.general.GeneralFragment
import com.ixranix.simplecalculator.calculator.screens.home.HomeActivity
import com.ixranix.simplecalculator.calculator.screens.setting.SettingFragment
import com.ixranix.simplecalculator.calculator.utils.OnPreventMultipleItemClickListener
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Runs the main looper's tasks that are due within [millis] of fake time. */
fun idle(millis: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/**
 * Waits for work on other threads (Room, network) and its results on the main looper, until
 * [condition] holds or [timeoutMillis] of real time pass; returns the last value of [condition].
 */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        idle(100)
        if (condition()) return true
        Thread.sleep(20)
    }
    idle(100)
    return condition()
}

/** Starts the home screen the way the splash does on a later run (and forgets earlier tests' taps). */
fun launchHome(): ActivityController<HomeActivity> {
    resetTapGuard()
    return Robolectric.buildActivity(HomeActivity::class.java).setup().also { idle() }
}

val HomeActivity.navController: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

/** The fragment the navigation graph shows now. */
val HomeActivity.shownFragment: Fragment?
    get() = supportFragmentManager.findFragmentById(R.id.navHostFragment)
        ?.childFragmentManager?.primaryNavigationFragment

/**
 * The list items' tap guard keeps the last tap time in a static, while Robolectric's clock starts
 * again in each test: forget the tap of an earlier test.
 */
fun resetTapGuard() = OnPreventMultipleItemClickListener::class.java.getDeclaredField("lastClickTime")
    .run { isAccessible = true; setLong(null, Long.MIN_VALUE / 2) }

/** Opens the calculator from the home grid. */
fun HomeActivity.openCalculator(): GeneralFragment {
    findViewById<View>(R.id.layoutCalculator).performClick()
    waitUntil { shownFragment is GeneralFragment }
    return shownFragment as GeneralFragment
}

/** Opens Settings from the calculator's header. */
fun HomeActivity.openSettings(): SettingFragment {
    openCalculator().viewBinding.buttonSetting!!.performClick()
    idle(1000)
    return shownFragment as SettingFragment
}

/** The row at [position], scrolled into view and laid out. */
fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Sets the billing stand-in paid with [productId], or unpaid with null: from the test side only. */
fun setPurchased(productId: String?) = AppPurchase::class.java.getDeclaredField("purchasedId")
    .run { isAccessible = true; set(AppPurchase.getInstance(), productId) }

/** The list (recyclerCategory) of the latest popup window, laid out so that its rows exist. */
fun latestPopupList(): RecyclerView = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
    .contentView.findViewById<RecyclerView>(R.id.recyclerCategory).apply { measure(0, 0); layout(0, 0, 480, 1000) }
