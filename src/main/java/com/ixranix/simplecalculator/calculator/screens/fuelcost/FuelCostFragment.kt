/*
 * Runs a fuel-cost calculator screen. The user enters travel distance, fuel efficiency and gas
 * price through an inline keyboard (layoutKBRoot, which only some layouts contain) or through a
 * FuelKeyboardDialogFragment. Each entry is kept as a raw string in the activity-scoped
 * FuelCostViewModel and shown formatted in its text view, and then calculateResult recomputes the
 * cost and the fuel amount. The currency unit lives in HomeViewModel.currentUnit and is changed
 * through the country picker, whose listener is registered in initData and released in
 * onDestroyView. Because the view models are scoped to the activity, entered values outlive the
 * fragment's view, and initData redraws them.
 */
package com.ixranix.simplecalculator.calculator.screens.fuelcost

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseFragment
import com.ixranix.simplecalculator.calculator.data.models.entity.CountryEntity
import com.ixranix.simplecalculator.calculator.databinding.FragmentFuelCostBinding
import com.ixranix.simplecalculator.calculator.screens.common.CommonDialogFragment
import com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs.OnCountryEventListener
import com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs.SelectCountryDialogFragment
import com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs.SelectCountryViewModel
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.screens.home.HomeViewModel
import com.ixranix.simplecalculator.calculator.screens.home.homeSupportFragmentManager
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment
import com.ixranix.simplecalculator.calculator.screens.keyboard.KeyboardViewModel
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeActivity
import com.ixranix.simplecalculator.calculator.utils.Constant
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormat
import com.ixranix.simplecalculator.calculator.utils.getNumberShowWithRoundUp
import com.ixranix.simplecalculator.calculator.utils.getColorFromAttr
import com.ixranix.simplecalculator.calculator.utils.showCenterDialog
import com.ixranix.simplecalculator.calculator.utils.showHtmlDialog
import com.ixranix.simplecalculator.calculator.utils.enableFontForText
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.hide
import com.ixranix.simplecalculator.calculator.utils.show
import com.calrorex.mobiluck.MobiluckAd
import dagger.hilt.android.AndroidEntryPoint

/**
 * Generic over its binding type; the base fragment owns viewBinding and calls inflateViewBinding,
 * and onViewCreated then wires the screen in a fixed order.
 */
@AndroidEntryPoint
class FuelCostFragment : Hilt_FuelCostFragment<FragmentFuelCostBinding>() {
    /**
     * Shared with the activity, so the three input strings and both results persist while this
     * fragment's view is destroyed and recreated.
     */
    internal val viewModel: FuelCostViewModel by activityViewModels()
    /**
     * Supplies currentUnit, the currency code that prefixes the cost result and labels the gas
     * price.
     */
    internal val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Bound to the inline keyboard in initViews; unused when the layout has no layoutKBRoot.
     */
    private val kbViewModel by activityViewModels<KeyboardViewModel>()
    /**
     * Tracks which input the keyboard is editing: 0 distance, 1 efficiency, 2 gas price, and -1
     * for none, so no field is outlined until the user taps one.
     */
    private var selectedIndex = -1
    /**
     * Carries the selected country, the picker title, its filter list and the callback listener
     * between this screen and SelectCountryDialogFragment.
     */
    private val countryViewModel by activityViewModels<SelectCountryViewModel>()

    /**
     * Receives the country picker's choice. The entity's code becomes the currency unit, the gas
     * price is redrawn (here with asDoubleFormat's default argument rather than 8), and the
     * results are recomputed so the cost text picks up the new unit prefix.
     */
    private val onEventListener: OnCountryEventListener = object : OnCountryEventListener {
        override fun onSubmit(entity: CountryEntity) {
            countryViewModel.selected.value = entity
            homeViewModel.currentUnit = entity.code
            viewBinding.textGasPrice.text =
                if (viewModel.gasPrice.isEmpty()) getString(R.string.click)
                else viewModel.gasPrice.asDoubleFormat().asCurrency().toString()
            viewBinding.textUnitGasPrice.text = homeViewModel.currentUnit.toString()
            calculateResult()
        }

        override fun onCancel() {
            // No implementation needed
        }
    }

