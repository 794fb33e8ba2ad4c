/*
 * Shows the tools screen as three lists: new features, favorite tools and the other tools, built
 * from HomeViewModel defaults and the favorite ids kept in SPUtils. A click on any list goes to
 * onItemSelectEntity, which passes it through configUMP, so a tool opens only after the consent
 * check allows ads. Most navigation methods log an analytics event and then navigate. Quick sum
 * and scan first check the camera permission and, depending on the reject count and the device
 * maker, either request it or show a dialog. startInterAds counts function entries in the shared
 * HomeViewModel and shows an interstitial only when the remote config rule matches that count;
 * otherwise it runs the callback directly.
 */
package com.ixranix.simplecalculator.calculator.screens.tool

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ads.control.billing.AppPurchase
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.models.MainEntity
import com.ixranix.simplecalculator.calculator.databinding.FragmentToolBinding
import com.ixranix.simplecalculator.calculator.screens.ask.AskViewModel
import com.ixranix.simplecalculator.calculator.screens.common.CameraPermissionDialogFragment
import com.ixranix.simplecalculator.calculator.screens.common.PermissionTypeEnum
import com.ixranix.simplecalculator.calculator.screens.consent.onConsentFragmentEvent
import com.ixranix.simplecalculator.calculator.screens.fuelcost.FuelCostViewModel
import com.ixranix.simplecalculator.calculator.screens.fuelefficiency.FuelEfficiencyViewModel
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.screens.home.HomeAdapter
import com.ixranix.simplecalculator.calculator.screens.home.HomeViewModel
import com.ixranix.simplecalculator.calculator.screens.home.ScanTypeEnum
import com.ixranix.simplecalculator.calculator.screens.home.isInHome
import com.ixranix.simplecalculator.calculator.screens.home.homeSupportFragmentManager
import com.ixranix.simplecalculator.calculator.screens.loan.LoanViewModel
import com.ixranix.simplecalculator.calculator.screens.price.PriceViewModel
import com.ixranix.simplecalculator.calculator.screens.savingtracker.SavingTrackerViewModel
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeDialogFragment
import com.ixranix.simplecalculator.calculator.screens.tax.TaxViewModel
import com.ixranix.simplecalculator.calculator.screens.todo.TodoViewModel
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.isInternetAvailable
import com.ixranix.simplecalculator.calculator.utils.show
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.calrorex.mobiluck.MobiluckAd
import com.calrorex.mobiluck.consent.AdsMobiluckConsentManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job

@AndroidEntryPoint
class ToolFragment : Hilt_ToolFragment<FragmentToolBinding>() {

    /**
     * Three separate injected HomeAdapter instances, one per RecyclerView; each keeps its own
     * submitted list and click listener.
     */
    @Inject
    lateinit var adapter: HomeAdapter

    @Inject
    lateinit var favoriteAdapter: HomeAdapter

    @Inject
    lateinit var newFeatureAdapter: HomeAdapter

    /**
     * Activity-scoped view models are shared with the other screens of the same activity, so
     * values such as scanType and funcEntryCount outlive this fragment.
     */
    internal val viewModel: HomeViewModel by activityViewModels()
    private val askViewModel: AskViewModel by activityViewModels()
    private val loanVM: LoanViewModel by activityViewModels()
    private val savingTrackerViewModel: SavingTrackerViewModel by activityViewModels()
    private val fuelEfficiencyViewModel: FuelEfficiencyViewModel by activityViewModels()
    private val fuelCostViewModel by activityViewModels<FuelCostViewModel>()
    private val taxViewModel by activityViewModels<TaxViewModel>()
    private val priceViewModel by activityViewModels<PriceViewModel>()

    /**
     * Holds the tools that are not favorites, which is the list submitted to adapter in initData.
     */
    private var menuList = listOf<MainEntity>()

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentToolBinding {
        // Sets the base class's bannerId for this screen while the binding is created.
        bannerId = getString(R.string.banner_new)
        return FragmentToolBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // initViews must run before initData and setupEvents because they submit lists to, and set
        // listeners on, the adapters attached here.
        initViews()
        initData()
        setupEvents()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the screen returns to portrait after a tool screen that
        // allowed another orientation.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        // Posted to the main looper, so the first-time flag is read and saved after the current
        // resume work has finished.
        Handler(Looper.getMainLooper()).post {
            if (context?.let { SPUtils.isFirstTime(it) } == true) {
                context?.let { SPUtils.saveFirstTimeLaunched(it) }
            }
        }
        // isInHome = true here is paired with isInHome = false in onPause, so it is true only
        // while this screen is resumed.
        isInHome = true
    }

