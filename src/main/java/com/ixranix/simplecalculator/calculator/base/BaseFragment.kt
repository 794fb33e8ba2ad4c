/*
 * Base class for the app's fragments. It inflates a view binding once and looks up optional shared
 * views by id: the ad frame, banner container, ad indicator and subscribe button. It then keeps
 * the banner and app-resume ads in step with network and premium status. onCreateView starts
 * observeListenerData, which, while the fragment is resumed, combines NetworkState.isHasInternet
 * with BillingData.isPremium. Premium hides the banner; otherwise showOrHideBaseAds loads a banner
 * through MobiluckAd and sets app-resume ads from remote config. configUMP runs the consent
 * request and, once ads are allowed, leads through toHomeDelayed to LFO2Activity. Fields such as
 * bannerId, isAdLoaded and showingBanner are shared between the loader callbacks and the hide
 * methods.
 */
package com.ixranix.simplecalculator.calculator.base

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.ixranix.simplecalculator.calculator.DemoApplication
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.screens.consent.ConsentFragment
import com.ixranix.simplecalculator.calculator.screens.consent.onConsentFragmentEvent
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.screens.home.HomeActivity
import com.ixranix.simplecalculator.calculator.screens.home.RatingUsFragment
import com.ixranix.simplecalculator.calculator.screens.home.RatingUsFragmentListener
import com.ixranix.simplecalculator.calculator.screens.language.LFO2Activity
import com.ixranix.simplecalculator.calculator.screens.language.LangData
import com.ixranix.simplecalculator.calculator.screens.language.LanguageModel
import com.ixranix.simplecalculator.calculator.screens.setting.CustomFloatingDetailFragment
import com.ixranix.simplecalculator.calculator.screens.setting.CustomFloatingFragment
import com.ixranix.simplecalculator.calculator.screens.setting.CustomKBFragment
import com.ixranix.simplecalculator.calculator.screens.setting.SettingThemeFragment
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeActivity
import com.ixranix.simplecalculator.calculator.utils.AdUtils
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.NetworkChangeReceiver
import com.ixranix.simplecalculator.calculator.utils.NetworkState
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.isInternetAvailable
import com.ixranix.simplecalculator.calculator.utils.show
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.calrorex.mobiluck.BannerAdSize
import com.calrorex.mobiluck.MobiluckAd
import com.calrorex.mobiluck.MobiluckAdCallback
import com.calrorex.mobiluck.MobiluckAdError
import com.calrorex.mobiluck.NativeAdTemplate
import com.calrorex.mobiluck.consent.AdsMobiluckConsentManager
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Subclasses supply inflateViewBinding. Every id lookup in initViewBinding may find nothing in a
 * given layout, so each view field can stay null and every use of one is null-safe.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Assigned once in onCreateView and then kept, so a recreated view gets the same root back
     * instead of a fresh inflation.
     */
    lateinit var viewBinding: VB
    /**
     * When true, loadBannerAds requests bannerPriorityId first and requests bannerId only after
     * that load fails.
     */
    var isRemoteConfigPriority: Boolean = false
    /**
     * Matched in onActivityResult, where a cancelled result with this code calls
     * enableAppResumeInFragment.
     */
    val REQUEST_CODE_MY_PICK: Int = 100

    /**
     * Filled by initViewBinding only while still null; stays null when the subclass layout has no
     * view with that id.
     */
    var frAds: FrameLayout? = null
    var included: View? = null
    var bannerContainer: FrameLayout? = null
    var adIndicator: View? = null
    var btnSub: ImageView? = null

    /**
     * Registered in onResume and unregistered in onPause, so connectivity broadcasts reach it only
     * while the fragment is resumed.
     */
    private val networkReceiver = NetworkChangeReceiver()
    var isCoroutineRunning = false
    var bannerLoaded = false
    var showingBanner = false
    /**
     * Empty by default; a subclass must set it before showBanner or loadBannerAds runs, or the
     * banner slot is hidden instead of loaded.
     */
    var bannerId = ""
    var bannerPriorityId = ""
    private val TIMEOUT_SPLASH: Long = 30000
    private val TIME_DELAY_SPLASH: Long = 5 * 1000

    private var isFirstRunApp = true
    private val typeAdsSplash = ""

    /**
     * Created only inside configUMP when a consent request is needed; reading it earlier throws
     * because it is an uninitialized lateinit.
     */
    lateinit var adsConsentManager: AdsMobiluckConsentManager
    /**
     * Set before the consent request and cleared in its callback, so isEnableUMP returns false
     * while a request is pending.
     */
    var isShowConsent = false
    /**
     * Set by every successful banner load and never reset in this class; hideBannerWHenAdFalse
     * reads it to keep a banner that is already showing.
     */
    var isAdLoaded = false
    /**
     * Copied from LangData.langList with toMutableList, so the reordering in applyLanguage works
     * on this fragment's own list.
     */
    var langList: MutableList<LanguageModel> = LangData.langList.toMutableList()

    /**
     * Returns the window width in density-independent pixels. On API 30 and above it comes from
     * currentWindowMetrics; below that, from displayMetrics.widthPixels.
     */
    fun getAdWidth(): Int {
        val displayMetrics = resources.displayMetrics
        val outValueWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.windowManager?.currentWindowMetrics?.bounds?.width()
        } else {
            displayMetrics.widthPixels
        }
        val density = displayMetrics.density
        // Int divided by Float gives a Float, which is truncated. Example: 1080 px at density 2.75
        // is 392.7, so 392. With no activity on API 30 and above, the width is null and 320 is
        // returned.
        return outValueWidth?.let { (it / density).toInt() } ?: 320
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating, view lookup and observer launch happen only on the first call, so returning
        // to this fragment does not start a second collector.
        if (!this::viewBinding.isInitialized) {
            viewBinding = inflateViewBinding(container, savedInstanceState)
            initViewBinding()
            observeListenerData()
        }
        return viewBinding.root
    }

    abstract fun inflateViewBinding(container: ViewGroup?, savedInstanceState: Bundle?): VB

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Each lookup runs only while its field is null, so the repeated calls from
     * observeListenerData do no work once the views are found.
     */
    fun initViewBinding() {
        if (frAds == null)
            frAds = viewBinding.root.findViewById<FrameLayout>(R.id.frAds)
        if (included == null) {
            included = viewBinding.root.findViewById(R.id.included)
        }

        if (bannerContainer == null)
            bannerContainer = viewBinding.root.findViewById(R.id.banner_container)

        if (adIndicator == null) {
            adIndicator = viewBinding.root.findViewById(R.id.adIndicator)
        }

        try {
            if (btnSub == null) {
                btnSub = viewBinding.root.findViewById(R.id.btnSub)
                // The click listener is attached only on the call that first finds btnSub, so it
                // is never stacked twice.
                btnSub?.let { share ->
                    share.setOnClickListener {
                        val intent = Intent(requireActivity(), SubscribeActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    protected fun showToastMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    protected fun showSnackMessage(message: String) {
        Snackbar.make(viewBinding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        try {
            // Listens for the CONNECTIVITY_ACTION broadcast. Registration and unregistration are
            // wrapped in try because unregisterReceiver throws IllegalArgumentException for a
            // receiver that is not registered.
            val filter = IntentFilter().apply {
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            }
            activity?.registerReceiver(networkReceiver, filter)
            System.out.print("onResume")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            activity?.unregisterReceiver(networkReceiver)
            System.out.print("onResume")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Walks the view tree depth first. Every view that is not an EditText gets a touch listener
     * that hides the keyboard. The host activity must be a BaseActivity for the cast to succeed.
     */
    protected fun hideKeyboardTouchOutside(view: View) {
        // The listener returns false, so the touch is not consumed and the view still handles it
        // normally.
        if (view !is EditText) {
            view.setOnTouchListener { _, _ ->
                (activity as BaseActivity<*>).hideKeyboard()
                false
            }
        }
        //If a layout container, iterate over children and seed recursion.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                hideKeyboardTouchOutside(innerView)
            }
        }
    }

    /**
     * repeatOnLifecycle starts collection on each resume and cancels it on pause, so every return
     * to the screen re-evaluates the banner with current values.
     */
    open fun observeListenerData() {
        try {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    // combine emits only after both sources have produced a value, then again on
                    // every change of either one.
                    combine(
                        NetworkState.isHasInternet,
                        BillingData.isPremium.asFlow()
                    ) { isHasInternet, isPremium ->
                        return@combine listOf(isHasInternet, isPremium)
                    }.collect { arr ->
                        val isHasInternet = arr[0] as Boolean
                        // The pair travels as a List<Any>, so each cast assumes its source emits a
                        // Boolean.
                        val isPremium = arr[1] as Boolean
                        // Premium users get no banner. btnSub ends up gone in both branches, so
                        // the subscribe button is never left visible here.
                        if (isPremium) {
                            btnSub?.gone()
                            hideBanner()
                        } else {
                            // Re-runs the lookups, which only fill fields that are still null,
                            // before the banner views are used.
                            initViewBinding()
                            showOrHideBaseAds(isHasInternet, isPremium)
                            btnSub?.gone()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Always returns true, so each check below that includes it depends only on its other
     * conditions.
     */
    fun isCanRequestAdsByUMP(): Boolean {
        return true
    }

    /**
     * isPremium is only logged here. Example: isInternet true loads the banner and sets app-resume
     * state; false hides the banner and leaves app-resume state as it was.
     */
    internal fun showOrHideBaseAds(isInternet: Boolean, isPremium: Boolean) {
        if (isInternet && isCanRequestAdsByUMP()) {
            showBanner()
            showOrHideAppResume()
        } else {
            Log.e(
                "BaseFragment - observeListenerData",
                "hide banner when remote config false isInternet: $isInternet" + "isPremium: $isPremium"
            )
            hideBanner()
        }
    }

    /**
     * With remote flag appopen_resume on, app-resume ads are first enabled globally. They are then
     * disabled for the host activity class when the visible child is one of the four setting
     * fragments listed, and enabled for it otherwise.
     */
    fun showOrHideAppResume() {
        if (isAllowShowAppResume()) {
            MobiluckAd.getInstance().enableAppResume()
            // When no child fragment is found, the global enable stays and no per-activity call is
            // made.
            val fragment = currentVisibleFragment() ?: return

            when (fragment) {
                is CustomKBFragment -> {
                    MobiluckAd.getInstance().disableAppResumeWithActivity(activity?.javaClass)
                }

                is CustomFloatingFragment -> {
                    MobiluckAd.getInstance().disableAppResumeWithActivity(activity?.javaClass)
                }

                is CustomFloatingDetailFragment -> {
                    MobiluckAd.getInstance().disableAppResumeWithActivity(activity?.javaClass)
                }

                is SettingThemeFragment -> {
                    MobiluckAd.getInstance().disableAppResumeWithActivity(activity?.javaClass)
                }

                else -> {
                    MobiluckAd.getInstance().enableAppResumeWithActivity(activity?.javaClass)
                }
            }
        } else {
            MobiluckAd.getInstance().disableAppResume()
        }
    }

    private fun isAllowShowAppResume(): Boolean {
        val isAllowAppResume = Firebase.remoteConfig.getBoolean("appopen_resume")
        return isAllowAppResume
    }

    /**
     * Takes the first fragment of the activity's manager and returns the first fragment of its
     * child manager. An empty list makes first() or get(0) throw, which is caught and returned as
     * null.
     */
    private fun currentVisibleFragment(): Fragment? {
        return try {
            return activity?.supportFragmentManager?.fragments?.first()?.childFragmentManager?.fragments?.get(0)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Only a cancelled result carrying REQUEST_CODE_MY_PICK reaches enableAppResumeInFragment;
     * every other result gets only the default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_MY_PICK) {
            if (resultCode == Activity.RESULT_CANCELED) {
                try {
                    enableAppResumeInFragment()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun enableAppResumeInFragment() {
        MobiluckAd.getInstance().disableAdResumeByClickAction()
    }

    /**
     * Hides the slot unconditionally, unlike hideBannerWHenAdFalse, and leaves isAdLoaded
     * unchanged.
     */
    open fun hideBanner() {
        try {
            bannerContainer?.removeAllViews()
            frAds?.gone()
            adIndicator?.gone()
            showingBanner = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Once any banner has loaded in this fragment and is still in the container, this returns
     * early, so a later failed load leaves the earlier banner showing instead of hiding the slot.
     */
    open fun hideBannerWHenAdFalse() {
        if (isAdLoaded && (bannerContainer?.childCount ?: 0) > 0) return
        try {
            bannerContainer?.removeAllViews()
            frAds?.gone()
            adIndicator?.gone()
            showingBanner = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does the same empty-id check as loadBannerAds, so an empty bannerId hides the slot without
     * any request.
     */
    open fun showBanner() {
        if (bannerId.isEmpty()) {
            hideBanner()
        } else {
            loadBannerAds()
        }
    }

    /**
     * Shows the shimmer placeholder, then requests a BANNER-size ad. On success, the loaded view
     * is placed after a 150 ms delay on the main looper, when the shimmer stops and the container
     * becomes visible.
     */
    open fun loadBannerAds() {
        if (bannerId.isEmpty()) {
            hideBanner()
            return
        }
        // Remote flag ads_banner gates both the priority and the regular request; when it is off,
        // the slot is hidden and no request is made.
        val isAllowAds = Firebase.remoteConfig.getBoolean("ads_banner")
        if (isAllowAds) {
            val shimmerContainerBanner: FrameLayout? =
                frAds?.findViewById(R.id.banner_container)
            val flShimmer: FrameLayout? = frAds?.findViewById(R.id.fl_shimemr)
            val containerShimmer: ShimmerFrameLayout? =
                flShimmer?.findViewById(R.id.shimmer_container_banner)
            frAds?.show()
            adIndicator?.show()
            containerShimmer?.show()
            containerShimmer?.startShimmer()
            flShimmer?.show()
            // The container starts gone and emptied, so a previous banner is not left under the
            // shimmer while the new one loads.
            shimmerContainerBanner?.visibility = View.GONE
            shimmerContainerBanner?.removeAllViews()

            // Priority mode uses bannerPriorityId; if that load fails, the nested callback below
            // retries with bannerId.
            if (isRemoteConfigPriority){
                context?.let {
                    MobiluckAd.getInstance().loadBannerAd(
                        it,
                        bannerPriorityId,
                        BannerAdSize.BANNER,
                        object : MobiluckAdCallback {
                            override fun onBannerAdLoaded(bannerView: View) {
                                super.onBannerAdLoaded(bannerView)
                                bannerContainer?.visibility = View.INVISIBLE
                                containerShimmer?.startShimmer()
                                isAdLoaded = true
                                // After 150 ms the shimmer stops and hides, and removeAllViews
                                // before addView leaves exactly one banner in the container.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    containerShimmer?.stopShimmer()
                                    shimmerContainerBanner?.visibility = View.VISIBLE
                                    containerShimmer?.visibility = View.GONE
                                    shimmerContainerBanner?.let {shimmerBanner->
                                        shimmerBanner.removeAllViews()
                                        shimmerBanner.addView(bannerView)
                                    }
                                }, 150)
                            }

                            override fun onAdFailedToLoad(error: MobiluckAdError) {
                                super.onAdFailedToLoad(error)
                                // Priority unit failed: fall back to the regular banner id
                                context?.let{
                                    MobiluckAd.getInstance().loadBannerAd(it,bannerId,BannerAdSize.BANNER,object: MobiluckAdCallback{
                                        override fun onBannerAdLoaded(bannerView: View) {
                                            super.onBannerAdLoaded(bannerView)
                                            bannerContainer?.visibility = View.INVISIBLE
                                            containerShimmer?.startShimmer()
                                            isAdLoaded = true
                                            Handler(Looper.getMainLooper()).postDelayed({
                                                containerShimmer?.stopShimmer()
                                                shimmerContainerBanner?.visibility = View.VISIBLE
                                                containerShimmer?.visibility = View.GONE
                                                shimmerContainerBanner?.let { shimmerBanner ->
                                                    shimmerBanner.removeAllViews()
                                                    shimmerBanner.addView(bannerView)
                                                }
                                            }, 150)
                                        }

                                        // Reached only after both units fail; even then,
                                        // hideBannerWHenAdFalse keeps a banner that loaded
                                        // earlier.
                                        override fun onAdFailedToLoad(error: MobiluckAdError) {
                                            super.onAdFailedToLoad(error)
                                            hideBannerWHenAdFalse()
                                        }
                                        override fun onAdPaid(
                                            adUnitId: String, value: AdValue,
                                            responseInfo: ResponseInfo?) {
                                            AdUtils.reportAdRevenue(adUnitId, value, responseInfo)
                                        }
                                    })
                                }
                            }

                            // Paid events from the priority unit are reported through
                            // AdUtils.reportAdRevenue, as they are for the fallback unit.
                            override fun onAdPaid(adUnitId: String, value: AdValue,
                                                  responseInfo: ResponseInfo?) {
                                AdUtils.reportAdRevenue(adUnitId, value, responseInfo)
                            }
                        })
                }
            }else{
                // Non-priority path: one request with bannerId, with the same display handling and
                // failure hiding as the fallback above.
                context?.let { context ->
                MobiluckAd.getInstance().loadBannerAd(
                    context,
                    bannerId,
                    BannerAdSize.BANNER,
                    object : MobiluckAdCallback {
                        override fun onBannerAdLoaded(bannerView: View) {
                            super.onBannerAdLoaded(bannerView)
                            bannerContainer?.visibility = View.INVISIBLE
                            containerShimmer?.startShimmer()
                            isAdLoaded = true
                            Handler(Looper.getMainLooper()).postDelayed({
                                containerShimmer?.stopShimmer()
                                shimmerContainerBanner?.visibility = View.VISIBLE
                                containerShimmer?.visibility = View.GONE
                                shimmerContainerBanner?.let {
                                    it.removeAllViews()
                                    it.addView(bannerView)
                                }
                            }, 150)
                        }

                        override fun onAdFailedToLoad(error: MobiluckAdError) {
                            super.onAdFailedToLoad(error)
                            hideBannerWHenAdFalse()
                        }

                        override fun onAdPaid(
                            adUnitId: String, value: AdValue,
                            responseInfo: ResponseInfo?
                        ) {
                            AdUtils.reportAdRevenue(adUnitId, value, responseInfo)
                        }
                    })
                    }
            }

        } else {
            Log.e("BaseFragment - loadBannerAds", "hide banner when remote config false")
            hideBanner()
        }
    }

    /**
     * A consent request is needed only when all of these hold: internet is available, remote flag
     * enable_ump is on, getConsentResult returns false, SPUtils has not stored that ads may be
     * shown, and no request is pending. A detached fragment returns false.
     */
    fun isEnableUMP(): Boolean {
        return context?.let {
            it.isInternetAvailable() && Firebase.remoteConfig.getBoolean("enable_ump") &&
                !AdsMobiluckConsentManager.getConsentResult(context) &&
                !SPUtils.isCanShowAds(requireContext()) && !isShowConsent
        } ?: false
    }

    /**
     * The callback runs when no consent request is needed, or after handleFetchedRemoteConfig once
     * the consent flow allows ads; when ads are refused, it is not called.
     */
    open fun configUMP(callback: () -> Unit) {
        if (isEnableUMP()) {
            // Marked before the asynchronous request, so a second configUMP call made meanwhile
            // skips the request and runs its callback at once.
            isShowConsent = true
            adsConsentManager = AdsMobiluckConsentManager(activity)
            adsConsentManager.requestUMP(
                false,
                "",
                true
            ) { canRequestAds: Boolean ->
                activity?.runOnUiThread {
                    Log.e("configUMP - canRequestAds: ", "$canRequestAds")
                    // Storing the answer feeds isEnableUMP: once true is saved, later calls skip
                    // the request.
                    SPUtils.setCanShowAds(requireContext(), canRequestAds)
                    if (canRequestAds) {
                        handleFetchedRemoteConfig()
                        callback()
                    } else {
                        // With scr_convert_cmp on, the consent screen is opened and the banner is
                        // hidden when that screen fires its event back; with it off, the banner is
                        // hidden here directly.
                        if (Firebase.remoteConfig.getBoolean("scr_convert_cmp")){
                            onConsentFragmentEvent = (object : ConsentFragment.ConsentEvent {
                                override fun onHandleEvent() {
                                    hideBanner()
                                }
                            })
                            findNavController().navigate(R.id.toConsent)
                        }
                        else{
                            hideBanner()
                        }
                    }
                    // Cleared after either branch, so the next configUMP call can check
                    // isEnableUMP again.
                    isShowConsent = false
                }
            }
        }else{
            callback()
        }
    }

    private fun get_isAllowAdsSpash(): Boolean {
        val isSplashAdOn =
            Firebase.remoteConfig.getBoolean("ads_splash")
        return isSplashAdOn && activity?.isInternetAvailable() == true
    }

    private fun get_isAllowAdsOpen(): Boolean? {
        return activity?.isInternetAvailable()
    }

    private fun get_isSplashInterOrOpen(): Boolean {
        val splashTypeRemote =
            Firebase.remoteConfig.getString("splash_inter_or_open")
        return splashTypeRemote.equals("inter") && activity?.isInternetAvailable() == true
    }

    /**
     * Chains through loadAdsSplash and navigateToNextScreen to toHomeDelayed, so an allowed
     * consent can move a HomeActivity host on to LFO2Activity.
     */
    fun handleFetchedRemoteConfig() {
        loadAdsSplash()
    }

    private fun isShowLFOSelect(): Boolean {
        val isNative = isShowNative()
        val isBool = Firebase.remoteConfig.getBoolean("Native_language_sellect2")
        return isNative && isBool && isCanRequestAdsByUMP()
    }

    private fun isShowNative(): Boolean {
        val isBool = Firebase.remoteConfig.getBoolean("native_language")
        return isBool && isCanRequestAdsByUMP()
    }

    private fun loadAdsSplash() {
        navigateToNextScreen()
    }

    private fun navigateToNextScreen() {
        toHomeDelayed()
    }

    /**
     * Runs at once, with no delay. Sets global app-resume ads from appopen_resume, and continues
     * only when the host activity is a HomeActivity.
     */
    fun toHomeDelayed() {
        if (isAllowShowAppResume()) {
            MobiluckAd.getInstance().enableAppResume()
        } else {
            MobiluckAd.getInstance().disableAppResume()
        }
        // Resets both first-launch flags and logs a view event before leaving for LFO2Activity.
        if (activity is HomeActivity) {
            SPUtils.resetFirstTimeLaunched(requireContext())
            SPUtils.resetFirstTimeLanguageLaunched(requireContext())
            FirebaseAnalytic.getInstance().logEvent("view", null)
            navigateToLOF()
        }
    }

    /**
     * Preloads a native ad in DemoApplication, then starts LFO2Activity in a cleared task. The
     * application object must be a DemoApplication for the cast to succeed.
     */
    fun navigateToLOF() {
        val isFullLayoutMeta =
            FirebaseRemoteConfig.getInstance().getString("native_lfo_resist_meta") == "full_layout_meta"
        val isMetaOnly =
            FirebaseRemoteConfig.getInstance().getString("native_lfo_resist_meta") == "meta_only"
        val isOldLayoutMeta =
            FirebaseRemoteConfig.getInstance().getString("layout_meta_lfo") == "old"
        // native_lfo_resist_meta equal to full_layout_meta or meta_only selects the MAX template;
        // any other value selects NORMAL.
        val isMaxTemplate = isFullLayoutMeta || isMetaOnly
        val application = activity?.application as DemoApplication
        // The unit id comes from string resources: native_language_2 when the stored value checked
        // by isShowAlternativeNativeLanguage2 is anything but old, else native_language.
        val nativeLanguageId = if (isShowAlternativeNativeLanguage2()) {
            getString(R.string.native_language_2)
        } else {
            getString(R.string.native_language)
        }
        application.preloadLFO(
            nativeLanguageId,
            if (isMaxTemplate) NativeAdTemplate.MAX else NativeAdTemplate.NORMAL
        )
        val intent = Intent(activity, LFO2Activity::class.java)
        // NEW_TASK with CLEAR_TASK removes the current task's activities, so this fragment's
        // activity does not stay on the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * Same display sequence as loadBannerAds, without the priority fallback. The caller supplies
     * the unit id and the allow flag, and the bannerId parameter shadows the field of that name.
     */
    fun loadOtherBannerAds(bannerId: String, isRemoteAllow: Boolean) {
        if (bannerId.isEmpty()) {
            hideBanner()
            return
        }

        if (isRemoteAllow) {
            val shimmerContainerBanner: FrameLayout? =
                frAds?.findViewById(R.id.banner_container)
            val flShimmer: FrameLayout? = frAds?.findViewById(R.id.fl_shimemr)
            val containerShimmer: ShimmerFrameLayout? =
                flShimmer?.findViewById(R.id.shimmer_container_banner)
            frAds?.show()
            adIndicator?.show()
            flShimmer?.show()
            containerShimmer?.show()
            containerShimmer?.startShimmer()
            bannerContainer?.visibility = View.GONE
            bannerContainer?.removeAllViews()
            context?.let {
                MobiluckAd.getInstance().loadBannerAd(
                    it,
                    bannerId,
                    BannerAdSize.BANNER,
                    object : MobiluckAdCallback {
                        override fun onBannerAdLoaded(bannerView: View) {
                            super.onBannerAdLoaded(bannerView)
                            bannerContainer?.visibility = View.INVISIBLE
                            containerShimmer?.startShimmer()
                            isAdLoaded = true
                            Handler(Looper.getMainLooper()).postDelayed({
                                containerShimmer?.stopShimmer()
                                shimmerContainerBanner?.visibility = View.VISIBLE
                                containerShimmer?.visibility = View.GONE
                                shimmerContainerBanner?.let {
                                    it.removeAllViews()
                                    it.addView(bannerView)
                                }
                            }, 150)
                        }

                        override fun onAdFailedToLoad(error: MobiluckAdError) {
                            super.onAdFailedToLoad(error)
                            hideBannerWHenAdFalse()
                        }

                        override fun onAdPaid(
                            adUnitId: String, value: AdValue,
                            responseInfo: ResponseInfo?
                        ) {
                            AdUtils.reportAdRevenue(adUnitId, value, responseInfo)
                        }
                    })
            }
        } else {
            Log.e("BaseFragment - loadBannerAds", "hide banner when remote config false")
            hideBanner()
        }
    }

    /**
     * True for any stored value other than the exact string old.
     */
    private fun isShowAlternativeNativeLanguage2(): Boolean {
        val isLangAlt =
            SPUtils.getRemoteConfigNativeLanguage2(requireContext()) != "old" && isCanRequestAdsByUMP()
        return isLangAlt
    }

    private fun isShowAlternativeNativeLanguageSelect2(): Boolean {
        val isLangAlt =
            SPUtils.getRemoteConfigNativeSelect2To2(requireContext()) != "old" && isCanRequestAdsByUMP()
        return isLangAlt
    }

    /**
     * An empty code falls back to en. The locale is set as the JVM default and in the resource
     * configuration, and the chosen code is saved through SPUtils.
     */
    fun applyLanguage(languageCode: String) {
        val tmpLang = if (languageCode.isEmpty()) "en" else languageCode
        val resource = resources
        val configuration = resource.configuration
        val locale = Locale(tmpLang)
        // Read before Locale.setDefault, so this is the language in effect before the change, not
        // the new one.
        val lang = Locale.getDefault().language
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        resource.updateConfiguration(configuration, resource.displayMetrics)
        SPUtils.saveCurrentLang(requireContext(), tmpLang)
        // Move the device language to the third position of the list
        if (langList.any { it.langCode == lang }) {
            val index = langList.indexOfFirst { it.langCode == lang }
            if (index > -1 && index != 0 && index != 1 && index < langList.size) {
                val item: LanguageModel = langList[index]
                langList.removeAt(index)
                langList.add(2, item)
            }
        }
        // Publishes the entry matching the chosen code, or the first entry when none matches; that
        // fallback needs langList to be non-empty.
        val item = langList.firstOrNull { it.langCode == tmpLang } ?: langList[0]
        LangData.currentLanguage.value = item
    }

    /**
     * Unless the user has rated, each call increments a stored back counter and checks it against
     * remote back_number_time_need_rate. The callback's Boolean result is not used.
     */
    fun onBackIfHaveReview(callback: () -> Boolean) {
        val isRated = SPUtils.getIsRate(requireContext())
        if (!isRated) {
            val numberBack = SPUtils.increaseBackNumber(requireContext())
            val rBackTime = FirebaseRemoteConfig.getInstance().getString("back_number_time_need_rate")
            // An empty remote value runs the callback at once without showing the sheet.
            if (rBackTime.isNotEmpty()) {
                // Example: the value "3, 7" gives [3, 7]. Every item must parse as an Int, or
                // toInt throws.
                val rateBackList = rBackTime.split(",").map { it.trim().toInt() }
                val isHas = rateBackList.contains(numberBack)
                // On a matching count, callback runs only from the sheet's onRateCallback(), not
                // here; any other count runs it immediately.
                if (isHas) {
                    val bottomSheetDialogFragment = RatingUsFragment()
                    bottomSheetDialogFragment.ratingUsFragmentListener =
                        object : RatingUsFragmentListener {
                            override fun onRateCallback() {
                                callback()
                            }

                            // The star-value overload does nothing, so the callback runs only
                            // through the no-argument overload.
                            override fun onRateCallback(valueStar: Int) {

                            }
                        }
                    bottomSheetDialogFragment.show(
                        requireActivity().supportFragmentManager,
                        "RatingUsFragment"
                    )
                } else {
                    callback()
                }
            } else {
                callback()
            }
        } else {
            callback()
        }
    }

    /**
     * Unlike onBackIfHaveReview, there is no counter: the sheet shows on every call until the user
     * has rated, and then the callback runs at once.
     */
    fun onReview(callback: () -> Unit) {
        val isRated = SPUtils.getIsRate(requireContext())
        if (!isRated) {
            val bottomSheetDialogFragment = RatingUsFragment()
            bottomSheetDialogFragment.ratingUsFragmentListener =
                object : RatingUsFragmentListener {
                    override fun onRateCallback() {
                        callback()
                    }

                    override fun onRateCallback(valueStar: Int) {

                    }
                }
            bottomSheetDialogFragment.show(
                requireActivity().supportFragmentManager,
                "RatingUsFragment"
            )
        } else {
            callback()
        }
    }

}
