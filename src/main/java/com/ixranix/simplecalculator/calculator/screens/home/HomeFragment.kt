/*
 * Builds the home screen's grid of calculator entries and sends each tap to a navigation
 * destination, sometimes after an interstitial ad or a subscription dialog. onViewCreated wires
 * the steps in order: initViews puts the injected adapter on the RecyclerView, initData submits
 * the fixed menu list, setupEvents attaches the tap handlers, and observeData starts collecting
 * flows. Taps on free entries go through startInterAds, which counts entries in
 * HomeViewModel.funcEntryCount and asks isAllowInterFunc, driven by Remote Config, whether to load
 * an ad before it runs the navigation callback. Premium-only entries check BillingData.isPremium_2
 * and otherwise open SubscribeDialogFragment. The top-level isInHome and calculateFragment are
 * visible outside this class.
 */
package com.ixranix.simplecalculator.calculator.screens.home

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.models.MainEntity
import com.ixranix.simplecalculator.calculator.databinding.FragmentHomeBinding
import com.ixranix.simplecalculator.calculator.screens.fuelcost.FuelCostViewModel
import com.ixranix.simplecalculator.calculator.screens.fuelefficiency.FuelEfficiencyViewModel
import com.ixranix.simplecalculator.calculator.screens.loan.LoanViewModel
import com.ixranix.simplecalculator.calculator.screens.price.PriceViewModel
import com.ixranix.simplecalculator.calculator.screens.savingtracker.SavingTrackerViewModel
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeDialogFragment
import com.ixranix.simplecalculator.calculator.screens.tax.TaxViewModel
import com.ixranix.simplecalculator.calculator.utils.getColorFromAttr
import com.ixranix.simplecalculator.calculator.utils.isInternetAvailable
import com.ixranix.simplecalculator.calculator.utils.NetworkState
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.calrorex.mobiluck.MobiluckAd
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine

/**
 * Top-level flag that onResume sets to true and onPause sets back to false, so it is true only
 * while this fragment is resumed.
 */
var isInHome = false

/**
 * layoutCalculator writes 0 and layoutAccounting writes 1 just before both navigate to the same
 * R.id.toMain destination, so this value is the only thing that tells those two entries apart.
 */
