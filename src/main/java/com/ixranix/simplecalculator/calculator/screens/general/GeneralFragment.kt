/*
 * Runs the main calculator screen. It inflates the binding and wires the keypad, toolbar and
 * camera buttons to the activity-shared GeneralViewModel. It renders the expression with
 * highlighted operators and starts the banner, consent, update and notification-permission flows.
 * onViewCreated fixes the order initViews, initData, setupEvents, observeData, checkUpdate, and
 * the collectors started in observeData push view-model state back into the fragment. A separate
 * fragment-scoped GeneralViewModel drives the floating calculator, which is shown in a system
 * overlay window through the top-level View extensions at the bottom; these track attached views
 * in a weak map so a view is not added twice. The file-level floatingListener and
 * floatingServiceListener are set, used and cleared across setupEvents, onResume and onDestroy.
 */
package com.ixranix.simplecalculator.calculator.screens.general

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ads.control.helper.banner.BannerAdHelper
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.ButtonType
import com.ixranix.simplecalculator.calculator.data.models.entity.CaculatorEntity
import com.ixranix.simplecalculator.calculator.databinding.FragmentGeneralBinding
import com.ixranix.simplecalculator.calculator.floating.FloatingCalculatorService
import com.ixranix.simplecalculator.calculator.floating.FloatingCalculatorView
import com.ixranix.simplecalculator.calculator.floating.OnFloatingEvent
import com.ixranix.simplecalculator.calculator.floating.OnFloatingViewEvent
import com.ixranix.simplecalculator.calculator.floating.floatingListener
import com.ixranix.simplecalculator.calculator.floating.floatingServiceListener
import com.ixranix.simplecalculator.calculator.floating.floatingView
import com.ixranix.simplecalculator.calculator.screens.common.CameraPermissionDialogFragment
import com.ixranix.simplecalculator.calculator.screens.common.PermissionTypeEnum
import com.ixranix.simplecalculator.calculator.screens.consent.onConsentFragmentEvent
import com.ixranix.simplecalculator.calculator.screens.general.adapter.CaculatorAdapter
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.screens.home.HomeActivity
import com.ixranix.simplecalculator.calculator.screens.home.HomeViewModel
import com.ixranix.simplecalculator.calculator.screens.home.PERMISSION_REQUEST_CODE
import com.ixranix.simplecalculator.calculator.screens.home.ScanTypeEnum
import com.ixranix.simplecalculator.calculator.screens.permissions.OverlayRequestDialogFragment
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeActivity
import com.ixranix.simplecalculator.calculator.screens.update.UpdateDialogFragment
import com.ixranix.simplecalculator.calculator.utils.Constant
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.canDrawOverlayViews
import com.ixranix.simplecalculator.calculator.utils.formatArrTex
import com.ixranix.simplecalculator.calculator.utils.getColorFromAttr
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.launchWhenResumed
import com.ixranix.simplecalculator.calculator.utils.requestLockScreenPermission
import com.ixranix.simplecalculator.calculator.utils.show
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.calrorex.mobiluck.BannerAdSize
import com.calrorex.mobiluck.MobiluckAd
import com.calrorex.mobiluck.consent.AdsMobiluckConsentManager
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.showAlignTop
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import java.util.WeakHashMap

@AndroidEntryPoint
class GeneralFragment : Hilt_GeneralFragment<FragmentGeneralBinding>() {
    /**
     * Activity-scoped, so the main calculator state outlives a recreated view of this fragment and
     * is the same instance any other fragment of the activity gets; every handler below that
     * touches expression, listKb, endEqual or lastArrTxt reads this one.
     */
    internal val viewModel: GeneralViewModel by activityViewModels()
    /**
     * Also activity-scoped; holds the flags this fragment sets or checks, such as
     * isOpenedUpdateDialog, scanType and permissionType, so the update dialog is not reopened
     * while the same HomeViewModel lives.
     */
    val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Fragment-scoped and separate from viewModel, so the floating calculator keeps its own
     * keyboard list and state; it is handed to floatingView in initViews and switched to
     * CALCULATOR_FLOATING before each display.
     */
    private val floatingViewModel: GeneralViewModel by viewModels()

    companion object {
        fun newInstance(): GeneralFragment {
            return GeneralFragment()
        }
    }

    /**
     * Created in initViews; setupEvents assigns its item listener, so initViews must run first or
     * this lateinit throws.
     */
    lateinit var adapter: CaculatorAdapter
    private var bannerAdHelper: BannerAdHelper? = null

    /**
     * Always false, so inflateViewBinding turns the remote-config priority flag off on every
     * inflate.
     */
    private fun isBannerHomeRemoteConfig(): Boolean = false

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentGeneralBinding {
        // The banner ids and priority flag are set here, before the binding is created, so they
        // are already in place when loadBannerAds checks them.
        isRemoteConfigPriority = isBannerHomeRemoteConfig()
        bannerPriorityId = getString(R.string.banner_home_2)
        bannerId = getString(R.string.banner_new)
        return FragmentGeneralBinding.inflate(
            layoutInflater,
            container,
            false
        )
    }

