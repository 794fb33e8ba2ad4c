/*
 * Shows one page of a three-page onboarding flow, where the page is picked by the
 * "onboard_position" intent extra (0 to 2, default 0) and each page runs as its own instance of
 * this activity. onActivityReady draws the page, wires swipes and buttons, and starts collectors.
 * Going forward starts a new instance with position + 1, going back finishes the current one, and
 * the last page opens HomeActivity in a cleared task. Native ads pass through three shared flows
 * in DemoApplication's storageCommon: preload methods store a loaded view there, and the
 * collectors move it into layoutAds and then clear the flow. Per-page navigation counters in
 * SPUtils are raised on each move and read back on every resume.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.bumptech.glide.Glide
import com.ixranix.simplecalculator.calculator.DemoApplication
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseActivity
import com.ixranix.simplecalculator.calculator.databinding.ActivityOnboardNewBinding
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.screens.home.HomeActivity
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.NetworkState
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.getColorFromAttr
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.hide
import com.ixranix.simplecalculator.calculator.utils.isInternetAvailable
import com.ixranix.simplecalculator.calculator.utils.show
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.calrorex.mobiluck.MobiluckAd
import com.calrorex.mobiluck.NativeAdTemplate
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION")

open class OnboardNewActivity : BaseActivity<ActivityOnboardNewBinding>(), DefaultLifecycleObserver {
    var interstitialAd: ApInterstitialAd? = null
    /**
     * Set on ON_STOP and cleared on the next ON_START, so ads are reloaded only when the app
     * really went to the background and not on every start.
     */
    var isOnStop = false
    /**
     * Set in initData to whether this page's navigation counter is above 1; for example, a counter
     * of 2 gives true and a counter of 1 gives false.
     */
    var isReload = false
    /**
     * Lets onResume skip reloadIfNeeded on the first resume after creation, so only later resumes
     * trigger a reload.
     */
    var isFirstTime = true
    /**
     * Runs the position-0 preload from reloadIfNeeded on an IO thread. SupervisorJob keeps one
     * failed child from cancelling the rest, and all three scopes are cancelled in onDestroy.
     */
    internal val adScope1 = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val adScope2 = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val adScope3 = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * initView fills the page before setupEvent attaches listeners, and observeData starts the ad
     * collectors last.
     */
    override fun onActivityReady(savedInstanceState: Bundle?) {
        initView()
        setupEvent()
        observeData()

    }

    private fun loadInterAd() {
        val onboardPosition = intent.extras?.getInt("onboard_position",0)
        if (onboardPosition == 2) {
            loadInterAd()
        }
    }

    /**
     * Called for ON_START through the annotation. It reloads only when an ON_STOP came first, then
     * clears the flag so a later start without a stop does nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground() {
        Log.d("AppState", "Ứng dụng quay lại Foreground")
        if (isOnStop) {
            reloadIfNeeded()
            isOnStop = false
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackground() {
        Log.d("AppState", "Ứng dụng vào Background")
        isOnStop = true
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes every onboarding instance from the back stack, so
     * Back from HomeActivity does not return to onboarding.
     */
    fun startInterAds (reload: Boolean) {
        val intent = Intent(this, HomeActivity::class.java)
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * True when any one check fails: the "inter_tutorial" remote flag is off, there is no
     * internet, the user is premium, or UMP consent does not allow ad requests.
     */
    private fun isDontAllowShowInterAds(): Boolean {
        return (!Firebase.remoteConfig.getBoolean("inter_tutorial") || !isInternetAvailable()
                || BillingData.isPremium_2 || !isCanRequestAdsByUMP())
    }

    /**
     * True only when all four hold: the onboarding native flag is not off, there is internet, the
     * user is not premium, and consent allows requests.
     */
    private fun isShowNativeAds(): Boolean {
        intent.extras?.getInt("onboard_position", 0)
        return (!SPUtils.isRemoteConfigAdOnboardNativeOff(this) && isInternetAvailable()
                && !BillingData.isPremium_2 && isCanRequestAdsByUMP())
    }

    /**
     * Position 1 uses the Onboard2 banner flag and position 2 uses the Onboard3 flag, so position
     * 0 always gives false. For example, position 1 with its flag on, internet, no premium and
     * consent gives true.
     */
    private fun isShowBannerAds(): Boolean {
        val position = intent.extras?.getInt("onboard_position", 0) ?: 0
        val isFeatureEnabled = (position == 1 && SPUtils.isRemoteConfigOnboard2FmtBanner(this)) ||
                (position == 2 && SPUtils.isRemoteConfigOnboard3FmtBanner(this))
        return (isFeatureEnabled && isInternetAvailable() && !BillingData.isPremium_2 && isCanRequestAdsByUMP())
    }

    private fun setupEvent() {
       with(viewBinding) {
           // Horizontal fling: to the right goes back, to the left goes forward
           val swipeTouchListener = object : View.OnTouchListener {
               private val gestureDetector = GestureDetector(
                   this@OnboardNewActivity,
                   object : GestureDetector.SimpleOnGestureListener() {
                       // Returning true from onDown makes GestureDetector keep tracking the
                       // gesture. Without it, onFling would never be delivered.
                       override fun onDown(e: MotionEvent): Boolean = true

                       override fun onFling(
                           e1: MotionEvent?,
                           e2: MotionEvent,
                           velocityX: Float,
                           velocityY: Float
                       ): Boolean {
                           // The start event can be null, and then the fling is ignored.
                           val start = e1 ?: return false
                           val diffX = e2.x - start.x
                           val diffY = e2.y - start.y
                           // Flings that are mostly vertical are dropped. For example, dx = -120
                           // with dy = 200 returns false, while dx = -200 with dy = 50 moves
                           // forward.
                           if (abs(diffX) <= abs(diffY)) return false
                           if (diffX > 0) {
                               onSwipeRight()
                           } else {
                               onNextButtonClick()
                           }
                           return true
                       }
                   })

               override fun onTouch(v: View, event: MotionEvent): Boolean {
                   // The detector's result is returned, so the touch counts as consumed only when
                   // the detector handled it.
                   return gestureDetector.onTouchEvent(event)
               }
           }
           lnOnboard.setOnTouchListener(swipeTouchListener)

           buttonLeft.setOnClickListener {
                buttonLeftClick()
           }

           // tvButton and tvRight both lead forward, so either view can act as the next button.
           tvButton.setOnClickListener {
               onNextButtonClick()
           }

           tvRight.setOnClickListener {
               onNextButtonClick()
           }
       }
    }

    fun buttonLeftClick() {
        onSwipeRight()
    }

    /**
     * Page 0 has no previous page, so nothing happens there. Otherwise the previous page's counter
     * goes up; page p uses key OB(p+1), so leaving page 2 raises KEY_NAVIGATE_OB2_NUMBER.
     */
    fun onSwipeRight() {
        val currentPosition = intent.extras?.getInt("onboard_position", 0) ?: 0
        if (currentPosition == 0) return

        when (currentPosition - 1) {
            0 -> SPUtils.setNavigateObNumber(this, "KEY_NAVIGATE_OB1_NUMBER", SPUtils.getNavigateObNumber(this, "KEY_NAVIGATE_OB1_NUMBER") + 1)
            1 -> SPUtils.setNavigateObNumber(this, "KEY_NAVIGATE_OB2_NUMBER", SPUtils.getNavigateObNumber(this, "KEY_NAVIGATE_OB2_NUMBER") + 1)
            2 -> SPUtils.setNavigateObNumber(this, "KEY_NAVIGATE_OB3_NUMBER", SPUtils.getNavigateObNumber(this, "KEY_NAVIGATE_OB3_NUMBER") + 1)
        }

        // Finishing shows the previous page's instance, which stayed on the stack. Its onResume
        // then runs initData again with the raised counter.
        finish()
        overridePendingTransition(
            R.anim.right_to_left,
            R.anim.slide_in_left
        )
    }

    /**
     * On the last page this opens home. On other pages it raises the next page's counter and
     * pushes a new instance; for example, page 0 raises KEY_NAVIGATE_OB2_NUMBER and opens page 1.
     */
    open fun onNextButtonClick() {
        val currentPosition = intent.extras?.getInt("onboard_position", 0) ?: 0
        if (currentPosition == 2) {
            startInterAds(true)
        } else {
            val nextPosition = currentPosition + 1
            when (nextPosition) {
                0 -> SPUtils.setNavigateObNumber(this, "KEY_NAVIGATE_OB1_NUMBER", SPUtils.getNavigateObNumber(this, "KEY_NAVIGATE_OB1_NUMBER") + 1)
                1 -> SPUtils.setNavigateObNumber(this, "KEY_NAVIGATE_OB2_NUMBER", SPUtils.getNavigateObNumber(this, "KEY_NAVIGATE_OB2_NUMBER") + 1)
                2 -> SPUtils.setNavigateObNumber(this, "KEY_NAVIGATE_OB3_NUMBER", SPUtils.getNavigateObNumber(this, "KEY_NAVIGATE_OB3_NUMBER") + 1)
            }

            // this::class.java is the runtime class, so a subclass opens another instance of
            // itself rather than of this base class.
            val nextActivity = Intent(this, this::class.java).apply {
                putExtra("onboard_position", nextPosition)
            }
            // The current instance is not finished, which is what lets onSwipeRight return to it
            // by finishing the next page.
            startActivity(nextActivity)
            overridePendingTransition(
                R.anim.left_to_right,
                R.anim.slide_out_right
            )
        }
    }

    /**
     * Runs on every resume. It turns this page's counter into isReload, then preloads the next
     * page's ad: page 0 loads the onboard2 ad and page 1 loads the onboard3 ad.
     */
    private fun initData() {
        val currentPosition = intent.extras?.getInt("onboard_position", 0) ?: 0
        val obNumber = when (currentPosition) {
            0 -> SPUtils.getNavigateObNumber(this, "KEY_NAVIGATE_OB1_NUMBER")
            1 -> SPUtils.getNavigateObNumber(this, "KEY_NAVIGATE_OB2_NUMBER")
            2 -> SPUtils.getNavigateObNumber(this, "KEY_NAVIGATE_OB3_NUMBER")
            else -> 0
        }

        // A value of 0 from the else branch, for a position outside 0 to 2, also gives false.
        isReload = obNumber > 1

        val position = intent.extras?.getInt("onboard_position", 0) ?: 0

        if (position == 0) {
            preloadAdNativeOnboard2()
        }

        if (position == 1) {
            preloadAdNativeOnboard3()
        }


    }

    private fun initView() {
        with(viewBinding) {
            // Locks this page to portrait.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            onHandleChange(intent.extras?.getInt("onboard_position", 0) ?: 0)
        }
    }

     /**
      * For selected 0 to 2, sets the images, texts, button style and the "view" analytics event,
      * and resizes the page dots. The current dot and its card become 20 by 8 dp, and the others 8
      * by 8 dp. Any other value changes nothing.
      */
     fun onHandleChange(selected: Int) {
        with(viewBinding) {
            when (selected) {
                0 -> {
                    Glide.with(this@OnboardNewActivity).load(R.drawable.background_1).into(imgBackground)
                    Glide.with(this@OnboardNewActivity).load(R.drawable.ob1).into(imgOnboard)
                    // Only page 0 sets a scale type. Since each page is a separate instance, pages
                    // 1 and 2 keep the layout's own scale type.
                    imgOnboard.scaleType = ImageView.ScaleType.FIT_CENTER
                    tvTitle.text = getString(R.string.your_all_in_one)
                    tvDescription.text = this@OnboardNewActivity.getString(R.string.onboard1)
                    tvRight.text = getString(R.string.next)
                    tvRight.setTextAppearance(R.style.ButtonNextOnboard)
                    tvRight.setTextColor(
                        this@OnboardNewActivity.getColorFromAttr(R.attr.main_color)
                    )
                    tvRight.background = ContextCompat.getDrawable(this@OnboardNewActivity, R.drawable.bg_btn_next_onboard)
                    // Hidden on page 0 because there is no earlier page to go back to.
                    buttonLeft.hide()
                    FirebaseAnalytic.getInstance().logEvent("onboarding_1_view",
                        null)
                    // Each dot is resized twice, once on the inner view and once on its card, and
                    // both must match or the dot and its frame differ in size.
                    val viewParam1 = view1.layoutParams
                    viewParam1.width = dip2pix(20)
                    viewParam1.height = dip2pix(8)
                    view1.layoutParams =viewParam1

                    card1.updateLayoutParams {
                        width = dip2pix(20)
                        height = dip2pix(8)
                    }

                    val viewParam2 = view2.layoutParams
                    viewParam2.width = dip2pix(8)
                    viewParam2.height = dip2pix(8)
                    view2.layoutParams = viewParam2


                    card2.updateLayoutParams {
                        width = dip2pix(8)
                        height = dip2pix(8)
                    }

                    val viewParam3 = view3.layoutParams
                    viewParam3.width = dip2pix(8)
                    viewParam3.height = dip2pix(8)
                    view3.layoutParams = viewParam3


                    card3.updateLayoutParams {
                        width = dip2pix(8)
                        height = dip2pix(8)
                    }

                    // The current dot takes the theme's primary text color, and the other dots
                    // take a fixed hex color.
                    view1.setBackgroundColor(getColorFromAttr(R.attr.primary_text_color))
                    view2.setBackgroundColor(Color.parseColor("#8b8b8e"))
                    view3.setBackgroundColor(Color.parseColor("#8b8b8e"))

                }




                1 -> {
                    Glide.with(this@OnboardNewActivity).load(R.drawable.background_1).into(imgBackground)
                    Glide.with(this@OnboardNewActivity).load(R.drawable.ob2).into(imgOnboard)
                    tvTitle.text = getString(R.string.unleash_the_power)
                    tvDescription.text = this@OnboardNewActivity.getString(R.string.onboard2)
                    tvRight.text = getString(R.string.next)
                    tvRight.setTextAppearance(R.style.ButtonNextOnboard)
                    tvRight.setTextColor(
                        this@OnboardNewActivity.getColorFromAttr(R.attr.main_color)
                    )
                    tvRight.background = ContextCompat.getDrawable(this@OnboardNewActivity, R.drawable.bg_btn_next_onboard)
                    buttonLeft.show()
                    FirebaseAnalytic.getInstance().logEvent("onboarding_2_view", null)

                    val viewParam1 = view1.layoutParams
                    viewParam1.width = dip2pix(8)
                    viewParam1.height = dip2pix(8)
                    view1.layoutParams = viewParam1

                    card1.updateLayoutParams {
                        width = dip2pix(8)
                        height = dip2pix(8)
                    }

                    val viewParam2 = view2.layoutParams
                    viewParam2.width = dip2pix(20)
                    viewParam2.height = dip2pix(8)
                    view2.layoutParams = viewParam2

                    card2.updateLayoutParams {
                        width = dip2pix(20)
                        height = dip2pix(8)
                    }

                    val viewParam3 = view3.layoutParams
                    viewParam3.width = dip2pix(8)
                    viewParam3.height = dip2pix(8)
                    view3.layoutParams = viewParam3

                    card3.updateLayoutParams {
                        width = dip2pix(8)
                        height = dip2pix(8)
                    }

                    view1.setBackgroundColor(Color.parseColor("#8b8b8e"))

                    view2.setBackgroundColor(getColorFromAttr(R.attr.primary_text_color))

                    view3.setBackgroundColor(Color.parseColor("#8b8b8e"))
                }




                2 -> {
                    Glide.with(this@OnboardNewActivity).load(R.drawable.background_1).into(imgBackground)
                    Glide.with(this@OnboardNewActivity).load(R.drawable.ob3).into(imgOnboard)
                    tvTitle.text=getString(R.string.history_of_calculations)
                    tvDescription.text=getString(R.string.we_save_all_your_calculation_histoty)
                    // The last page shows the start label with a different text style, color and
                    // background than the next button on pages 0 and 1.
                    tvRight.text = getString(R.string.start)

                    tvRight.setTextAppearance(R.style.ButtonOnboard)
                    tvRight.setTextColor(
                        this@OnboardNewActivity.getColorFromAttr(R.attr.primary_text_color)
                    )
                    tvRight.background = ContextCompat.getDrawable(this@OnboardNewActivity, R.drawable.bg_btn_onboard)
                    buttonLeft.show()
                    FirebaseAnalytic.getInstance().logEvent("onboarding_3_view", null)

                    val viewParam1 = view1.layoutParams
                    viewParam1.width = dip2pix(8)
                    viewParam1.height = dip2pix(8)
                    view1.layoutParams = viewParam1

                    card1.updateLayoutParams {
                        width = dip2pix(8)
                        height = dip2pix(8)
                    }

                    val viewParam2 = view2.layoutParams
                    viewParam2.width = dip2pix(8)
                    viewParam2.height = dip2pix(8)
                    view2.layoutParams = viewParam2

                    card2.updateLayoutParams {
                        width = dip2pix(8)
                        height = dip2pix(8)
                    }

                    val viewParam3 = view3.layoutParams
                    viewParam3.width = dip2pix(20)
                    viewParam3.height = dip2pix(8)
                    view3.layoutParams = viewParam3

                    card3.updateLayoutParams {
                        width = dip2pix(20)
                        height = dip2pix(8)
                    }

                    view1.setBackgroundColor(Color.parseColor("#8b8b8e"))
                    view2.setBackgroundColor(Color.parseColor("#8b8b8e"))
                    view3.setBackgroundColor(getColorFromAttr(R.attr.primary_text_color))
                }


            }
        }
    }

    /**
     * Converts dp to pixels with the screen density and truncates the result. At density 2.75, 20
     * dp is 55 px and 8 dp is 22 px; at density 1.33, 8 dp gives 10.64, which truncates to 10.
     */
    fun dip2pix(dip: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,dip.toFloat(),resources.displayMetrics
        ).toInt()
    }

    /**
     * While SPUtils.isFirstTime reports true, Back ends the whole process with status 0 instead of
     * going to the previous page. Otherwise normal Back handling finishes this page.
     */
    override fun onBackPressed() {
        if (SPUtils.isFirstTime(this)) exitProcess(0)
        super.onBackPressed()
    }

    override fun inflateViewBinding(): ActivityOnboardNewBinding =
        ActivityOnboardNewBinding.inflate(layoutInflater)

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Cancelling the scopes before super cancels any pending preloadAdNative, so a load in
     * progress stops waiting once the activity is gone.
     */
    override fun onDestroy() {
        adScope1.cancel()
        adScope2.cancel()
        adScope3.cancel()
        super<BaseActivity>.onDestroy()
    }

    /**
     * Starts one collector per flow. Each acts only when the flow belongs to this page and holds a
     * view. repeatOnLifecycle stops collecting on pause and restarts on resume, so a view stored
     * while paused is picked up after the next resume.
     */
    private fun observeData() {
        try {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    DemoApplication.getInstance().storageCommon.nativeNewOnboard1.collect { nativeView ->
                        if ((intent.extras?.getInt("onboard_position", 0) ?: 0) == 0 && nativeView != null) {
                            // bindAdsWhenFalse reads the flow again and clears it. The null that
                            // follows reaches this collector, and the null check ignores it.
                            bindAdsWhenFalse()
                        }
                    }
                }
            }
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    DemoApplication.getInstance().storageCommon.nativeNewOnboard2.collect { nativeView ->
                        if ((intent.extras?.getInt("onboard_position", 0) ?: 0) == 1 && nativeView != null) {
                            bindAdsWhenFalse()
                        }
                    }
                }
            }
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    DemoApplication.getInstance().storageCommon.nativeNewOnboard3.collect { nativeView ->
                        if ((intent.extras?.getInt("onboard_position", 0) ?: 0) == 2 && nativeView != null) {
                            bindAdsWhenFalse()
                        }
                    }
                }
            }
        } catch (_: Exception) {

        }
    }

    /**
     * Hides the ad container without touching its children.
     */
    internal fun hideNativeAds() {
        viewBinding.layoutAds.gone()
    }

    /**
     * Checks run in order. Premium, no network, or disabled ads hide the container. A bare View
     * placeholder also hides it. A FrameLayout placeholder leaves an ad that is already shown in
     * place. Otherwise the new view replaces whatever the container held.
     */
    internal fun showNativeAds(nativeView: View?) {
        if (nativeView == null) return
        // A null network state counts as no internet because of the != true test.
        if (BillingData.isPremium_2 || NetworkState.isHasInternet.value != true || !isShowNativeAds()) {
            viewBinding.layoutAds.gone()
            return
        }

        if (SPUtils.isRemoteConfigAdOnboardNativeOff(this)) {
            viewBinding.layoutAds.gone()
            return
        }

        //Ẩn layout khi không có quảng cáo khởi tạo là thẻ view rỗng
        if (nativeView.javaClass == View::class.java) {
            viewBinding.layoutAds.gone()
            return
        }

        // Nếu FrameLayout không có view con, thì mới tiếp tục thêm quảng cáo
        if (nativeView.javaClass == FrameLayout::class.java &&
            viewBinding.layoutAds.children.firstOrNull() is NativeAdView) {
            return
        }

        // Hiển thị layout_ads
        viewBinding.layoutAds.show()

        // Clearing the container first keeps only one ad view in it at a time.
        viewBinding.layoutAds.removeAllViews()

        // The same view object may still be attached to another layout. Android's addView throws
        // IllegalStateException for a child that already has a parent, so the view is detached
        // first.
        nativeView.parent?.let {
            (it as ViewGroup).removeView(nativeView)
        }

        viewBinding.layoutAds.addView(nativeView)

    }

    /**
     * initData runs on every resume, so coming back from a later page preloads again and
     * recomputes isReload. reloadIfNeeded runs only on resumes after the first.
     */
    override fun onResume() {
        super<BaseActivity>.onResume()

        initData()

        if (isFirstTime) {
            isFirstTime = false
        } else {
            reloadIfNeeded()
        }
    }

    /**
     * Takes the flow for the current page. If it holds a view, the view is shown and the flow set
     * to null, so the same view is not bound a second time. If it is empty, a reload is started
     * instead.
     */
    fun bindAdsWhenFalse() {
        val layoutPosition = intent.extras?.getInt("onboard_position", 0) ?: 0

        if (layoutPosition == 0) {
            val value1 = DemoApplication.getInstance().storageCommon.nativeNewOnboard1.value
            if (value1 != null) {
                showNativeAds(value1)
                DemoApplication.getInstance().storageCommon.nativeNewOnboard1.value = null
            } else {
                reloadIfNeeded()
            }
        }

        if (layoutPosition == 1) {
            val value1 = DemoApplication.getInstance().storageCommon.nativeNewOnboard2.value
            if (value1 != null) {
                showNativeAds(value1)
                DemoApplication.getInstance().storageCommon.nativeNewOnboard2.value = null
            } else {
                reloadIfNeeded()
            }
        }

        if (layoutPosition == 2) {
            val value1 = DemoApplication.getInstance().storageCommon.nativeNewOnboard3.value
            if (value1 != null) {
                showNativeAds(value1)
                DemoApplication.getInstance().storageCommon.nativeNewOnboard3.value = null
            } else {
                reloadIfNeeded()
            }
        }
    }

    /**
     * Page 0 loads its own ad on adScope1 and waits for the result. Pages 1 and 2 start the
     * loaders for their own ads: page 1 uses the onboard2 loader and page 2 uses the onboard3
     * loader. initData, by contrast, loads the next page's ad.
     */
    private fun reloadIfNeeded() {
        val layoutPositionCrr = intent.extras?.getInt("onboard_position", 0) ?: 0
        if (layoutPositionCrr == 0) {
            adScope1.launch {
                // awaitAll over one deferred gives a one-element list, so the any check is true
                // exactly when that single load returned false.
                val results = awaitAll(
                    async { preloadAdNative() }
                )

                if (results.any { !it }) {
                    Log.e("InitData", "Có quảng cáo không tải được.")
                } else {
                    Log.d("InitData", "Tất cả quảng cáo đã load thành công.")
                }
            }
        }

        // Kiểm tra nếu cần load quảng cáo tiếp theo (ví dụ: onboarding 2)
        if (layoutPositionCrr == 1) {
            preloadAdNativeOnboard2()
        }

        // Kiểm tra nếu cần load quảng cáo tiếp theo (ví dụ: onboarding 3)
        if (layoutPositionCrr == 2) {
            preloadAdNativeOnboard3()
        }
    }


    /**
     * Returns false when the "native_onboarding_1" remote flag is off, when the activity is
     * finishing or destroyed, or on an exception. Returns true without loading when
     * SPUtils.isFirstTime reports false. Otherwise it suspends until a callback resumes it.
     * nativeOnboarding12Floor picks the ad unit string.
     */
    internal suspend fun preloadAdNative(
        nativeOnboarding12Floor: Boolean = false
    ): Boolean {
        if (!Firebase.remoteConfig.getBoolean("native_onboarding_1")) return false

        return withContext(Dispatchers.IO) {
            try {

                // Kiểm tra nếu Activity đã bị hủy thì dừng lại ngay lập tức
                if (isFinishing || isDestroyed) return@withContext false

                val isFirstTimeCheck = SPUtils.isFirstTime(this@OnboardNewActivity)
                if (!isFirstTimeCheck) return@withContext true

                val hasNativeAd = DemoApplication.getInstance().storageCommon.nativeNewOnboard1.value is NativeAdView

                val adId = if (nativeOnboarding12Floor) {
                    getString(R.string.native_onboarding_1_2floor)
                } else {
                    getString(R.string.native_onboarding_1)
                }
                // Uses the MAX template when the SPUtils full-meta flag is on, and NORMAL
                // otherwise.
                val template = if (SPUtils.isRemoteConfigNativeObResistFullMeta(this@OnboardNewActivity)) NativeAdTemplate.MAX else NativeAdTemplate.NORMAL
                val isLoaded = AtomicBoolean(false)

                suspendCancellableCoroutine<Boolean> { continuation ->
                    DemoApplication.getInstance().storageCommon.nativeNewOnboard1.value = null
                    // The failure handler receives the continuation, the ad id and the floor flag,
                    // so the failure path also has a way to end this suspension.
                    MobiluckAd.getInstance().loadNativeAdTemplate(
                        this@OnboardNewActivity,
                        adId,
                        template,
                        PreloadAdNativeFailureHandler(adId, nativeOnboarding12Floor, this@OnboardNewActivity, continuation),
                        { nativeView, _ ->
                            DemoApplication.getInstance().storageCommon.nativeNewOnboard1.value = nativeView
                            // The isActive check means a continuation that is already resumed or
                            // cancelled is never resumed again.
                            if (continuation.isActive) continuation.resume(true)
                        },
                        PreloadAdNativeRevenueReporter
                    )
                }
            } catch (e: Exception) {
                Log.e("preloadAdNative", "Exception: ${e.message}")
                false
            }
        }
    }


    /**
     * Returns at once; the result arrives through the callbacks. It skips the load when the
     * "native_onboarding_2" remote flag is off, when SPUtils.isFirstTime reports false, or when a
     * NativeAdView is already stored, so a ready ad is not loaded twice.
     */
    fun preloadAdNativeOnboard2() {
        if (!Firebase.remoteConfig.getBoolean("native_onboarding_2")) return
        if (!SPUtils.isFirstTime(this)) return

        val hasNativeAd = DemoApplication.getInstance().storageCommon.nativeNewOnboard2.value is NativeAdView
        if (hasNativeAd) return

        val adId = getString(R.string.native_onboarding_2)
        val isLoaded = AtomicBoolean(false)

        // PreloadAdNativeOnboard2ViewSetter is the success callback, and
        // PreloadAdNativeOnboard2FailureLogger gets only the ad id.
        MobiluckAd.getInstance().loadNativeAdTemplate(
            this, adId, NativeAdTemplate.NORMAL,
            PreloadAdNativeOnboard2FailureLogger(adId),
            PreloadAdNativeOnboard2ViewSetter,
            PreloadAdNativeOnboard2RevenueReporter
        )
    }


    /**
     * Same guards as the onboard2 loader, applied to the "native_onboarding_3" flag and the third
     * flow.
     */
    fun preloadAdNativeOnboard3() {
        if (!Firebase.remoteConfig.getBoolean("native_onboarding_3")) return
        if (!SPUtils.isFirstTime(this)) return

        val hasNativeAd = DemoApplication.getInstance().storageCommon.nativeNewOnboard3.value is NativeAdView
        if (hasNativeAd) return

        val adId = getString(R.string.native_onboarding_3_new)
        val isLoaded = AtomicBoolean(false)

        // Unlike the onboard2 failure callback, this failure handler also receives the activity.
        MobiluckAd.getInstance().loadNativeAdTemplate(
            this, adId, NativeAdTemplate.NORMAL,
            PreloadAdNativeOnboard3FailureHandler(adId, this),
            PreloadAdNativeOnboard3ViewSetter,
            PreloadAdNativeOnboard3RevenueReporter
        )
    }

    /**
     * Always returns false, and the same holds for the two-id variant below.
     */
    private fun isAllowShowCollapseAds() : Boolean {
        return false
    }

    private fun isAllowShowCollapseAdsLoad2ID() : Boolean {
        return false
    }

    /**
     * The override that takes a Bundle does all the setup, so this overload has no body.
     */
    override fun onActivityReady() {}

}
