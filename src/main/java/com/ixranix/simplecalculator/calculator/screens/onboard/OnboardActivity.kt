/*
 * Runs a three-page onboarding flow in a ViewPager2 with swiping turned off, so pages change only
 * when the adapter's itemSelectListener sets selected and onHandleChange moves the pager. Each
 * page index has its own native ad preload and its own coroutine scope. When the whole app returns
 * to the foreground, reloadIfNeeded runs the preload for the current page; this is tracked by a
 * process lifecycle observer registered in onActivityReady. Once selected goes past 2,
 * startInterAds leads on to HomeActivity in a fresh task, and onDestroy cancels the ad scopes and
 * drops the observer.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ixranix.simplecalculator.calculator.DemoApplication
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.ActivityOnboardBinding
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.screens.home.HomeActivity
import com.ixranix.simplecalculator.calculator.screens.onboard.adapter.OnboardAdapter
import com.ixranix.simplecalculator.calculator.screens.permissions.OverlayRequestDialogFragment
import com.ixranix.simplecalculator.calculator.utils.canDrawOverlayViews
import com.ixranix.simplecalculator.calculator.utils.isInternetAvailable
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.calrorex.mobiluck.MobiluckAd
import com.calrorex.mobiluck.MobiluckAdCallback
import com.calrorex.mobiluck.MobiluckAdError
import com.calrorex.mobiluck.NativeAdTemplate
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Observes the app-wide process lifecycle as well as its own. It implements LifecycleObserver for
 * this, and must unregister itself in onDestroy.
 */
@AndroidEntryPoint
class OnboardActivity : Hilt_OnboardActivity<ActivityOnboardBinding>(), LifecycleObserver {
    private lateinit var adapter: OnboardAdapter

    private var currentApiVersion = 0
    var interstitialAd:ApInterstitialAd? = null
    private var isAllowReload1 = false
    private var isAllowReload2 = false
    private var isAllowReload3 = false
    var isLoadingBanner = false
    /**
     * One scope per onboarding page: 1 for page 0, 2 for page 1, 3 for page 2. Each uses the IO
     * dispatcher with a SupervisorJob, so a failed load in one child does not cancel other
     * children of that scope.
     */
    internal val adScope1 = CoroutineScope(Dispatchers.IO + SupervisorJob()) // Tạo scope riêng
    private val adScope2 = CoroutineScope(Dispatchers.IO + SupervisorJob()) // Tạo scope riêng
    private val adScope3 = CoroutineScope(Dispatchers.IO + SupervisorJob()) // Tạo scope riêng
    /**
     * Set when the process goes to the background. It lets onAppForeground tell a real return to
     * the foreground apart from the first ON_START.
     */
    var isOnStop = false
    /**
     * Current page index, 0 to 2 while onboarding is shown. Any value above 2 means the last page
     * is done and onHandleChange hands over to startInterAds.
     */
    var selected = 0

    override fun onActivityReady() {

    }

    override fun onActivityReady(savedInstanceState: Bundle?) {
        // Order matters: the observer goes on first, then counters are reset, the pager is built
        // and listeners are attached. If the process is already started, adding the observer
        // delivers ON_START at once, but isOnStop is still false, so nothing reloads.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        initData()
        initView()
        setupEvent()
    }