var calculateFragment = 0

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>() {
    /**
     * Hilt injects this when the fragment attaches, so it is already set when initViews assigns it
     * to recyclerMenu.
     */
    @Inject
    lateinit var adapter: HomeAdapter
    /**
     * activityViewModels scopes each of these to the host activity, so the same instances outlive
     * navigation away from this fragment and back. That includes funcEntryCount on HomeViewModel.
     */
    private val viewModel by activityViewModels<HomeViewModel>()
    private val loanVM by activityViewModels<LoanViewModel>()
    private val savingTrackerViewModel by activityViewModels<SavingTrackerViewModel>()
    private val fuelEfficiencyViewModel by activityViewModels<FuelEfficiencyViewModel>()
    private val fuelCostViewModel by activityViewModels<FuelCostViewModel>()
    private val taxViewModel by activityViewModels<TaxViewModel>()
    private val priceViewModel by activityViewModels<PriceViewModel>()

    /**
     * Holds the list that initData submitted last; the early-return check in initData reads the
     * adapter's currentList instead.
     */
    private var menuList = emptyList<MainEntity>()

    override fun inflateViewBinding(container: ViewGroup?, savedInstanceState: Bundle?): FragmentHomeBinding =
        FragmentHomeBinding.inflate(layoutInflater, container, false)

    /**
     * Runs once per created view: initData receives the inverse of isPremium_2 as showAds, and
     * observeData may call initData again when network or premium state changes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData(!BillingData.isPremium_2)
        setupEvents()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Posted to the main looper so the first-launch flag is saved after the current resume
        // pass. context is read again inside the lambda because the fragment may have detached by
        // then.
        Handler(Looper.getMainLooper()).post {
            context?.let {
                if (SPUtils.isFirstTime(it)) {
                    SPUtils.saveFirstTimeLaunched(it)
                }
            }
        }
        // The status bar takes the theme attribute background_home; if the activity or the
        // attribute resolves to null, the color stays as it was.
        activity?.window?.let { window ->
            activity?.getColorFromAttr(R.attr.background_home)
                ?.let { window.statusBarColor = it }
        }
        isInHome = true
    }

    override fun onPause() {
        super.onPause()
        isInHome = false
    }

    internal fun showHomeBanner() {
        if (activity == null) return
    }

    private fun initViews() {
        viewBinding.apply {
            recyclerMenu.adapter = adapter
            recyclerMenu.itemAnimator = null
        }
    }

    /**
     * Once the adapter holds items, later calls from observeData do nothing unless
     * isAppStartRevenuecat is true, which forces the list to be rebuilt and submitted again.
     */
    internal fun initData(showAds: Boolean, isAppStartRevenuecat: Boolean = false) {
        if (adapter.currentList.isNotEmpty() && !isAppStartRevenuecat) return
        // The order matters because setupEvents maps the tapped position to a destination by
        // index: 0 is loan, 2 is the day planner under the date label and 11 is unit price.
        // Inserting or moving an entry means updating that when the same way.
        menuList = listOf(
            MainEntity(
                icon = R.drawable.icon_loan,
                name = getString(R.string.loan)
            ),
            MainEntity(
                icon = R.drawable.icon_fuel_cost,
                name = getString(R.string.fuel_costs)
            ),
            MainEntity(
                icon = R.drawable.icon_day_planner,
                name = getString(R.string.date)
            ),
            MainEntity(
                icon = R.drawable.icon_fuel_efficiency,
                name = getString(R.string.fuel_efficiency)
            ),
            MainEntity(
                icon = R.drawable.icon_todo_list,
                name = getString(R.string.todo)
            ),
            MainEntity(
                icon = R.drawable.icon_world_time,
                name = getString(R.string.world_time)
            ),
            MainEntity(
                icon = R.drawable.icon_sale_tax,
                name = getString(R.string.sales_tax)
            ),
            MainEntity(
                icon = R.drawable.icon_savings_tracker,
                name = getString(R.string.saving)
            ),
            MainEntity(
                icon = R.drawable.icon_water_intake_calculator,
                name = getString(R.string.drink_water)
            ),
            MainEntity(
                icon = R.drawable.icon_smart_tip,
                name = getString(R.string.tip)
            ),
            MainEntity(
                icon = R.drawable.icon_average_score,
                name = getString(R.string.medium_score)
            ),
            MainEntity(
                icon = R.drawable.icon_unitprice_price,
                name = getString(R.string.unit_price)
            ),
        )
        adapter.submitList(menuList)
    }

    private fun setupEvents() {
        viewBinding.apply {
            adapter.apply {
                // The second lambda argument is the position in menuList. Only position 0 skips
                // the interstitial path, and it is gated on premium instead.
                itemSelectListener = { _, i ->
                    if (i == 0) {
                        if (BillingData.isPremium_2) {
                            toLoan()
                            showHomeBanner()
                        } else {
                            // Non-premium users get the subscription dialog, and
                            // HomeFragmentSubscribeListener receives its events with this fragment
                            // as the target.
                            val subscribeDialogFragment = SubscribeDialogFragment()
                            subscribeDialogFragment.onEvent =
                                HomeFragmentSubscribeListener(this@HomeFragment)
                            // The dialog uses homeSupportFragmentManager when set and falls back to
                            // this fragment's parentFragmentManager.
                            subscribeDialogFragment.show(
                                homeSupportFragmentManager
                                    ?: parentFragmentManager, "SubscribeDialogFragment"
                            )
                        }
                    } else {
                        // Positions 1 to 11 navigate only inside this callback, so navigation
                        // happens whenever startInterAds runs it, either at once or from the ad
                        // callback.
                        startInterAds {
                            when (i) {
                                1 -> {
                                    toFuelCost()
                                    showHomeBanner()
                                }

                                2 -> {
                                    toDayPlan()
                                    showHomeBanner()
                                }

                                3 -> {
                                    toFuelEfficiency()
                                    showHomeBanner()
                                }

                                4 -> {
                                    toTodo()
                                    showHomeBanner()
                                }

                                5 -> {
                                    toWorldTime()
                                    showHomeBanner()
                                }

                                6 -> {
                                    toTax()
                                    showHomeBanner()
                                }

                                7 -> {
                                    toSavingTracker()
                                    showHomeBanner()
                                }

                                8 -> {
                                    toWater()
                                    showHomeBanner()
                                }

                                9 -> {
                                    toSmartTip()
                                    showHomeBanner()
                                }

                                10 -> {
                                    toAvg()
                                    showHomeBanner()
                                }

                                11 -> {
                                    toPrice()
                                    showHomeBanner()
                                }

                                else -> {
                                }
                            }
                        }
                    }
                }
            }
            // Opens the drawer only when the host is a HomeActivity; with any other host the tap
            // does nothing.
            imageMenu.setOnClickListener {
                (activity as? HomeActivity)?.openDrawer()
            }
            textTitle.setOnClickListener {
            }

            // Both calculator entries pass through the interstitial path and set calculateFragment
            // before navigating, never after.
            layoutCalculator.setOnClickListener {
                startInterAds {
                    calculateFragment = 0
                    findNavController().navigate(R.id.toMain)
                    showHomeBanner()
                }
            }

            layoutAccounting.setOnClickListener {
                startInterAds {
                    calculateFragment = 1
                    findNavController().navigate(R.id.toMain)
                    showHomeBanner()
                }
            }

            // Unit conversion is premium-gated like the loan entry, but it uses
            // HomeFragmentFreeTrialListener, which also receives the dialog instance.
            layoutScale.setOnClickListener {
                if (BillingData.isPremium_2) {
                    findNavController().navigate(R.id.toUnit)
                    showHomeBanner()
                } else {
                    val subscribeDialogFragment = SubscribeDialogFragment()
                    subscribeDialogFragment.onEvent =
                        HomeFragmentFreeTrialListener(subscribeDialogFragment, this@HomeFragment)
                    subscribeDialogFragment.show(
                        homeSupportFragmentManager
                            ?: parentFragmentManager, "SubscribeDialogFragment"
                    )
                }
            }

            layoutCalendar.setOnClickListener {
                startInterAds {
                    findNavController().navigate(R.id.toCalendar)
                    showHomeBanner()
                }
            }
        }
    }

    /**
     * Returns the Job of the second launch, because that launch is the last expression of the with
     * block.
     */
    private fun observeData(): Job = with(viewModel) {
        // repeatOnLifecycle cancels the collector when the view drops below STARTED and starts a
        // fresh one each time it comes back.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                HomeFragmentObserveCollector(viewModel)()
            }
        }

        // combine emits a pair once both sources have emitted, and again whenever either one
        // changes. Because initData returns early once the adapter has items, these calls only
        // fill the list while it is still empty.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            combine(
                NetworkState.isHasInternet,
                BillingData.isPremium.asFlow()
            ) { hasInternet, isPre ->
                hasInternet to isPre
            }.collect { (hasInternet, isPre) ->
                if (BillingData.isPremiumInSharePre) {
                    // A premium flag saved in shared preferences takes precedence over the live
                    // flow values and always passes false for showAds.
                    initData(false)
                } else {
                    // showAds is true only when the device is online, BillingData.isFoundListInAll
                    // holds and the live premium value is false.
                    initData(
                        hasInternet && BillingData.isFoundListInAll
                                && !isPre
                    )
                }
            }
        }
    }

    /**
     * Returns false at the first gate that fails: Remote Config inter_function is off, the user is
     * premium, or UMP consent does not allow ad requests. After those gates, the answer comes from
     * times_show_ads_func.
     */
    private fun isAllowInterFunc(): Boolean {
        // Interstitial is shown from the start-th function entry on, then every step-th entry
        data class Rule(
            @SerializedName("start") val start: Int = 0,
            @SerializedName("step") val step: Int = 1
        )

        if (!Firebase.remoteConfig.getBoolean("inter_function")) return false
        if (BillingData.isPremium_2) return false
        if (!isCanRequestAdsByUMP()) return false
        // An empty config value, malformed JSON or a step of 0, which makes % throw
        // ArithmeticException, all leave this false.
        var isAllow = false
        Firebase.remoteConfig.getString("times_show_ads_func").let {
            if (it.isNotEmpty()) {
                try {
                    val times = Gson().fromJson(it, Rule::class.java)
                    // Example: with start 2 and step 3, counts 2, 5 and 8 give true while 0, 1, 3
                    // and 4 give false. With start 0 and step 1, every count from 0 on gives true.
                    isAllow =
                        (viewModel.funcEntryCount - times.start >= 0)
                                && (viewModel.funcEntryCount - times.start) % times.step == 0

                } catch (_: Exception) {
                }
            }
        }
        return isAllow
    }

    private fun startInterAds(reload: Boolean = true, callback: () -> Unit) {
        try {
            // The count rises on every call before any check, so offline taps and taps by premium
            // users also advance the cycle that isAllowInterFunc reads.
            viewModel.funcEntryCount += 1
            // A null activity or a connected device both count as online; only a definite false
            // from isInternetAvailable skips ads and runs the callback straight away.
            if (activity == null || activity?.isInternetAvailable() != false) {
                if (isAllowInterFunc()) {
                    // When an ad is allowed, the callback is handed to
                    // HomeFragmentInterAdCallback, which runs it after either a load or a failure.
                    activity?.let { act ->
                        MobiluckAd.getInstance()
                            .loadInterstitialAd(
                                act,
                                getString(R.string.intersitial_function),
                                HomeFragmentInterAdCallback(act, this@HomeFragment, callback)
                            )
                    }
                } else {
                    callback()
                }
            } else {
                callback()
            }
        } catch (e: Exception) {
            // Exceptions are only printed; if one is thrown before callback runs, the tap leads
            // nowhere.
            e.printStackTrace()
        }

    }

    /**
     * Each toX helper navigates by an action id of the nav graph; findNavController throws
     * IllegalStateException if the fragment is not inside a NavHost.
     */
    internal fun toLoan() {
        findNavController().navigate(R.id.toLoan)
    }

    internal fun toPrice() {
        findNavController().navigate(R.id.toPrice)
    }

    internal fun toTax() {
        findNavController().navigate(R.id.toTax)
    }

    internal fun toFuelEfficiency() {
        findNavController().navigate(R.id.toFuelEfficiency)
    }

    internal fun toSavingTracker() {
        findNavController().navigate(R.id.toSavingTracker)
    }

    internal fun toFuelCost() {
        findNavController().navigate(R.id.toFuelCost)
    }

    internal fun toWorldTime() {
        findNavController().navigate(R.id.toWorldTime)
    }

    internal fun toDayPlan() {
        findNavController().navigate(R.id.toDayPlan)
    }

    internal fun toTodo() {
        findNavController().navigate(R.id.toTodo)
    }

    internal fun toCalendar() {
        findNavController().navigate(R.id.toCalendar)
    }

    internal fun toWater() {
        findNavController().navigate(R.id.toWater)
    }

    internal fun toSmartTip() {
        findNavController().navigate(R.id.toSmartTip)
    }

    internal fun toAvg() {
        findNavController().navigate(R.id.toAvg)
    }
}