    /**
     * Runs callback once consent is settled. With UMP disabled it runs at once. Otherwise the
     * consent answer is saved to SPUtils and logged before branching, and isShowConsent stays true
     * until the consent callback has finished its branch.
     */
    override fun configUMP(callback: () -> Unit) {
        if (isEnableUMP()) {
            isShowConsent = true
            adsConsentManager = AdsMobiluckConsentManager(activity as Activity)
            // When ads are allowed, handleFetchedRemoteConfig() runs and then callback(). When
            // consent forbids ads, callback() runs directly or from the consent screen.
            adsConsentManager.requestUMP(false, "", true) { canShowAds ->
                SPUtils.setCanShowAds(requireContext(), canShowAds)
                FirebaseAnalytic.getInstance().logEvent(
                    "popup_cmp_view", Bundle().apply {
                        putString(
                            "point",
                            "point3"
                        )
                    }
                )
                if (canShowAds) {
                    handleFetchedRemoteConfig()
                    callback()
                } else {
                    // The remote flag scr_convert_cmp chooses between sending the user to the
                    // consent screen and carrying on without ads.
                    if (Firebase.remoteConfig.getBoolean("scr_convert_cmp")) {
                        // The callback is parked on the consent screen's listener and runs only
                        // when that screen reports its event.
                        onConsentFragmentEvent = ConfigUmpConsentEvent(callback, this)
                        FirebaseAnalytic.getInstance().logEvent(
                            "convert_screen_view",
                            Bundle().apply { putString("point", "point2") }
                        )
                        findNavController().navigate(R.id.toConsent)
                    } else {
                        callback()
                        // Without consent for ads, the banner area is hidden after the pending
                        // action has run.
                        hideBanner()
                    }
                }
                isShowConsent = false
            }
        } else {
            callback()
        }
    }

    /**
     * Each guard hides the banner area and stops: the remote flag ads_banner must be true, and
     * both ids set in inflateViewBinding must be non-empty. The load itself always uses
     * banner_new, never bannerPriorityId.
     */
    override fun loadBannerAds() {
        if (!Firebase.remoteConfig.getBoolean("ads_banner")) {
            hideBanner()
            return
        }
        if (bannerPriorityId.isEmpty()) {
            hideBanner()
            return
        }
        if (bannerId.isEmpty()) {
            hideBanner()
            return
        }
        onLoadBannerHome(getString(R.string.banner_new))
    }

    /** The loaded banner, kept so onResume/onPause can resume and pause it. */
    internal var adView: AdView? = null
    /**
     * Shows a shimmer placeholder and asks the ad SDK for a banner; the callback receives the
     * container, frame and shimmer so it can swap the loaded ad in. The remote value
     * ui_banner_home picks the layout: exactly "banner" uses the standard BANNER size with the
     * normal shimmer and ignores bannerAdSize; any other value uses bannerAdSize (LARGE_BANNER by
     * default) with the large shimmer. The medium shimmer is hidden in both cases.
     */
    fun onLoadBannerHome(
        unitId: String,
        isRemoveOldBanner: Boolean = true,
        bannerAdSize: BannerAdSize = BannerAdSize.LARGE_BANNER
    ) {
        try {
            val frAds = viewBinding.root.findViewById<FrameLayout>(R.id.frAds)
            val bannerContainer =
                viewBinding.root.findViewById<FrameLayout>(R.id.banner_container)
            val shimmerNormal = viewBinding.root.findViewById<ShimmerFrameLayout>(R.id.fl_shimemr_normal)
            val shimmerMedium = viewBinding.root.findViewById<ShimmerFrameLayout>(R.id.fl_shimemr_medium)
            val shimmerLarge = viewBinding.root.findViewById<ShimmerFrameLayout>(R.id.fl_shimemr_large)

            if (FirebaseRemoteConfig.getInstance().getString("ui_banner_home") == "banner") {
                frAds?.visibility = View.VISIBLE
                shimmerNormal?.visibility = View.VISIBLE
                shimmerMedium?.visibility = View.GONE
                shimmerLarge?.visibility = View.GONE
                // With isRemoveOldBanner false, the current banner stays in the container and the
                // shimmer is not restarted while the new request runs; the same holds in the
                // branch below.
                if (isRemoveOldBanner) {
                    shimmerNormal!!.startShimmer()
                    bannerContainer!!.removeAllViews()
                }
                // context is null once the fragment is detached, and the load is then skipped
                // without any error.
                context?.let {
                    MobiluckAd.getInstance().loadBannerAd(
                        it, unitId, BannerAdSize.BANNER,
                        BannerAdCallback(unitId, this, BannerAdSize.BANNER, shimmerNormal, frAds, bannerContainer)
                    )
                }
            } else {
                shimmerNormal?.visibility = View.GONE
                shimmerMedium?.visibility = View.GONE
                shimmerLarge?.visibility = View.VISIBLE
                if (isRemoveOldBanner) {
                    shimmerLarge!!.startShimmer()
                    bannerContainer!!.removeAllViews()
                }
                val mobiluckAdCallback =
                    BannerAdCallback(unitId, this, bannerAdSize, shimmerLarge, frAds, bannerContainer)
                context?.let {
                    MobiluckAd.getInstance().loadBannerAd(
                        it, unitId, bannerAdSize,
                        mobiluckAdCallback
                    )
                }

            }
        } catch (e: Exception) {
            // Any failure, including a !! on a view the layout lacks, is printed, and the
            // visibility changes already made stay as they are.
            e.printStackTrace()
        }
    }