    /**
     * ProcessLifecycleOwner events describe the whole app, not this screen. Example: the user
     * leaves the app on page 1, ON_STOP sets isOnStop, and on return this calls reloadIfNeeded,
     * which runs preloadAdNativeOnboard2 in adScope2. The flag is then cleared.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground() {
        Log.d("AppState", "Ứng dụng quay lại Foreground")
        if(isOnStop){
            reloadIfNeeded()
            isOnStop = false

        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackground() {
        Log.d("AppState", "Ứng dụng vào Background")
        isOnStop = true
    }

    override fun inflateViewBinding(): ActivityOnboardBinding {
        return ActivityOnboardBinding.inflate(layoutInflater)
    }

    /**
     * With user input disabled on the pager, a swipe never changes the page; only onHandleChange
     * calling setCurrentItem does. The closing onHandleChange call shows page 0 and logs its view
     * event.
     */
    fun initView() {
        setRequestedOrientation(
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        viewBinding.pager.isUserInputEnabled = false
        adapter = OnboardAdapter(this)
        viewBinding.pager.adapter = adapter
        onHandleChange()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onResume() {
        super.onResume()
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }
    /**
     * Resets the three per-page navigate counters to 0 each time the screen is set up.
     */
    fun initData() {
        SPUtils.setNavigateObNumber(this,"KEY_NAVIGATE_OB1_NUMBER", 0)
        SPUtils.setNavigateObNumber(this,"KEY_NAVIGATE_OB2_NUMBER", 0)
        SPUtils.setNavigateObNumber(this,"KEY_NAVIGATE_OB3_NUMBER", 0)
    }

    /**
     * Returns false if the activity is finishing or destroyed, or if any exception is caught. It
     * returns true without loading when SPUtils.isFirstTime is false. Otherwise it suspends until
     * the continuation handed to PreloadAdNativeFailure is resumed, so the Boolean comes from that
     * object. nativeOnboarding12Floor switches to the other ad unit id.
     */
    internal suspend fun preloadAdNative(nativeOnboarding12Floor:Boolean = false): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                if (isFinishing || isDestroyed) {
                    return@withContext false // Dừng ngay khi Activity đã kết thúc
                }
                if (!SPUtils.isFirstTime(this@OnboardActivity)) {
                    return@withContext true
                }

                val adId = if (nativeOnboarding12Floor) {
                    getString(R.string.native_onboarding_1_2floor_new)
                } else {
                    getString(R.string.native_onboarding_1_new)
                }
                // Tùy theo kiểu ad
                val adType = if(SPUtils.isRemoteConfigNativeObResistFullMeta(this@OnboardActivity)){
                    NativeAdTemplate.MAX
                }else{
                    NativeAdTemplate.NORMAL
                }

                AtomicBoolean(false)
                suspendCancellableCoroutine { continuation ->

                    DemoApplication.getInstance().storageCommon.nativeNewOnboard1.value = null

                    MobiluckAd.getInstance().loadNativeAdTemplate(
                        this@OnboardActivity,
                        adId,
                        adType,
                        PreloadAdNativeFailure(adId, nativeOnboarding12Floor, this@OnboardActivity, continuation),
                        PreloadAdNativeSuccess,
                        PreloadAdNativeRevenue
                    )
                }
            } catch (e: Exception) {
                Log.e("preloadAdNative", "Exception: ${e.message}")
                return@withContext false // Nếu lỗi khác xảy ra, trả về false
            }

        }
    }

    /**
     * Same guard and clearing as preloadAdNative, but for page 2 with a fixed NORMAL template and
     * nativeNewOnboard2. It has no finishing or destroyed check.
     */
    suspend fun preloadAdNativeOnboard2(): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                if (!SPUtils.isFirstTime(this@OnboardActivity)) {
                    return@withContext true
                }

                val adId = getString(R.string.native_onboarding_2_new)
                val adType = NativeAdTemplate.NORMAL

                AtomicBoolean(false)


                suspendCancellableCoroutine { continuation ->
                    // Xóa quảng cáo cũ trước khi load mới
                    DemoApplication.getInstance().storageCommon.nativeNewOnboard2.value = null
                    MobiluckAd.getInstance().loadNativeAdTemplate(
                        this@OnboardActivity,
                        adId,
                        adType,
                        PreloadAdNativeOnboard2Failure(adId, this@OnboardActivity),
                        PreloadAdNativeOnboard2Success,
                        PreloadAdNativeOnboard2Revenue
                    )

                }
            } catch (e: Exception) {
                Log.e("preloadAdNativeOnboard2", "Exception: ${e.message}")
                return@withContext false // Nếu lỗi khác xảy ra, trả về false
            }
        }
    }

    /**
     * Page-3 version: it uses its own ad unit, a NORMAL template and nativeNewOnboard3, and
     * returns true at once when SPUtils.isFirstTime is false.
     */
    suspend fun preloadAdNativeOnboard3(): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                if (!SPUtils.isFirstTime(this@OnboardActivity)) {
                    return@withContext true
                }

                val adId = getString(R.string.native_onboarding_3)
                val adType = NativeAdTemplate.NORMAL

                AtomicBoolean(false)



                suspendCancellableCoroutine { continuation ->
                    DemoApplication.getInstance().storageCommon.nativeNewOnboard3.value = null
                    MobiluckAd.getInstance().loadNativeAdTemplate(
                        this@OnboardActivity,
                        adId,
                        adType,
                        PreloadAdNativeOnboard3Failure(adId, this@OnboardActivity),
                        PreloadAdNativeOnboard3Success,
                        PreloadAdNativeOnboard3Revenue
                    )

                }
            } catch (e: Exception) {
                Log.e("preloadAdNativeOnboard3", "Exception: ${e.message}")
                return@withContext false // Nếu lỗi khác xảy ra, trả về false
            }
        }
    }


    fun setupEvent() {
        viewBinding.pager.registerOnPageChangeCallback(
            onboardPageChangeCallback()
        )
        // Page changes requested from inside the adapter come through here. Storing the position
        // before onHandleChange is needed, because onHandleChange reads selected rather than
        // taking a parameter.
        adapter.itemSelectListener = { position ->
            this.selected = position
            onHandleChange()
        }
    }

    /**
     * Only the preload for the current page runs, each in that page's own scope. For a selected
     * value above 2 nothing is launched.
     */
    private fun reloadIfNeeded() {
        if (selected==0) {
            adScope1.launch {
                val reload = async {
                    preloadAdNative()
                }
                // awaitAll over one Deferred yields a one-element list, so all { it } is just that
                // preload's Boolean.
                val results = awaitAll(reload)

                if (results.all { it }) {
                    Log.d("InitData", "Tất cả quảng cáo đã load thành công.")
                } else {
                    Log.e("InitData", "Có quảng cáo không tải được.")
                }

            }

        }
        if (selected==1) {
            adScope2.launch {
                val reload = async {
                    preloadAdNativeOnboard2()

                }
                val results = awaitAll(reload)

                if (results.all { it }) {
                    Log.d("InitData", "Tất cả quảng cáo đã load thành công.")
                } else {
                    Log.e("InitData", "Có quảng cáo không tải được.")
                }

            }

        }
        if (selected==2) {
            adScope3.launch {
                val reload = async {
                    preloadAdNativeOnboard3()

                }
                val results = awaitAll(reload)

                if (results.all { it }) {
                    Log.d("InitData", "Tất cả quảng cáo đã load thành công.")
                } else {
                    Log.e("InitData", "Có quảng cáo không tải được.")
                }

            }

        }

    }

    /**
     * All four conditions must hold. Example: with ads_banner on and internet up but a premium
     * user, this is false.
     */
    private val isShowBannerAds: Boolean
        get() = (Firebase.remoteConfig.getBoolean("ads_banner") && isInternetAvailable()) && !BillingData.isPremium_2 && isCanRequestAdsByUMP()

    /**
     * Home opens either right away, when overlays can already be drawn, or only after the overlay
     * request dialog is dismissed.
     */
    private fun requestOverlays() {
        if (!canDrawOverlayViews()) {
            val mFragmentManager = supportFragmentManager
            if (mFragmentManager != null) {
                val overlayBottomSheetDialog: OverlayRequestDialogFragment =
                    OverlayRequestDialogFragment()
                overlayBottomSheetDialog.setOnDismiss { this.navigateToHome() }

                overlayBottomSheetDialog.show(mFragmentManager, "Overlay")
            }
        } else {
            navigateToHome()
        }
    }

    /**
     * As written, isDontAllowShowInterAds returns true, so this goes straight to navigateToHome,
     * and the reload argument plays no part.
     */
    fun startInterAds(reload: Boolean) {
        if (isDontAllowShowInterAds()) {
            navigateToHome()
            return
        }

            MobiluckAd.getInstance().loadInterstitialAd(
                this, getString(R.string.intersitial_function),
                startInterAdsCallback(reload, this))



    }

    private fun navigateToHome() {
        val intent = Intent(this, HomeActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes this activity and the rest of its task, so Back from
        // home cannot return to onboarding.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Home opens once the interstitial is closed or fails to load.
     */
    private fun startInterAdsCallback(reload: Boolean, activity: OnboardActivity) =
        object : MobiluckAdCallback {
            override fun onAdClosed() {
                activity.navigateToHome()
            }

            override fun onAdFailedToLoad(error: MobiluckAdError) {
                activity.navigateToHome()
            }
        }

    /**
     * Keeps selected on the page the pager shows.
     */
    private fun onboardPageChangeCallback() = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            selected = position
        }
    }
    private fun isAllowShowInterAds(): Boolean {
        return (!Firebase.remoteConfig.getBoolean("inter_tutorial")
                || !isInternetAvailable() || BillingData.isPremium_2 || !isCanRequestAdsByUMP()
                )
    }

    private fun isDontAllowShowInterAds(): Boolean {
        return true
    }

    /**
     * Example: on the last page the adapter reports 3, so this calls startInterAds(true). For 0 to
     * 2 it logs that page's view event and moves the pager. setCurrentItem then fires
     * onPageSelected, which stores the same index again.
     */
    fun onHandleChange() {
            if (selected > 2) {
                startInterAds(true)
            } else {
                if(selected==0){
                    FirebaseAnalytic.getInstance().logEvent("onboarding_1_view", null);

                }
                if(selected==1){
                    FirebaseAnalytic.getInstance().logEvent("onboarding_2_view", null);

                }
                if(selected==2){
                    FirebaseAnalytic.getInstance().logEvent("onboarding_3_view", null);

                }
                viewBinding.pager.setCurrentItem(selected)
                // A limit of 3 keeps all onboarding pages alive beside the visible one, so earlier
                // pages are not rebuilt when the pager moves.
                viewBinding.pager.offscreenPageLimit = 3
                adapter.positionSelected = selected
            }
    }


    /**
     * Converts dp to pixels using the screen density. The result is truncated: 3 dp at density 1.5
     * gives 4.5, which becomes 4 px.
     */
    fun dip2pix(dip: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dip.toFloat(),
            this.resources.displayMetrics
        )
            .toInt()
    }

    override fun onBackPressed() {

        // On a first run, Back ends the whole process through System.exit(0) instead of only
        // closing this screen.
        if (SPUtils.isFirstTime(this)) {
            System.exit(0)
        } else super.onBackPressed()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // Request code 550 leads to home whatever resultCode or data came back.
        if (requestCode == 550) {
            navigateToHome()
        }
    }

    override fun onDestroy() {
        adScope1.cancel()  // Hủy tất cả coroutines khi Activity bị hủy
        adScope2.cancel()  // Hủy tất cả coroutines khi Activity bị hủy
        adScope3.cancel()  // Hủy tất cả coroutines khi Activity bị hủy
        // ProcessLifecycleOwner lives as long as the process. If the observer stayed registered,
        // it would keep this destroyed activity reachable and still get foreground events.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super.onDestroy()
    }
}
