/*
 * Runs a fuel efficiency screen that collects four readings through a numeric keyboard and shows
 * distance travelled per unit of fuel. The keyboard is either an embedded view (layoutKBRoot,
 * present only in some layouts) or a FuelKeyboardDialogFragment. Each value goes through a
 * listener that stores the raw string in the activity-scoped FuelEfficiencyViewModel, formats it
 * into its label, and calls calculateResult. Because the view model outlives the fragment,
 * initData rebuilds the labels and result from it whenever the view is recreated, and resetData
 * clears both the view model and the screen.
 */
package com.ixranix.simplecalculator.calculator.screens.fuelefficiency

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseFragment
import com.ixranix.simplecalculator.calculator.databinding.FragmentFuelEfficiencyBinding
import com.ixranix.simplecalculator.calculator.screens.common.CommonDialogFragment
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment
import com.ixranix.simplecalculator.calculator.screens.keyboard.KeyboardViewModel
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeActivity
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormat
import com.ixranix.simplecalculator.calculator.utils.enableFontForText
import com.ixranix.simplecalculator.calculator.utils.getColorFromAttr
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show
import com.ixranix.simplecalculator.calculator.utils.showCenterDialog
import com.ixranix.simplecalculator.calculator.utils.showDialog
import com.calrorex.mobiluck.MobiluckAd
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FuelEfficiencyFragment : Hilt_FuelEfficiencyFragment<FragmentFuelEfficiencyBinding>() {
    /**
     * Sets the inherited bannerId from a string resource before inflating, so it is assigned as
     * part of view creation.
     */
    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentFuelEfficiencyBinding {
        bannerId = getString(R.string.banner_new)
        return FragmentFuelEfficiencyBinding.inflate(layoutInflater, container, false)
    }


    /**
     * Scoped to the activity, so entered values survive navigating away from this fragment and
     * back while the activity lives.
     */
    val viewModel by activityViewModels<FuelEfficiencyViewModel> ()

    /**
     * Activity-scoped keyboard state, handed to the embedded keyboard in initViews.
     */
    private val kbViewModel by activityViewModels<KeyboardViewModel> ()


    /**
     * Which input row is being edited: 0 distance before, 1 remaining fuel, 2 fuel added, 3
     * distance after; -1 means none, so updateBackground highlights no row.
     */
    private var selectedIndex = -1


    /**
     * initViews runs first so it hides the share and delete buttons before initData's
     * calculateResult may show them again from saved values; setupEvents then hides the subscribe
     * button, and observeData runs last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews ()
        initData()
        setupEvents ()
        observeData()
    }

    private fun observeData() {
        BillingData.isPremium.observe(viewLifecycleOwner) {
            if (it) {
                viewBinding.header.btnSub.gone()
            } else {
                viewBinding.header.btnSub.gone()
            }
        }
    }

    /**
     * Each input row follows the same pattern: record the row index, refresh highlighting, then
     * route the keyboard's value through a listener that stores, formats and recalculates.
     */
    private fun setupEvents() = with(viewBinding){
        header.buttonLeft.setOnClickListener {
            onBackIfHaveReview { findNavController().popBackStack() }
        }
        header.btnSub.gone()
        header.btnSub.setOnClickListener {
            val intent = Intent(requireActivity(), SubscribeActivity::class.java)
            startActivity(intent)
        }
        header.buttonOption.setOnClickListener {
            showCenterDialog(requireActivity().supportFragmentManager,
                getString(R.string.deleteAll), getString(R.string.confirmDeleteAll),
                getString(R.string.ok), object : CommonDialogFragment.OnEventListener {
                    override fun onSubmit() {
                        resetData()
                    }

                    override fun onCancel() {

                    }
                })
        }

        layoutDistanceBefore.setOnClickListener {
            selectedIndex = 0
            updateBackground()
            val listener = object : FuelKeyboardDialogFragment.OnValueListener {
                override fun onValue(value: String) {
                    viewModel.distanceBefore = value
                    // An empty value shows the click placeholder instead of a formatted number,
                    // which keeps an unset field distinguishable from zero.
                    textDistanceBefore.text =
                        if (viewModel.distanceBefore.isEmpty()) getString(R.string.click) else viewModel.distanceBefore
                            .asDoubleFormat().asCurrency().toString()
                    calculateResult()
                }
            }

            // The binding field is nullable because the embedded keyboard exists only in some
            // layouts; with it the same view is reused and retitled per row, otherwise a new
            // dialog is shown each click.
            if (layoutKBRoot != null){
                layoutKBRoot.title = getString(R.string.distance_before)
                layoutKBRoot.updateValue(viewModel.distanceBefore)
                // The embedded keyboard gets the same length limit of 8 that the dialog receives
                // as maxLength.
                layoutKBRoot.setLength(8)
                layoutKBRoot.setOnValueListener(listener)
            }
            else {
                val fragment = FuelKeyboardDialogFragment().apply {
                    this.title = this@FuelEfficiencyFragment.getString(R.string.distance_before)
                    this.unit = "Km"
                    this.maxLength = 8
                    this.value = viewModel.distanceBefore
                    this.displayComma = true
                    setOnValueListener(listener)
                }
                fragment.show(requireActivity().supportFragmentManager, fragment.tag)
            }


        }

        layoutFuelBefore.setOnClickListener {
            selectedIndex = 1
            updateBackground()
            val listener = object : FuelKeyboardDialogFragment.OnValueListener {
                override fun onValue(value: String) {

                    var value = value
                    // Remaining fuel is a percentage, so it is capped at 100
                    if (value.isNotEmpty() && value.toDouble() > 100.0) {
                        value = "100.0"
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.warningPercentFuelRemain),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    viewModel.remainingFuel = value
                    textRemainFuel.text =
                        if (viewModel.remainingFuel.isEmpty()) getString(R.string.click) else viewModel.remainingFuel
                            .asDoubleFormat(5).asCurrency().toString()
                    calculateResult()
                }
            }
            if (layoutKBRoot != null){
                layoutKBRoot.title =  getString(R.string.remaining_fuel)
                layoutKBRoot.updateValue(viewModel.remainingFuel)
                layoutKBRoot.setLength(5)
                layoutKBRoot.setOnValueListener(listener)
            }
            else {
                val fragment = FuelKeyboardDialogFragment().apply {
                    this.title = this@FuelEfficiencyFragment.getString(R.string.remaining_fuel)
                    // Unlike the distance rows, this row's unit is a percent sign, since the value
                    // is a share of the tank.
                    this.unit = "%"
                    this.value = viewModel.remainingFuel
                    this.maxLength = 5
                    this.displayComma = true
                    setOnValueListener(listener)
                }
                fragment.show(requireActivity().supportFragmentManager, fragment.tag)

            }

        }

        layoutAmountFuel.setOnClickListener {
            selectedIndex = 2
            updateBackground()
            val listener = object : FuelKeyboardDialogFragment.OnValueListener {
                override fun onValue(value: String) {
                    viewModel.amountFuel = value
                    textFuelAdded.text =
                        if (viewModel.amountFuel.isEmpty()) getString(R.string.click) else viewModel.amountFuel
                            .asDoubleFormat(8).asCurrency().toString()
                    calculateResult()
                }
            }

            if (layoutKBRoot != null){
                layoutKBRoot.title =   getString(R.string.fuel_added)
                layoutKBRoot.updateValue(viewModel.amountFuel)
                layoutKBRoot.setLength(8)
                layoutKBRoot.setOnValueListener(listener)
            }
            else{
                val fragment = FuelKeyboardDialogFragment().apply {
                    this.title = this@FuelEfficiencyFragment.getString(R.string.fuel_added)
                    this.unit = "ℓ"
                    this.maxLength = 8
                    this.value = viewModel.amountFuel
                    this.displayComma = true
                    setOnValueListener(listener)
                }
                fragment.show(requireActivity().supportFragmentManager, fragment.tag)

            }

        }

        layoutDistanceAfter.setOnClickListener {
            selectedIndex = 3
            updateBackground()
            val listener = object : FuelKeyboardDialogFragment.OnValueListener {
                override fun onValue(value: String) {
                    viewModel.distanceAfter = value
                    textDistanceAfter.text =
                        if (viewModel.distanceAfter.isEmpty()) getString(R.string.click) else viewModel.distanceAfter
                            .asDoubleFormat(8).asCurrency().toString()
                    calculateResult()
                }
            }

            if (layoutKBRoot!= null){
                layoutKBRoot.title =  getString(R.string.distance_after)
                layoutKBRoot.updateValue(viewModel.distanceAfter)
                layoutKBRoot.setLength(8)
                layoutKBRoot.setOnValueListener(listener)
            }
            else{
                val fragment = FuelKeyboardDialogFragment().apply {
                    this.title = this@FuelEfficiencyFragment.getString(R.string.distance_after)
                    this.unit = "Km"
                    this.maxLength = 8
                    this.displayComma = true
                    this.value = viewModel.distanceAfter
                    setOnValueListener(listener)
                }


                fragment.show(requireActivity().supportFragmentManager, fragment.tag)

            }

        }

        layoutResult.setOnClickListener { }

        // The shared text is the tool name, the result label exactly as displayed, and the app
        // name with a store link; it is shown in a dialog first, and the system chooser opens only
        // on submit.
        buttonShare.setOnClickListener {
            val content = getString(R.string.fuel_efficiency_cal)
            // Reads the label text rather than calculatedResult, so the unit suffix is included in
            // what gets shared.
            val result = textResult.text.toString()
            val appName = getString(R.string.app_name)
            val shareContent = "$content: $result\n\n$appName\nhttps://play.google.com/store/apps/details?id=com.ixranix.simplecalculator.calculator&pcampaignid=web_share"

            showDialog(requireActivity().supportFragmentManager,
                getString(R.string.fuel_efficiency_cal),
                shareContent,
                getString(R.string.share),
                object : CommonDialogFragment.OnEventListener {
                    override fun onSubmit() {
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        intent.type = "text/plain"
                        intent.putExtra(Intent.EXTRA_TEXT, shareContent)
                        // Called right before the chooser starts, so the ad instance is told about
                        // the click action before this app leaves the foreground.
                        MobiluckAd.getInstance().disableAdResumeByClickAction()
                        startActivity(
                            Intent.createChooser(
                                intent,
                                getString(R.string.share)
                            )
                        )
                    }

                    override fun onCancel() {

                    }
                })

        }
    }

    /**
     * Only the embedded keyboard layout shows row highlighting; all four rows are reset to the
     * plain background first so that at most one row carries the stroked background.
     */
    private fun updateBackground() = with (viewBinding) {
        if (layoutKBRoot != null) {
            layoutDistanceBefore.background = (ContextCompat.getDrawable(requireContext(), R.drawable.ripple_on_background_rounded_16))
            layoutFuelBefore.background = (ContextCompat.getDrawable(requireContext(), R.drawable.ripple_on_background_rounded_16))
            layoutAmountFuel.background = (ContextCompat.getDrawable(requireContext(), R.drawable.ripple_on_background_rounded_16))
            layoutDistanceAfter.background = (ContextCompat.getDrawable(requireContext(), R.drawable.ripple_on_background_rounded_16))
            // Any index outside 0 to 3, such as the initial -1, leaves every row plain.
            when(selectedIndex){
                0 -> {
                    layoutDistanceBefore.background = (ContextCompat.getDrawable(requireContext(), R.drawable.ripple_on_background_main_stroke_rounded_16))
                }
                1 ->   {
                    layoutFuelBefore.background = (ContextCompat.getDrawable(requireContext(), R.drawable.ripple_on_background_main_stroke_rounded_16))
                }
                2 ->   {
                    layoutAmountFuel.background = (ContextCompat.getDrawable(requireContext(), R.drawable.ripple_on_background_main_stroke_rounded_16))
                }
                3 ->   {
                    layoutDistanceAfter.background = (ContextCompat.getDrawable(requireContext(), R.drawable.ripple_on_background_main_stroke_rounded_16))
                }
            }
        }
    }

    /**
     * Restores every label from the view model using the same placeholder and formatting rules as
     * the listeners, then recalculates so the result and buttons match the stored inputs.
     */
    private fun initData() = with(viewBinding){
        textDistanceBefore.text =
            if (viewModel.distanceBefore.isEmpty()) getString(R.string.click) else viewModel.distanceBefore
                .asDoubleFormat().asCurrency().toString()
        textRemainFuel.text =
            if (viewModel.remainingFuel.isEmpty()) getString(R.string.click) else viewModel.remainingFuel
                .asDoubleFormat(5).asCurrency().toString()
        textFuelAdded.text =
            if (viewModel.amountFuel.isEmpty()) getString(R.string.click) else viewModel.amountFuel
                .asDoubleFormat(8).asCurrency().toString()
        textDistanceAfter.text = if (viewModel.distanceAfter.isEmpty()) getString(R.string.click) else viewModel.distanceAfter
            .asDoubleFormat(8).asCurrency().toString()

        calculateResult()
    }

    /**
     * Share and delete start hidden; calculateResult decides later whether they should appear.
     */
    private fun initViews() = with(viewBinding) {
        header.textTitle.text = getString(R.string.fuel_efficiency)
        buttonShare.gone()
        header.buttonOption.gone()
        header.buttonOption.setImageResource(R.drawable.ic_delete_new)

        // Both calls use safe calls because the embedded keyboard is absent in layouts that fall
        // back to the dialog.
        layoutKBRoot?.viewModel = kbViewModel
        layoutKBRoot?.setShowFunction(false)

        // Only present in some layouts, so a missing unit label is skipped.
        tvUnitL?.enableFontForText("ℓ")
    }

    /**
     * Locks the activity to portrait every time this screen resumes.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Invoked from the delete-all confirmation; clears the view model first so a later
     * calculateResult sees all fields empty, then resets every label to the placeholder and the
     * result colour to secondary.
     */
    internal fun resetData() = with(viewBinding) {
        viewModel.distanceBefore = ""
        viewModel.remainingFuel = ""
        viewModel.amountFuel = ""
        viewModel.distanceAfter = ""
        viewModel.calculatedResult = 0.0
        textDistanceAfter.text = getString(R.string.click)
        textFuelAdded.text = getString(R.string.click)
        textDistanceBefore.text = getString(R.string.click)
        textRemainFuel.text = getString(R.string.click)
        textResult.text = getString(R.string.click)
        textResult.setTextColor(requireContext().getColorFromAttr(R.attr.secondary_text_color))
        buttonShare.gone()
        header.buttonOption.gone()
        // Also clears the embedded keyboard's display so it does not keep showing the last typed
        // value.
        layoutKBRoot?.updateValue("")

    }

    internal fun calculateResult() = with(viewBinding){
        try {
            // The delete button is hidden first and shown again if at least one of the four fields
            // has a value.
            header.buttonOption.gone()
            if (viewModel.distanceAfter.isNotEmpty() || viewModel.distanceBefore.isNotEmpty() || viewModel.amountFuel.isNotEmpty() || viewModel.remainingFuel.isNotEmpty() ) {
                header.buttonOption.show()
            }
            // A result needs all four fields; with any one empty the result reverts to the
            // placeholder and sharing is hidden.
            if (viewModel.distanceAfter.isEmpty() || viewModel.distanceBefore.isEmpty() || viewModel.amountFuel.isEmpty() || viewModel.remainingFuel.isEmpty()) {
                textResult.text = getString(R.string.click)
                textResult.setTextColor(requireContext().getColorFromAttr(R.attr.secondary_text_color))
                buttonShare.gone()
            } else if (viewModel.distanceAfter.toDouble() < viewModel.distanceBefore.toDouble()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.warningDistanceAfter),
                    Toast.LENGTH_SHORT
                )
                    .show()
                textResult.text = getString(R.string.click)
                textResult.setTextColor(requireContext().getColorFromAttr(R.attr.secondary_text_color))
                buttonShare.gone()
            } else {
                // Example: before 1200, after 1500, fuel 25 gives (1500 - 1200) / 25 = 12.0. Fuel
                // of zero or below yields 0.0 instead of dividing. Remaining fuel must be filled
                // to get here but does not enter the formula.
                viewModel.calculatedResult =
                    if (viewModel.amountFuel.toDouble() > 0) (viewModel.distanceAfter.toDouble() - viewModel.distanceBefore.toDouble()) / viewModel.amountFuel.toDouble() else 0.0
                textResult.setTextColor(requireContext().getColorFromAttr(R.attr.main_color))
                buttonShare.show()
                // The double is turned back into a string so it goes through the same
                // asDoubleFormat and asCurrency helpers as the inputs before the unit suffix is
                // appended.
                textResult.text =
                    (viewModel.calculatedResult.toString().asDoubleFormat().asCurrency()
                        .toString()) + " Km/ℓ"
                // Applied after the text is set, since it acts on the litre sign in the suffix.
                textResult.enableFontForText("ℓ")
                // Logged only when a result is actually shown, not when inputs are incomplete or
                // rejected.
                FirebaseAnalytic.getInstance().logEvent("tool_fuel_efficinecy_success", null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