    /**
     * The quick-sum tooltip currently shown, or null; dismissBalloon clears it when the view is
     * recreated, when the orientation changes and when the view is destroyed.
     */
    private var balloon: Balloon? = null

    /**
     * Resumes the banner before the base onResume and pins the screen to portrait. Coming back
     * here also takes down any floating widget and stops the floating service listener, so
     * returning to the app closes the floating calculator.
     */
    override fun onResume() {
        adView?.resume()
        super.onResume()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The minimize button follows the floating preference, which
        // requestOverlayAndNewFeaturePermission switches on when overlay permission is missing.
        if (SPUtils.isFloatingEnabled(requireContext())) viewBinding.buttonMinimize?.show()
        else
            viewBinding.buttonMinimize?.gone()

        // Failures while removing the widget or stopping the service are ignored, so resume always
        // completes.
        try {
            if (floatingView != null) {
                floatingView?.removeFromWindow()
                floatingServiceListener?.stop()
            }
        } catch (_: Exception) {
        }
    }

    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    /**
     * Stops the blink loop together with the view, because blinkRunnable reads viewBinding and
     * would otherwise keep being posted after the view is gone.
     */
    override fun onDestroyView() {
        dismissBalloon()
        blinkHandler.removeCallbacks(blinkRunnable)
        super.onDestroyView()
    }

    /**
     * Clears the file-level floatingListener, whose object refers to this fragment's floatingView
     * and floatingViewModel, so later floating events no longer reach this destroyed fragment.
     */
    override fun onDestroy() {
        bannerAdHelper?.unregisterAllAdListener()
        super.onDestroy()
        floatingListener = null
    }