    override fun onPause() {
        super.onPause()
        isInHome = false
    }

    private fun initViews() {
        viewBinding.recyclerNewFeature.adapter = newFeatureAdapter
        viewBinding.recyclerMenu.adapter = adapter
        viewBinding.recyclerFavorite.adapter = favoriteAdapter
        // Item animations are turned off on all three lists, so resubmitted lists and
        // notifyDataSetChanged redraw without animation.
        viewBinding.recyclerNewFeature.itemAnimator = null
        viewBinding.recyclerMenu.itemAnimator = null
        viewBinding.recyclerFavorite.itemAnimator = null

        viewBinding.header.textTitle.text = getString(R.string.tools)
        viewBinding.header.buttonOption.setImageResource(R.drawable.ic_favorite_tools)
    }

    private fun initData() {
        val listNewFeature = viewModel.getDefaultListNewFeatureItem(requireContext())
        newFeatureAdapter.submitList(listNewFeature)
        // The new-feature header and list are hidden together when the default list is empty.
        if (listNewFeature.isNotEmpty()) {
            viewBinding.textNewFeature.show()
            viewBinding.recyclerNewFeature.show()
        } else {
            viewBinding.textNewFeature.gone()
            viewBinding.recyclerNewFeature.gone()
        }

        val mainData = viewModel.getDefaultListItem(requireContext())
        // Favorites follow the saved order of ids, not the order of mainData. For example, saved
        // ids [5, 2] give favorites item 5 then item 2.
        val listFavoriteTool = SPUtils.getFavoriteTools(requireContext())
        val listFavorite = arrayListOf<MainEntity>()
        for (favoriteId in listFavoriteTool) {
            // first throws NoSuchElementException when a saved id has no match in mainData.
            listFavorite.add(mainData.first { it.id == favoriteId })
        }
        favoriteAdapter.submitList(listFavorite)
        // Each tool appears in exactly one list: saved ids go to favorites and every other item
        // goes to the menu list.
        menuList = mainData.filter { !listFavoriteTool.contains(it.id) }
        adapter.submitList(menuList)

        // The Favorites and Others headings are shown or hidden together, only when at least one
        // favorite exists.
        if (listFavorite.isEmpty()) {
            viewBinding.textFavorites.gone()
            viewBinding.textOthers.gone()
        } else {
            viewBinding.textFavorites.show()
            viewBinding.textOthers.show()
        }
    }

    private fun setupEvents() {
        viewBinding.header.buttonLeft.setOnClickListener {
            // Back goes through onBackIfHaveReview with ToolFragmentPopBackAction rather than
            // popping directly.
            onBackIfHaveReview(ToolFragmentPopBackAction(this))
        }

        viewBinding.header.buttonOption.setOnClickListener {
            findNavController().navigate(R.id.toCustomTool)
        }

        // The position argument is ignored; each of the three lists handles a click only by its
        // entity.
        favoriteAdapter.itemSelectListener = { entity, _ ->
            onItemSelectEntity(entity)
        }

        adapter.itemSelectListener = { entity, _ ->
            onItemSelectEntity(entity)
        }

        newFeatureAdapter.itemSelectListener = { entity, _ ->
            onItemSelectEntity(entity)
        }
    }

    internal fun onItemSelectEntity(entity: MainEntity) {
        // Selection runs only inside configUMP's callback. When UMP is enabled, the callback runs
        // once consent allows ads; when ads are refused, no tool opens.
        // ToolFragmentItemAction maps the ids of HomeViewModel.getDefaultListItem to the tools.
        configUMP(ToolFragmentItemAction(entity, this))
    }

    internal fun toAsk() {
        askViewModel.resetSession(requireContext())
        findNavController().navigate(R.id.toAsk)
    }

    /**
     * With the subscription tools setting on, loan and unit converter open at once for premium
     * users; others get the subscribe dialog, whose free trial (once) or purchase opens the tool.
     */
    internal fun onItemSelectUnitWhenHaveSub() {
        if (BillingData.isPremium_2) {
            toUnit()
        } else {
            showSubscribeDialog(SPUtils.getNumberFreeUnit(requireContext()), ToolFragmentUnitSubscribeEvent(this))
        }
    }