    /**
     * Sets the base class's bannerId before inflating, and inflates without attaching to the
     * container, leaving attachment to the fragment machinery.
     */
    override fun inflateViewBinding(
        container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentFuelCostBinding {
        bannerId = getString(R.string.banner_new)
        return FragmentFuelCostBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
        setupEvents()
        observeData()
    }

    /**
     * Runs on every resume, so portrait is applied again after returning from the share chooser or
     * SubscribeActivity.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * The share button is removed and the delete button made INVISIBLE (it keeps its space);
     * calculateResult shows them once all three inputs are present.
     */
    private fun initViews() = viewBinding.run {
        header.textTitle.text = getString(R.string.fuel_costs)
        buttonShare.gone()
        header.buttonOption.apply {
            visibility = View.INVISIBLE
            setImageResource(R.drawable.ic_delete_new)
        }
        // Safe calls because layoutKBRoot exists only in some layout variants; there the keyboard
        // hides its function keys.
        layoutKBRoot?.viewModel = kbViewModel
        layoutKBRoot?.setShowFunction(false)
    }

    /**
     * Only acts when the inline keyboard exists, since the dialog path needs no highlight. It
     * first gives all three fields the plain rounded background, then outlines just the one at
     * selectedIndex; for example, 1 outlines only fuel efficiency, and -1 outlines none.
     */
    private fun updateBackground() {
        viewBinding.run {
            if (layoutKBRoot != null) {
                textTravelDistance.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ripple_on_background_rounded_16
                    )
                textFuelEfficiency.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ripple_on_background_rounded_16
                    )
                textGasPrice.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ripple_on_background_rounded_16
                    )

                when (selectedIndex) {
                    0 -> {
                        textTravelDistance.background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ripple_on_background_main_stroke_rounded_16
                            )
                    }

                    1 -> {
                        textFuelEfficiency.background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ripple_on_background_main_stroke_rounded_16
                            )
                    }