    /**
     * Acts only when the orientation really differs from the stored flag. Example: stored
     * isHorizontal false and newConfig landscape gives true != false, so the tooltip is dismissed
     * and the flag set. Then, if a result is showing (endEqual non-empty) and lastArrTxt has
     * tokens, numGroup and the tokens are restored from lastArrTxt and recalculated. The same
     * restore block recurs in initData and before leaving for settings, history, subscribe and
     * tools.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (viewModel.isHorizontal.value != (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            dismissBalloon()
            viewModel.setIsHorizontal(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
            val arr =
                viewModel.lastArrTxt?.arrTxt
            if (arr != null && arr.isNotEmpty()) {
                if (viewModel.endEqual.value.length > 0) {
                    val list = viewModel.lastArrTxt?.arrTxt?.toMutableList()
                    viewModel.numGroup =
                        viewModel.lastArrTxt?.numGroup
                            ?: 0
                    list?.let {
                        viewModel.setArrTxtWithCalculator(it.toList(), requireContext())
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Dismisses any leftover tooltip before the base class builds the new view.
        dismissBalloon()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseAnalytic.getInstance().logEvent("home_calculator",null)
        // initViews creates the adapter and floatingView that setupEvents and the floating
        // listeners use, so this order must be kept.
        initViews()
        initData()
        setupEvents()
        observeData()
        checkUpdate()
    }

    /**
     * Asks the Play update manager for update info only when the stored remote update mode is
     * force_update or optional_update and the dialog has not been opened yet. isUpdateAppShowing
     * turns true as soon as the async query starts, so the synchronous fallback below is skipped
     * and the listeners decide. An available update opens UpdateDialogFragment with
     * CheckUpdatePermissionAction as its dismiss callback; any other result, or a failure, calls
     * handleRequestPermission.
     */
    fun checkUpdate() {
        val list: List<String> =
            listOf("force_update", "optional_update")
        var isUpdateAppShowing = false
        if (list.contains(SPUtils.getRemoteConfigUpdateApp(requireContext())) && !homeViewModel.isOpenedUpdateDialog) {
            val appUpdateManager = AppUpdateManagerFactory.create(requireContext())
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    !homeViewModel.isOpenedUpdateDialog
                ) {
                    val updateDialog = UpdateDialogFragment().apply {
                        dismisCallback = CheckUpdatePermissionAction(this@GeneralFragment)
                    }
                    // If the activity is gone, no dialog is shown, isOpenedUpdateDialog stays
                    // false and no permission request follows from this path.
                    activity?.supportFragmentManager?.let { fragmentManager ->
                        updateDialog.show(fragmentManager, "Update")
                        homeViewModel.isOpenedUpdateDialog = true
                    }
                } else {
                    handleRequestPermission()
                }
            }
            appUpdateInfoTask.addOnFailureListener {
                handleRequestPermission()
            }
            isUpdateAppShowing = true
        }
        if (!isUpdateAppShowing) {
            handleRequestPermission()
        }
    }

    /**
     * Waits 1000 ms on the main thread, then asks for notification permission only if the fragment
     * is still attached and the device runs above API 32, the level where POST_NOTIFICATIONS
     * became a runtime permission.
     */
    internal fun handleRequestPermission() {
        try {
            Handler(Looper.getMainLooper()).postDelayed({
                if (context != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    getNotificationPermission()
                }
            }, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Called by onPressButtonMinimize and requestOverlayAndNewFeaturePermission whenever overlay
     * permission is missing.
     */
    private fun requestOverlays() {
       launchWhenResumed {
           activity?.supportFragmentManager?.let { fragmentManager ->
               OverlayRequestDialogFragment().show(fragmentManager, "Overlay")
           }
       }
    }

    /**
     * If overlays are already allowed, the lopphu view is shown. If not, floating mode is switched
     * on in preferences, the minimize button is shown and the overlay dialog is requested.
     * Separately, the first time btnQuickSum is visible, a tooltip is anchored above it.
     */
    internal fun requestOverlayAndNewFeaturePermission(cx: Context) {
        if (cx.canDrawOverlayViews()) {
            viewBinding.lopphu.show()
        }

        if (!cx.canDrawOverlayViews()) {
            SPUtils.saveFloatingEnabled(requireContext(), true)
            viewBinding.buttonMinimize?.show()
            requestOverlays()
        }

        // The first-time preference is saved only after the tooltip has actually been shown, so a
        // call while btnQuickSum is hidden leaves it pending for a later call.
        if (context != null && SPUtils.isFirstNewQuickScanTime(context!!) && viewBinding.keyboard.btnQuickSum.visibility == View.VISIBLE) {
            this.balloon = context?.let {
                Balloon.Builder(it)
                    .setLayout(R.layout.layout_bubble_introduce)
                    .setArrowSize(20)
                    .setArrowOrientation(ArrowOrientation.BOTTOM)
                    .setArrowPosition(0.9f)
                    .setCornerRadius(16f)
                    .setBackgroundColor(
                        it.getColorFromAttr(R.attr.on_background_color)
                    )
                    .setBalloonAnimation(BalloonAnimation.CIRCULAR)
                    .setIsVisibleOverlay(true)
                    .setPadding(12)
                    .setWidth(BalloonSizeSpec.WRAP)
                    .setHeight(BalloonSizeSpec.WRAP)
                    .build()
            }
            if (balloon != null && viewBinding.keyboard.btnQuickSum.visibility == View.VISIBLE) {
                viewBinding.keyboard.btnQuickSum.showAlignTop(balloon!!)
                if (context != null) {
                    SPUtils.saveFirstNewQuickScanTime(context!!)
                }

            }
        }
    }

    /**
     * A second call finds balloon null and does nothing. If dismiss throws, the error is ignored
     * and balloon keeps its value.
     */
    private fun dismissBalloon() {
        try {
            if (balloon != null) {
                balloon!!.dismiss()
                balloon = null
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Replaced in onClose by an intent for FloatingCalculatorService just before the service
     * starts.
     */
    private var floatingIntent: Intent = Intent()

    /**
     * Sets up the editable expression field with its cursor loop, the theme colours, the keypad
     * adapter, and the floating widget with its close and expand handlers; btnQuickSum starts
     * hidden.
     */
    private fun initViews() {
        with(viewBinding) {
            keyboard.btnQuickSum.gone()
            activity?.intent?.extras?.getBoolean("isLockBasicCaculator", false)

            result.tvExpression.isEnabled = true
            result.tvExpression.isCursorVisible = true
            // Starts the cursor loop described on blink. It relies on isCursorVisible being set
            // just above; without it shouldBlink returns false and nothing is posted.
            blink()
            try {
                context?.getColorFromAttr(R.attr.primary_text_color)?.let {
                    result.tvResult.setTextColor(
                        it
                    )
                }
                context?.getColorFromAttr(R.attr.primary_text_color)?.let {
                    result.tvExpression.setTextColor(
                        it
                    )
                }
            } catch (_: Exception) {
            }

            adapter = CaculatorAdapter(requireContext())
            keyboard.calGridview.adapter = adapter
            // A new widget replaces the file-level floatingView each time the view is created, so
            // the overlay is bound to this fragment's floatingViewModel.
            floatingView = FloatingCalculatorView(requireContext())
            floatingView?.setViewModel(floatingViewModel)
            floatingView?.listener = object : OnFloatingViewEvent {
                // Closing takes the widget off screen and starts FloatingCalculatorService as a
                // foreground service.
                override fun onClose() {
                    floatingView?.removeFromWindow()
                    floatingIntent = Intent(context, FloatingCalculatorService::class.java)
                    ContextCompat.startForegroundService(requireContext(), floatingIntent)
                }

                // Expanding removes the widget, stops the service and finishes this activity. It
                // then restarts HomeActivity with isBackFromMinimize set, after turning off the ad
                // SDK's resume handling for this click action.
                override fun onExpand() {
                    floatingView?.removeFromWindow()
                    if (floatingServiceListener != null) {
                        floatingServiceListener!!.stop()
                    }
                    val activity = activity
                    if (activity != null) {
                        activity.finish()
                        MobiluckAd.getInstance().disableAdResumeByClickAction()
                        startActivity(Intent(activity, HomeActivity::class.java).apply {
                            // CLEAR_TASK together with NEW_TASK discards the existing task, so the
                            // relaunched HomeActivity starts a fresh one.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            putExtra("isBackFromMinimize", true)
                        })
                    }
                }
            }
        }
    }

    /**
     * Uses the main looper, so blink ticks run on the UI thread alongside the other view updates.
     */
    private val blinkHandler = Handler(Looper.getMainLooper())
    private val blinkRunnable = Runnable {
        if (shouldBlink())
            blink()
    }

    private fun shouldBlink(): Boolean {
        return viewBinding.result.tvExpression.isCursorVisible
    }

    /**
     * Reposts itself every 1200 ms for as long as the cursor stays visible, one pending tick at a
     * time, until the view is destroyed. Each tick puts the stored expression back and moves the
     * cursor to the end. An exception ends the loop because the catch does not repost.
     */
    internal fun blink() {
        try {
            if (shouldBlink()) {
                viewBinding.result.tvExpression.setText(viewModel.expression)
                viewBinding.result.tvExpression.isPressed = true
                viewBinding.result.tvExpression.setSelection(viewBinding.result.tvExpression.text.length)
                blinkHandler.removeCallbacks(blinkRunnable)
                blinkHandler.postDelayed(blinkRunnable, 1200)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Syncs the stored orientation flag with the current configuration when the view is built,
     * using the same restore block as onConfigurationChanged, so a result computed in one
     * orientation is recalculated in the other.
     */
    private fun initData() {
        BillingData.isPremium

        if (viewModel.isHorizontal.value != (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            viewModel.setIsHorizontal(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            val arr =
                viewModel.lastArrTxt?.arrTxt
            if (arr != null && arr.isNotEmpty()) {
                if (viewModel.endEqual.value.length > 0) {
                    val list = viewModel.lastArrTxt?.arrTxt?.toMutableList()
                    viewModel.numGroup =
                        viewModel.lastArrTxt?.numGroup
                            ?: 0
                    list?.let {
                        viewModel.setArrTxtWithCalculator(it.toList(), requireContext())
                    }
                }
            }
        }
    }

    /**
     * Called only from handleRequestPermission. Without POST_NOTIFICATIONS it logs and shows the
     * system request with PERMISSION_REQUEST_CODE; with the permission already granted it goes
     * straight to requestLockScreenPermission.
     */
    private fun getNotificationPermission() {

        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                activity?.let {
                    if (ActivityCompat.checkSelfPermission(
                            it,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        FirebaseAnalytic.getInstance().logEvent("pop_up_notification_view", null)
                        ActivityCompat.requestPermissions(
                            it, arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            PERMISSION_REQUEST_CODE
                        )
                    } else {
                        context?.requestLockScreenPermission()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The returned Job belongs only to the last collector. The others run until the view's
     * lifecycleScope is cancelled.
     */
    private fun observeData(): Job {
        // Each collector runs in the view lifecycle scope, so it stops with the view, and a
        // recreated view starts fresh collectors.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            homeViewModel.isBackFromMinimize.collect(BackFromMinimizeCollector(this@GeneralFragment))
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            homeViewModel.isRefreshCallPermission.collect(RefreshCallPermissionCollector(this@GeneralFragment))
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            homeViewModel.getCurrentNotification().collect(NotificationCollector(this@GeneralFragment))
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            observeCombinedFlags(viewModel, this@GeneralFragment)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            observeCombinedState(viewModel, this@GeneralFragment)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            observeArrTxt(viewModel, this@GeneralFragment)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            observeEndEqual(viewModel, this@GeneralFragment)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            observeWarningInput(viewModel, this@GeneralFragment)
        }
        return viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            observeListItem(viewModel, this@GeneralFragment)
        }
    }

    /**
     * Picks the keypad list and toolbar visibility for an orientation. Landscape hides the
     * function row and top buttons and uses CALCULATOR_HORIZONTAL_MORE or CALCULATOR_HORIZONTAL by
     * isMoreChange. Portrait uses CALCULATOR_VERTICAL_MORE_EXT or CALCULATOR_VERTICAL_EXT only
     * when isEx is true, and otherwise CALCULATOR_VERTICAL whatever isMoreChange is. Example: isHz
     * false, isEx true, isMoreChange false gives CALCULATOR_VERTICAL_EXT and the ic_convert2 icon.
     */
    internal fun handleWhenChangeOrien(isHz: Boolean, isMoreChange: Boolean, isEx: Boolean) {
        with(viewBinding) {
            if (isHz) {
                keyboard.lnFunction.gone()
                viewModel.setSelectListKb(
                    if (isMoreChange) Constant.CALCULATOR_HORIZONTAL_MORE else Constant.CALCULATOR_HORIZONTAL)
                buttonMinimize?.gone()
                buttonHistory?.gone()
                buttonSetting?.gone()
                buttonTool?.gone()

            } else {
                keyboard.lnFunction.show()
                keyboard.imgLuonggiac.setImageResource(if (isEx) R.drawable.ic_convert2 else R.drawable.ic_math_tool)
                val list = if (isMoreChange) Constant.CALCULATOR_VERTICAL_MORE_EXT
                else Constant.CALCULATOR_VERTICAL_EXT

                viewModel.setSelectListKb(
                    if (isEx) list else Constant.CALCULATOR_VERTICAL)

                if (SPUtils.isFloatingEnabled(requireContext())) buttonMinimize?.show()
                else
                    buttonMinimize?.gone()
                buttonSetting?.show()
                keyboard.btnTool.show()
                val list2 = viewModel.listItem.value
                // History appears only when listItem holds at least one entry.
                if (!list2.isNullOrEmpty()) {
                    buttonHistory?.show()
                } else {
                    buttonHistory?.gone()
                }
            }
        }
    }


    /**
     * Builds the HTML expression by splitting the formatted text at each operator match and
     * rejoining each piece with the coloured match that followed it. Example: text 1+2 gives
     * matches [+] and pieces [1, 2], so the result is 1, then a font tag around + with spaces,
     * then 2. The last piece has no match after it and gets nothing appended. The letters e and x
     * are in the pattern, so they are coloured too.
     */
    internal fun showExpression(
        arrTxt: List<String>
    ) {
        val textTex = arrTxt.toList().map {
            formatArrTex(it)
        }.joinToString("").ifEmpty { "" }

        // Operators and symbols that get highlighted in the expression
        val regex = Regex("\\u0278|\\||\u03c0|e|\\^|\u00f7|x|\u00d7|\\+|-|\\*|\\/|=|>|<|>=|<=|&|\\||%|!|\\^|\\(|\\)")
        val itsHighlight =
            regex.findAll(textTex).map {
                "<font color='${
                    requireContext().getColorFromAttr(R.attr.main_color)
                }'> ${it.value} </font>"
            }.toList()
        val textHightlightList =
            regex.split(textTex)
        val result =
            textHightlightList.mapIndexed { index, s ->
                s + itsHighlight.getOrNull(index).orEmpty()
            }.reduceIndexedOrNull { _, acc, next -> acc + next }.orEmpty()
        // The Spanned is stored on viewModel so that blink can put it back on each tick without
        // rebuilding the HTML.
        viewModel.expression = Html.fromHtml(result, Html.FROM_HTML_MODE_LEGACY)
        viewBinding.result.tvExpression.setText(viewModel.expression)
        // Scrolling is delayed 100 ms to give the view time to lay out the new text, so the end of
        // the expression stays in sight.
        viewBinding.result.expressionScrollView.postDelayed({
            viewBinding.result.expressionScrollView.fullScroll(View.FOCUS_RIGHT)
        }, 100)
    }

    /**
     * Wires every click source. floatingListener is file-level and is replaced each time this
     * runs; onDestroy clears it.
     */
    private fun setupEvents() {
        floatingListener = object : OnFloatingEvent {
            override fun showBubble() {
            }

            // Shows the widget with the floating keyboard list, as onPressButtonMinimize does, but
            // without checking overlay permission first.
            override fun showExpandable() {
                floatingView?.displayFloatingWidget()
                floatingViewModel.setSelectListKb(Constant.CALCULATOR_FLOATING)
            }
        }

        viewBinding.lopphu.setOnClickListener {
            viewBinding.lopphu.gone()
        }

        viewBinding.buttonMinimizeAnimate?.setOnClickListener {
            onPressButtonMinimize()
        }

        viewBinding.buttonMinimize?.setOnClickListener {
            onPressButtonMinimize()
        }


        viewBinding.buttonTool?.setOnClickListener {
            onClickTool()
        }

        viewBinding.keyboard.btnTool.setOnClickListener {
            onClickTool()
        }

        // Navigates first and then runs the restore block; both sit in one try, so a navigation
        // failure skips the restore as well.
        viewBinding.buttonSetting?.setOnClickListener {
            try {
                FirebaseAnalytic.getInstance().logEvent("home_icon_setting", null)
                val action = R.id.toSetting
                findNavController().navigate(action)
                val arr =
                    viewModel.lastArrTxt?.arrTxt
                if (arr != null && arr.isNotEmpty()) {
                    if (viewModel.endEqual.value.length > 0) {
                        val list = viewModel.lastArrTxt?.arrTxt?.toMutableList()
                        viewModel.numGroup =
                            viewModel.lastArrTxt?.numGroup
                                ?: 0
                        list?.let {
                            viewModel.setArrTxtWithCalculator(it.toList(), requireContext())
                        }
                    }
                }
            } catch (_: Exception) {
            }
        }

        // Out-of-range positions, including -1, are ignored. The equals key goes through
        // configUMP, so consent is settled before onPressKey computes the result; every other key
        // goes through KeyPressAction.
        adapter.itemSelectPositionListener = { position ->
            if (position > -1 && position < viewModel.listKb.value.size) {
                if (viewModel.listKb.value[position].code == "=") {
                    FirebaseAnalytic.getInstance().logEvent("home_equal_sign_click", null)
                    configUMP {
                        viewModel.onPressKey(viewModel.listKb.value[position], requireContext())
                    }
                } else {
                    KeyPressAction(this, position).pressKey()
                }
            }
        }


        viewBinding.keyboard.btnChangeKeyboard.setOnClickListener {
            viewModel.isAllowCalculator = false
            viewModel.onChangeIsExtend()
            FirebaseAnalytic.getInstance().logEvent("home_icon_advance_calculator",null)
        }
        // Undo and backspace are sent as built-in key entities through the same onPressKey path as
        // grid keys, without the configUMP step.
        viewBinding.keyboard.btnUndo.setOnClickListener {
            viewModel.isAllowCalculator = false
            viewModel.onPressKey(
                CaculatorEntity(
                    99, "icon",
                    "undo", 1, text1 = "undo"
                ), requireContext()
            )
        }
        viewBinding.keyboard.btnAsk.setOnClickListener {
            FirebaseAnalytic.getInstance().logEvent("home_icon_ask",null)
            viewModel.isAllowCalculator = false
            val action = R.id.toAsk
            findNavController().navigate(action)
        }
        viewBinding.keyboard.btnBackSpace.setOnClickListener {
            viewModel.isAllowCalculator = false
            val caculator = CaculatorEntity(
                id = 1,
                type_item = "icon",
                name = "backspace",
                flex = 1,
                type = "icon",
                text1 = "backspace",
                color3 = R.attr.background_calculator_action_color,
                color4 = R.attr.main_color,
                icon = R.drawable.ic_calculator_delete,
                buttonType = ButtonType.FUNCTION_HIGHLIGHT
            )
            viewModel.onPressKey(caculator, requireContext())
        }

        viewBinding.buttonHistory?.setOnClickListener {
            try {
                val action = R.id.toHistoryFg
                // Same order as the settings handler: navigate, then restore the last result.
                findNavController().navigate(action)
                val arr =
                    viewModel.lastArrTxt?.arrTxt
                if (arr != null && arr.isNotEmpty()) {
                    if (viewModel.endEqual.value.length > 0) {
                        val list = viewModel.lastArrTxt?.arrTxt?.toMutableList()
                        viewModel.numGroup =
                            viewModel.lastArrTxt?.numGroup
                                ?: 0
                        list?.let {
                            viewModel.setArrTxtWithCalculator(it.toList(), requireContext())
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        try {
            viewBinding.btnSub?.setOnClickListener {
                FirebaseAnalytic.getInstance().logEvent("home_icon_premium", null)
                // Opens SubscribeActivity and then runs the same restore block.
                startActivity(Intent(requireActivity(), SubscribeActivity::class.java))
                val arr =
                    viewModel.lastArrTxt?.arrTxt
                if (arr != null && arr.isNotEmpty()) {
                    if (viewModel.endEqual.value.length > 0) {
                        val list = viewModel.lastArrTxt?.arrTxt?.toMutableList()
                        viewModel.numGroup =
                            viewModel.lastArrTxt?.numGroup
                                ?: 0
                        list?.let {
                            viewModel.setArrTxtWithCalculator(it.toList(), requireContext())
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Both camera buttons share this flow. Without camera permission, the system request is
        // shown again while the stored reject count is below 2, except that one manufacturer gets
        // it only at count 0; otherwise the explanation dialog is shown. Example: count 1 gives a
        // system request on most devices but the dialog on that manufacturer, and count 2 always
        // gives the dialog. With permission granted, the scanner opens.
        viewBinding.keyboard.btnQuickSum.setOnClickListener {
            FirebaseAnalytic.getInstance().logEvent("home_icon_sum",null)
            // scanType is set first, so it is already stored whether a prompt or the scanner opens
            // next.
            homeViewModel.scanType = ScanTypeEnum.QUICK_SUM
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                homeViewModel.permissionType = PermissionTypeEnum.CAMERA
                if (SPUtils.getCameraNumberReject(requireContext()) < 2) {
                    if (!Build.MANUFACTURER.equals("Xiaomi", true)) {
                        ActivityCompat.requestPermissions(
                            requireActivity(),
                            arrayOf(Manifest.permission.CAMERA),
                            113
                        )
                        return@setOnClickListener
                    } else {
                        if (SPUtils.getCameraNumberReject(requireContext()) <= 0) {
                            ActivityCompat.requestPermissions(
                                requireActivity(),
                                arrayOf(Manifest.permission.CAMERA),
                                113
                            )
                            return@setOnClickListener
                        }
                    }
                }
                activity?.supportFragmentManager?.let { fragmentManager ->
                    CameraPermissionDialogFragment().show(fragmentManager, "camera")
                }
            } else {
                findNavController().navigate(R.id.toScanFragment)
            }
        }
        // Same permission flow as btnQuickSum, with ScanTypeEnum.SCAN.
        viewBinding.keyboard.btnScan.setOnClickListener {
            homeViewModel.scanType = ScanTypeEnum.SCAN
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                homeViewModel.permissionType = PermissionTypeEnum.CAMERA
                if (SPUtils.getCameraNumberReject(requireContext()) < 2) {
                    if (!Build.MANUFACTURER.equals("Xiaomi", true)) {
                        ActivityCompat.requestPermissions(
                            requireActivity(),
                            arrayOf(Manifest.permission.CAMERA),
                            113
                        )
                        return@setOnClickListener
                    } else {
                        if (SPUtils.getCameraNumberReject(requireContext()) <= 0) {
                            ActivityCompat.requestPermissions(
                                requireActivity(),
                                arrayOf(Manifest.permission.CAMERA),
                                113
                            )
                            return@setOnClickListener
                        }
                    }
                }
                activity?.supportFragmentManager?.let { fragmentManager ->
                    CameraPermissionDialogFragment().show(fragmentManager, "camera")
                }
            } else {
                findNavController().navigate(R.id.toScanFragment)
            }
        }

    }

    /**
     * Snapshots refArrTxt into lastArrTxt with numGroup 0 before the restore, so the restore works
     * from the live tokens rather than an older snapshot and leaves numGroup at 0.
     */
    private fun onClickTool() {
        try {
            FirebaseAnalytic.getInstance().logEvent("home_icon_tool_click", null)
            findNavController().navigate(R.id.toTool)
            viewModel.lastArrTxt = LastArrTxt(viewModel.refArrTxt, 0)
            val arr =
                viewModel.lastArrTxt?.arrTxt
            if (arr != null && arr.isNotEmpty()) {
                if (viewModel.endEqual.value.length > 0) {
                    val list = viewModel.lastArrTxt?.arrTxt?.toMutableList()
                    viewModel.numGroup =
                        viewModel.lastArrTxt?.numGroup
                            ?: 0
                    list?.let {
                        viewModel.setArrTxtWithCalculator(it.toList(), requireContext())
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With overlay permission, it shows the widget, selects the floating keyboard list and moves
     * the task to the background while the overlay stays on screen; without permission, it asks
     * for it instead.
     */
    internal fun onPressButtonMinimize() {
        viewBinding.lopphu.gone()
        FirebaseAnalytic.getInstance().logEvent("home_calculator_collap", null)
        if (requireContext().canDrawOverlayViews()) {
            floatingView?.displayFloatingWidget()
            floatingViewModel.setSelectListKb(Constant.CALCULATOR_FLOATING)
            activity?.moveTaskToBack(true)
        } else {
            requestOverlays()
        }

    }
}

// Views currently attached to the window manager
private val viewMap = WeakHashMap<View, Boolean>()

/**
 * Adds the view through the application's WindowManager and marks it in viewMap. A view already
 * tracked is skipped, because adding the same view twice makes WindowManager throw.
 */
fun View.addToWindow(layoutParams: ViewGroup.LayoutParams) {
    val windowManager =
        context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    if (!isViewInWindow(this)) {
        windowManager.addView(this, layoutParams)
        viewMap[this] = true
    }
}

/**
 * Removes only views tracked in viewMap, so a view that was never added is left alone. The entry
 * is dropped only after removeView succeeds; on an exception the view stays tracked.
 */
fun View.removeFromWindow() {
    val windowManager =
        context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    if (isViewInWindow(this)) {
        try {
            windowManager.removeView(this)
            viewMap.remove(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Because the map holds its keys weakly, it does not keep a view alive by itself; only views
 * marked true by addToWindow count as attached.
 */
fun isViewInWindow(view: View): Boolean = viewMap.containsKey(view) && viewMap[view] == true

/**
 * Reattaches the view as a 320 by 600 dp overlay in the bottom-end corner. It removes the view
 * first, so a second call replaces the old layout instead of being skipped by addToWindow.
 * Example: at density 2.0 the window is 640 by 1200 px. FLAG_NOT_FOCUSABLE leaves key input with
 * the app behind, and FLAG_NOT_TOUCH_MODAL passes touches outside the window through.
 * TYPE_APPLICATION_OVERLAY needs overlay permission, which onPressButtonMinimize checks with
 * canDrawOverlayViews first.
 */
fun View.displayFloatingWidget() {
    FirebaseAnalytic.getInstance().logEvent("floating_view", null)
    val windowManager =
        context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val displayMetrics = this.resources.displayMetrics
    removeFromWindow()
    val mWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 320f,
        displayMetrics
    ).toInt()

    val mHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 600f,
        displayMetrics
    ).toInt()
    val float_params = WindowManager.LayoutParams(
        mWidth, mHeight, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
        PixelFormat.TRANSLUCENT
    )
    float_params.gravity = Gravity.BOTTOM or Gravity.END
    addToWindow(float_params)
}