    internal fun onItemSelectLoanWhenHaveSub() {
        if (BillingData.isPremium_2) {
            toLoan()
        } else {
            showSubscribeDialog(SPUtils.getNumberFreeLoan(requireContext()), ToolFragmentLoanSubscribeEvent(this))
        }
    }

    /**
     * The dialog gets the free-use count and the event handler before show, so both are set when
     * it is displayed.
     */
    private fun showSubscribeDialog(numberFree: Int, onEvent: SubscribeDialogFragment.OnSubscribeEvent) {
        val subscribeDialogFragment = SubscribeDialogFragment()
        subscribeDialogFragment.numberFree = numberFree
        subscribeDialogFragment.onEvent = onEvent
        // Uses homeSupportFragmentManager when it is set, otherwise this fragment's parent
        // manager.
        subscribeDialogFragment.show(
            homeSupportFragmentManager ?: parentFragmentManager, "SubscribeDialogFragment"
        )
    }

    internal fun toQuickSum() {
        // scanType is set before the permission check, so it is already stored in the shared view
        // model whichever branch runs.
        viewModel.scanType = ScanTypeEnum.QUICK_SUM

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // permissionType is stored only when the permission is missing, marking what the
            // pending request or dialog is about.
            viewModel.permissionType = PermissionTypeEnum.CAMERA

            // With fewer than 2 saved rejections, devices whose maker is not Xiaomi always get the
            // system request. A Xiaomi device gets it only with 0 rejections: with 1 it sees
            // CameraPermissionDialogFragment, and with 2 or more every device sees the dialog.
            if (SPUtils.getCameraNumberReject(requireContext()) < 2) {
                if (!Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(Manifest.permission.CAMERA),
                        113
                    ) // Your request code
                } else {
                    if (SPUtils.getCameraNumberReject(requireContext()) <= 0) {
                        ActivityCompat.requestPermissions(
                            requireActivity(),
                            arrayOf(Manifest.permission.CAMERA),
                            113
                        ) // Your request code
                    } else {
                        CameraPermissionDialogFragment().show(
                            activity?.supportFragmentManager ?: return,
                            "camera"
                        )
                    }
                }
            } else {
                CameraPermissionDialogFragment().show(
                    activity?.supportFragmentManager ?: return,
                    "camera"
                )
            }
        } else {
            // Only quick sum logs a click event after the permission is granted; toScan navigates
            // without logging.
            FirebaseAnalytic.getInstance().logEvent("tool_quick_sum_click", null)
            findNavController().navigate(R.id.toScanFragment)
        }
    }

    internal fun toScan() {
        // Same permission branching as toQuickSum, but with ScanTypeEnum.SCAN.
        viewModel.scanType = ScanTypeEnum.SCAN

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.permissionType = PermissionTypeEnum.CAMERA
            if (SPUtils.getCameraNumberReject(requireContext()) < 2) {
                if (!Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(Manifest.permission.CAMERA),
                        113
                    ) // Your request code
                } else {
                    if (SPUtils.getCameraNumberReject(requireContext()) <= 0) {
                        ActivityCompat.requestPermissions(
                            requireActivity(),
                            arrayOf(Manifest.permission.CAMERA),
                            113
                        ) // Your request code
                    } else {
                        CameraPermissionDialogFragment().show(
                            activity?.supportFragmentManager ?: return,
                            "camera"
                        )
                    }
                }
            } else {
                CameraPermissionDialogFragment().show(
                    activity?.supportFragmentManager ?: return,
                    "camera"
                )
            }
        } else {
            findNavController().navigate(R.id.toScanFragment)
        }
    }

    fun logEventLoanPurchase(selectType: Int?) {
        // A selectType of 0 logs the in-app purchase event; any other value, null included, logs
        // the subscription event.
        if (selectType == 0) {
            FirebaseAnalytic.getInstance().logEvent("loan_iap_success", null)
        } else {
            FirebaseAnalytic.getInstance().logEvent("loan_sub_success", null)
        }
    }

    fun logEventUnitConvertPurchase(selectType: Int?) {
        // Same mapping as logEventLoanPurchase: 0 is the in-app purchase event, anything else,
        // null included, the subscription event.
        if (selectType == 0) {
            FirebaseAnalytic.getInstance().logEvent("unit_converter_iap_success", null)
        } else {
            FirebaseAnalytic.getInstance().logEvent("unit_converter_sub_success", null)
        }
    }

    private fun observeData(): Job {
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // A notification with code t004 opens the loan tool and t008 the unit converter, each
            // through onItemSelectEntity; other codes and null are ignored.
            viewModel.getCurrentNotification().collect(ToolFragmentNotificationCollector(this@ToolFragment))
        }

        // When premium becomes true, both tool lists are redrawn and the banner is hidden; a false
        // value changes nothing here.
        BillingData.isPremium
            .observe(viewLifecycleOwner) {
                if (it) {
                    favoriteAdapter.notifyDataSetChanged()
                    adapter.notifyDataSetChanged()
                    hideBanner()
                }
            }

        // The returned Job runs collectListItem, which repeatOnLifecycle restarts each time the
        // view lifecycle reaches STARTED.
        return viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectListItem(viewModel)
            }
        }
    }

    /**
     * Parsed from the times_show_ads_func remote config JSON. Because every field has a default, a
     * JSON value that omits a field keeps start 0 or step 1.
     */
    private data class Rule(
        @SerializedName("start") val start: Int = 0,
        @SerializedName("step") val step: Int = 1,
    )

    private fun isAllowInterFunc(): Boolean {

        /**
         * Interstitials are refused when the inter_function flag is off, the user is premium_2 or
         * UMP does not allow ad requests, before the rule is read.
         */
        if (!Firebase.remoteConfig.getBoolean("inter_function")
            || BillingData.isPremium_2
            || !isCanRequestAdsByUMP()
        ) {
            return false
        }

        /**
         * An empty rule string means no interstitial.
         */
        val rule = Firebase.remoteConfig.getString("times_show_ads_func")
        if (rule.isNotEmpty()) {
            try {
                val rule = Gson().fromJson(rule, Rule::class.java)
                // An ad is allowed when the count has reached start and the distance from start is
                // a multiple of step. With start 2 and step 3, counts 2, 5 and 8 allow an ad,
                // while 1, 3 and 4 do not.
                if (viewModel.funcEntryCount - rule.start >= 0
                    && ((viewModel.funcEntryCount - rule.start) % rule.step == 0)
                ) {
                    return true
                }
            } catch (e: Exception) {
                return false
            }
        }
        return false
    }

    internal fun startInterAds(
        reload: Boolean = false,
        callback: () -> Unit
    ) {
        try {
            // Purchased, premium_2 or no consent skips the ad entirely and runs the callback at
            // once, without counting the entry.
            if (AppPurchase.getInstance().isPurchased(context)
                || BillingData.isPremium_2
                || !AdsMobiluckConsentManager.getConsentResult(context)
            ) {
                callback()
                return
            }
            // Only a present activity with no internet skips here; when activity is null this
            // check passes and the method continues.
            if (activity != null && activity?.let {
                    it.isInternetAvailable()
                } == false) {
                callback()
                return
            }
            // The counter is raised before isAllowInterFunc reads it, so the current entry counts.
            // With start 1 and step 2, the first entry gives count 1 and shows an ad, the second
            // gives 2 and does not. A reload call leaves the count unchanged.
            if (!reload) {
                viewModel.funcEntryCount++
            }
            if (isAllowInterFunc()) {
                activity?.let {
                    // StartInterAdsCallback receives the activity, this fragment and the callback,
                    // so it can continue the caller's action once the ad flow ends.
                    MobiluckAd.getInstance().loadInterstitialAd(
                        it,
                        getString(R.string.intersitial_function),
                        StartInterAdsCallback(it, this, callback)
                    )
                }
            } else callback.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    internal fun toLoan() {
        FirebaseAnalytic.getInstance().logEvent("tool_loan_click", null)
        findNavController().navigate(R.id.toLoan)
    }

    internal fun toUnit() {
        FirebaseAnalytic.getInstance().logEvent("tool_unit_converter_click", null)
        findNavController().navigate(R.id.toUnit)
    }

    internal fun toCurrency() {
        // A failing navigate is caught and logged under the Navigation tag, so this tool's click
        // cannot crash the screen.
        try {
            FirebaseAnalytic.getInstance().logEvent("tool_currency_converter_click", null)
            findNavController().navigate(R.id.toCurrentCy)
        } catch (e: Exception) {
            Log.e("Navigation", "Navigation failed: ${e.message}")
        }
    }

    internal fun toPrice() {
        FirebaseAnalytic.getInstance().logEvent("tool_unitprice_converter_click", null)
        findNavController().navigate(R.id.toPrice)
    }

    internal fun toTax() {
        FirebaseAnalytic.getInstance().logEvent("tool_sale_tax_click", null)
        findNavController().navigate(R.id.toTax)
    }

    internal fun toFuelEfficiency() {
        FirebaseAnalytic.getInstance().logEvent("tool_fuel_efficinecy_click", null)
        findNavController().navigate(R.id.toFuelEfficiency)
    }

    internal fun toSavingTracker() {
        FirebaseAnalytic.getInstance().logEvent("tool_saving_tracker_click", null)
        findNavController().navigate(R.id.toSavingTracker)
    }

    internal fun toFuelCost() {
        FirebaseAnalytic.getInstance().logEvent("tool_funel_cost_click", null)
        findNavController().navigate(R.id.toFuelCost)
    }

    internal fun toWorldTime() {
        // As in toCurrency, a navigation exception is caught, here only printed.
        try {
            FirebaseAnalytic.getInstance().logEvent("tool_world_time_click", null)
            findNavController().navigate(R.id.toWorldTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun toDayPlan() {
        FirebaseAnalytic.getInstance().logEvent("tool_day_planner_click", null)
        findNavController().navigate(R.id.toDayPlan)
    }

    internal fun toTodo() {
        FirebaseAnalytic.getInstance().logEvent("tool_to_do_list_click", null)
        val todoViewModel by viewModels<TodoViewModel>()
        findNavController().navigate(R.id.toTodo)
    }

    internal fun toCalendar() {
        FirebaseAnalytic.getInstance().logEvent("tool_lunar_calender_click", null)
        findNavController().navigate(R.id.toCalendar)
    }

    internal fun toWater() {
        FirebaseAnalytic.getInstance().logEvent("tool_intake_calculator_click", null)
        findNavController().navigate(R.id.toWater)
    }

    internal fun toSmartTip() {
        FirebaseAnalytic.getInstance().logEvent("tool_smart_tip_click", null)
        findNavController().navigate(R.id.toSmartTip)
    }

    internal fun toAvg() {
        FirebaseAnalytic.getInstance().logEvent("tool_avg_click", null)
        findNavController().navigate(R.id.toAvg)
    }

    override fun configUMP(callback: () -> Unit) {
        // When UMP is disabled, the callback runs at once with no consent request.
        if (isEnableUMP()) {
            // isShowConsent stays true from the request until the response has been handled on the
            // UI thread.
            isShowConsent = true

            adsConsentManager = AdsMobiluckConsentManager(activity)
            adsConsentManager.requestUMP(
                false,
                "",
                true
            ) { canRequestAds ->
                activity?.runOnUiThread {
                    Log.e(
                        "configUMP - canRequestAds: ",
                        canRequestAds.toString()
                    )
                    // The consent answer is saved on every response, whether or not ads may be
                    // requested.
                    SPUtils.setCanShowAds(requireContext(), canRequestAds)
                    FirebaseAnalytic.getInstance().logEvent("popup_cmp_view", Bundle().apply {
                        putString("point", "point5")
                    })
                    if (canRequestAds) {
                        // The fetched remote config is handled before the callback, so the
                        // selected tool runs after that work has been done.
                        handleFetchedRemoteConfig()
                        callback.invoke()
                    } else {
                        // When ads are refused, the consent screen opens only if scr_convert_cmp
                        // is enabled, and its event hides the banner; otherwise the banner is
                        // hidden at once.
                        if (Firebase.remoteConfig.getBoolean("scr_convert_cmp")) {
                            onConsentFragmentEvent = ToolFragmentConsentListener(this)

                            FirebaseAnalytic.getInstance().logEvent("convert_screen_view",
                                Bundle().apply {
                                    putString("point", "point3")
                                }
                            )
                            findNavController().navigate(R.id.toConsentFromSetting)
                        } else hideBanner()
                    }
                    // Reset after both branches, including after navigating to the consent screen.
                    isShowConsent = false
                }
            }
        } else callback.invoke()
    }
}