                    2 -> {
                        textGasPrice.background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ripple_on_background_main_stroke_rounded_16
                            )
                    }
                }
            }
        }
    }

    /**
     * Releases the listener before the view goes away, so a later picker submission does not write
     * into a destroyed binding.
     */
    override fun onDestroyView() {
        countryViewModel.releaseListener(onEventListener)
        super.onDestroyView()
    }

    /**
     * Clears the shared selection only when the fragment itself is destroyed, so the next instance
     * derives it again from currentUnit in initData; a view-only recreation keeps it.
     */
    override fun onDestroy() {
        if (countryViewModel.selected.value != null) {
            countryViewModel.selected.value = null
        }
        super.onDestroy()
    }

    /**
     * Registers the picker listener, then fills each field from the view model: an empty string
     * shows the "click" placeholder, and otherwise the value is formatted with the same length the
     * keyboard allows (8, 6, 8). It ends with calculateResult so the results and the share/delete
     * buttons match the restored inputs.
     */
    private fun initData() = viewBinding.run {
        countryViewModel.onEventListener.value = onEventListener
        // Seeds the selection from LIST_COUNTRY by matching code; firstOrNull leaves it null when
        // no entry matches currentUnit.
        if (countryViewModel.selected.value == null){
            countryViewModel.selected.value = Constant.LIST_COUNTRY.firstOrNull { it.code == homeViewModel.currentUnit }
        }
        textTravelDistance.text =
            if (viewModel.travelDistance.isEmpty()) getString(R.string.click)
            else viewModel.travelDistance.asDoubleFormat(8).asCurrency()
        textUnitTravelDistance.text = "Km"
        textFuelEfficiency.text =
            if (viewModel.fuelEfficiency.isEmpty()) getString(R.string.click)
            else viewModel.fuelEfficiency.asDoubleFormat(6).asCurrency().toString()
        // The suffix uses the script-l litre sign, which enableFontForText is then given.
        textUnitFuelEfficiency.text = "Km/\u2113"
        textUnitFuelEfficiency.enableFontForText("\u2113")
        textGasPrice.text =
            if (viewModel.gasPrice.isEmpty()) getString(R.string.click)
            else viewModel.gasPrice.asDoubleFormat(8).asCurrency().toString()
        textUnitGasPrice.text = homeViewModel.currentUnit.toString()
        textUnitGasPrice.enableFontForText("\u2113")
        calculateResult()
    }

    /**
     * Every input row follows the same pattern: build a value listener, mark selectedIndex, redraw
     * the highlights, then feed the inline keyboard if present or else open a keyboard dialog.
     */
    private fun setupEvents() = viewBinding.run {
        // Back navigation is routed through onBackIfHaveReview, which receives the pop as a
        // callback.
        header.buttonLeft.setOnClickListener {
            onBackIfHaveReview { findNavController().popBackStack() }
        }
        // Hidden here, and observeData keeps it hidden for every isPremium value it receives.
        header.btnSub.gone()
        header.btnSub.setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    SubscribeActivity::class.java
                )
            )
        }
        // Asks for confirmation first; only onSubmit clears the inputs and calls showBanner.
        header.buttonOption.setOnClickListener {
            showCenterDialog(
                homeSupportFragmentManager!!,
                getString(R.string.deleteAll),
                getString(R.string.do_you_want_to_delete_all),
                getString(R.string.ok),
                object : CommonDialogFragment.OnEventListener {
                    override fun onSubmit() {
                        resetData()
                        showBanner()
                    }

                    override fun onCancel() = Unit
                })
        }
        // The listener stores the raw string first, so calculateResult and later redraws read the
        // new value.
        layoutTravelDistance.setOnClickListener {
            val o = object : FuelKeyboardDialogFragment.OnValueListener {
                override fun onValue(value: String) {
                    viewModel.travelDistance = value
                    textTravelDistance.text =
                        if (viewModel.travelDistance.isEmpty()) getString(R.string.click)
                        else viewModel.travelDistance.asDoubleFormat(8).asCurrency().toString()

                    calculateResult()
                }
            }

            selectedIndex = 0
            updateBackground()
            if (layoutKBRoot != null) {
                layoutKBRoot?.title = getString(R.string.travel_distance)
                layoutKBRoot?.updateValue(viewModel.travelDistance)
                // The inline keyboard is reused across fields, so its title, value, length limit
                // and listener are all replaced on each tap; the last tapped field receives its
                // input.
                layoutKBRoot?.setLength(8)
                layoutKBRoot?.setOnValueListener(o)
            } else {
                // Fallback for layouts without an inline keyboard. The dialog tag is suffixed with
                // the current time, so each tap uses a different tag.
                FuelKeyboardDialogFragment().apply {
                    title = this@FuelCostFragment.getString(R.string.travel_distance)
                    unit = "Km"
                    maxLength = 8
                    value = this@FuelCostFragment.viewModel.travelDistance
                    displayComma = true
                    setOnValueListener(o)
                    show(homeSupportFragmentManager!!, tag + System.currentTimeMillis())
                }
            }
        }
        // Same flow as distance, but with a 6-character limit and Km/ℓ as the unit.
        layoutFuelEfficiency.setOnClickListener {
            val o = object : FuelKeyboardDialogFragment.OnValueListener {
                override fun onValue(value: String) {
                    viewModel.fuelEfficiency = value
                    textFuelEfficiency.text =
                        if (viewModel.fuelEfficiency.isEmpty()) getString(R.string.click)
                        else viewModel.fuelEfficiency.asDoubleFormat(6).asCurrency().toString()

                    calculateResult()
                }
            }
            selectedIndex = 1
            updateBackground()
            if (layoutKBRoot != null) {
                layoutKBRoot?.title = getString(R.string.fuel_efficiency)
                layoutKBRoot?.updateValue(viewModel.fuelEfficiency)
                layoutKBRoot?.setLength(6)
                layoutKBRoot?.setOnValueListener(o)
            } else {
                FuelKeyboardDialogFragment().apply {
                    title = this@FuelCostFragment.getString(R.string.fuel_efficiency)
                    unit = "Km/\u2113"
                    value = this@FuelCostFragment.viewModel.fuelEfficiency
                    maxLength = 6
                    displayComma = true
                    setOnValueListener(o)
                    show(homeSupportFragmentManager!!, tag + System.currentTimeMillis())
                }
            }
        }
        // Same flow with an 8-character limit. The dialog's unit is the current currency and
        // unitTail adds "/ℓ", so the label reads as currency per litre.
        layoutGasPrice.setOnClickListener {
            val o = object : FuelKeyboardDialogFragment.OnValueListener {
                override fun onValue(value: String) {
                    viewModel.gasPrice = value
                    textGasPrice.text =
                        if (viewModel.gasPrice.isEmpty()) getString(R.string.click)
                        else viewModel.gasPrice.asDoubleFormat(8).asCurrency().toString()
                    // Also refreshes the unit label, since currentUnit may have changed through
                    // the picker since the field was last drawn.
                    textUnitGasPrice.text = homeViewModel.currentUnit.toString()
                    calculateResult()
                }
            }

            selectedIndex = 2
            updateBackground()
            if (layoutKBRoot != null) {
                layoutKBRoot?.title = getString(R.string.gas_price)
                layoutKBRoot?.updateValue(viewModel.gasPrice)
                layoutKBRoot?.setLength(8)
                layoutKBRoot?.setOnValueListener(o)
            } else {
                FuelKeyboardDialogFragment().apply {
                    title = this@FuelCostFragment.getString(R.string.gas_price)
                    unit = this@FuelCostFragment.homeViewModel.currentUnit
                    unitTail = "/\u2113"
                    maxLength = 8
                    value = this@FuelCostFragment.viewModel.gasPrice
                    displayComma = true
                    setOnValueListener(o)
                    setOnUnitListener(object : FuelKeyboardDialogFragment.OnUnitListener {
                        override fun onClick() {}
                    })
                    show(homeSupportFragmentManager!!, tag + System.currentTimeMillis())
                }
            }
        }
        // Opens the country picker on the activity's fragment manager, with this screen's title
        // and an emptied filter list. The choice returns through onEventListener, registered in
        // initData.
        textUnitGasPrice.setOnClickListener {
            countryViewModel.customTitle.value = getString(R.string.gas_price)
            countryViewModel.filterList.value = listOf()
            SelectCountryDialogFragment().show(
                requireActivity().supportFragmentManager,
                tag + System.currentTimeMillis()
            )
        }
        // Builds two summaries from the displayed texts, so values carry the formatting already
        // applied: plain text for the share intent, and an HTML version with bold values for the
        // preview dialog.
        buttonShare.setOnClickListener {
            val shareText: String =
                getString(R.string.travel_distance) +
                        ": " + textTravelDistance.text +
                        " Km" +
                        "\n" + getString(R.string.fuel_efficiency) +
                        ": " + textFuelEfficiency.text +
                        " Km/\u2113" +
                        "\n" + getString(R.string.gas_price) +
                        ": " + homeViewModel.currentUnit + " " + textGasPrice.text +
                        "\n\n" + getString(R.string.estimated_cost) +
                        ": " + textResultCost.text + "\n" +
                        getString(R.string.estimated_amount_gasoline) +
                        ": " + textResultAmount.text +
                        "\n"
            val htmlText: String =
                (getString(R.string.travel_distance) +
                        ": <b>" + textTravelDistance.text +
                        " Km</b>" +
                        "\n" + getString(R.string.fuel_efficiency) +
                        ": <b>" + textFuelEfficiency.text +
                        " Km/\u2113</b>" +
                        "\n" + getString(R.string.gas_price) +
                        ": " + homeViewModel.currentUnit + " " + textGasPrice.text +
                        "\n\n" + getString(R.string.estimated_cost) +
                        ": <b>" + textResultCost.text + "</b>\n" +
                        getString(R.string.estimated_amount_gasoline) +
                        ": <b>" + textResultAmount.text + "</b>" +
                        "\n"
                        ).replace("\n", "<br>")
            showHtmlDialog(
                homeSupportFragmentManager!!,
                getString(R.string.fuel_costs),
                htmlText,
                getString(R.string.share),
                object : CommonDialogFragment.OnEventListener {
                    override fun onSubmit() {
                        val shareIntent = Intent()
                        shareIntent.setAction(Intent.ACTION_SEND)
                        shareIntent.setType("text/plain")
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                        // Called just before the chooser activity is launched.
                        MobiluckAd.getInstance().disableAdResumeByClickAction()
                        startActivity(
                            Intent.createChooser(
                                shareIntent,
                                getString(R.string.share)
                            )
                        )
                    }

                    override fun onCancel() = Unit
                })
        }
    }

    /**
     * Bound to viewLifecycleOwner, so these observers stop with the view. Whichever isPremium
     * value arrives, btnSub ends up hidden.
     */
    private fun observeData() {
        BillingData.isPremium.observe(viewLifecycleOwner) {
            if (it) viewBinding.header.btnSub.gone()
            else viewBinding.header.btnSub.gone()
        }

        BillingData.isPremium.observe(viewLifecycleOwner) {
            if (it) viewBinding.header.btnSub.gone()
            else viewBinding.header.btnSub.gone()
        }
    }

    /**
     * Restores the empty-input state. Empty strings make initData and calculateResult show
     * placeholders instead of parsing, and results go back to 0.0 in grey. The inline keyboard's
     * value is also cleared, so stale digits do not reappear.
     */
    internal fun resetData() {
        viewModel.travelDistance = ""
        viewModel.fuelEfficiency = ""
        viewModel.gasPrice = ""
        viewModel.estimatedCost = 0.0
        viewModel.estimatedAmountOfGasoline = 0.0
        viewBinding.run {
            textFuelEfficiency.text = getString(R.string.click)
            textGasPrice.text = getString(R.string.click)
            textTravelDistance.text = getString(R.string.click)
            textResultCost.text = getString(R.string.click)
            textResultAmount.text = getString(R.string.click)
            buttonShare.gone()
            header.buttonOption.hide()
            textResultAmount.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_text_grey_dark
                )
            )
            textResultCost.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_text_grey_dark
                )
            )
            layoutKBRoot?.updateValue("")
        }
    }

    internal fun calculateResult() {
        viewBinding.run {
            // With any input missing, both results show the placeholder, and the share and delete
            // buttons are hidden again.
            if (viewModel.travelDistance.isEmpty() || viewModel.gasPrice.isEmpty() || viewModel.fuelEfficiency.isEmpty()) {
                textResultAmount.text = getString(R.string.click)
                // getContext may be null if the fragment is no longer attached, in which case the
                // colour update is skipped.
                getContext()?.let {
                    textResultAmount.setTextColor(it.getColorFromAttr(R.attr.primary_text_color))
                }
                textResultCost.text = getString(R.string.click)
                getContext()?.let {
                    textResultCost.setTextColor(it.getColorFromAttr(R.attr.primary_text_color))
                }
                buttonShare.gone()
                header.buttonOption.hide()
            } else {
                // Cost is price × distance ÷ efficiency: 1.8 per litre over 150 km at 15 km/ℓ
                // gives 1.8 × 150 ÷ 15 = 18.0. An efficiency of 0 or less yields 0.0 instead of an
                // infinite or negative result.
                viewModel.estimatedCost = if (viewModel.fuelEfficiency.toDouble() > 0) (viewModel.gasPrice.toDouble() * viewModel.travelDistance.toDouble() / viewModel.fuelEfficiency.toDouble()) else 0.0
                getContext()?.let {
                    textResultCost.setTextColor(it.getColorFromAttr(R.attr.main_color))
                }
                buttonShare.show()
                // Prefixed with the current unit code and rounded to 2 places by
                // getNumberShowWithRoundUp.
                textResultCost.text =
                    homeViewModel.currentUnit + " " + viewModel.estimatedCost.getNumberShowWithRoundUp(2)
                // Litres needed are distance ÷ efficiency, so 150 ÷ 15 = 10.0, shown with 3
                // decimals and the litre sign; the same guard gives 0.0 for efficiency 0 or less.
                viewModel.estimatedAmountOfGasoline =
                    if (viewModel.fuelEfficiency.toDouble() > 0) viewModel.travelDistance.toDouble() / viewModel.fuelEfficiency.toDouble() else 0.0
                textResultAmount.text = getString(R.string.click)
                getContext()?.let {
                    textResultAmount.setTextColor(it.getColorFromAttr(R.attr.main_color))
                }
                textResultAmount.text =
                    viewModel.estimatedAmountOfGasoline.getNumberShowWithRoundUp(3) + " \u2113"
                textResultAmount.enableFontForText("\u2113")
                // The delete-all button only becomes visible once a full result exists.
                header.buttonOption.show()
                // Logged on every complete calculation, including redraws from initData and
                // currency changes, not only on user edits.
                FirebaseAnalytic.getInstance().logEvent("tool_funel_cost_success", null)
            }
        }
    }

}
