/*
 * Drives a sales tax screen with four linked fields (tax percent, cost, tax and total price),
 * where editing any one recomputes the others. Tapping a field records its index in currentFocus
 * and highlights it when the embedded keyboard layout exists. It then opens either that embedded
 * keyboard or a FuelKeyboardDialogFragment seeded from the stored raw value. The keyboard's
 * callback puts the entered text into value and calls setText, which shows it, stores it on the
 * activity-scoped TaxViewModel and then calls calculateResult, which uses currentFocus to decide
 * which fields are derived. Because the view model outlives the fragment's view, initData refills
 * all four fields from it on every onViewCreated.
 */
package com.ixranix.simplecalculator.calculator.screens.tax

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentTaxBinding
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment
import com.ixranix.simplecalculator.calculator.screens.keyboard.KeyboardViewModel
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeActivity
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormat
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.toDoubleWithoutComma
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TaxFragment : Hilt_TaxFragment<FragmentTaxBinding>() {
    /**
     * Index of the field being edited: 0 tax percent, 1 cost, 2 tax, 3 total price.
     * updateBackground, setText and calculateResult all branch on it, so each click handler sets
     * it before the keyboard can deliver a value.
     */
    var currentFocus = 0
    /**
     * Scoped to the activity, so the four raw strings survive this fragment's view being destroyed
     * and recreated; an empty string means the field has no value yet.
     */
    private val viewModel: TaxViewModel by activityViewModels()

    override fun inflateViewBinding(
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTaxBinding {
        // Assigns the inherited bannerId from a string resource before the binding is inflated
        // without attaching it to the parent.
        bannerId = getString(R.string.banner_new)
        return FragmentTaxBinding.inflate(layoutInflater, parent, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Restores the displayed fields straight from the view model; this writes the views only
        // and never goes through setText, so nothing is recalculated.
        initData()
        setupEvents()
        observeData()
    }


    private fun initViews() {
        viewBinding.header.textTitle.setText(getString(R.string.sales_tax))
        viewBinding.header.buttonOption.gone()
        // layoutKBRoot is nullable: it exists only in layouts that embed the keyboard, and when it
        // is null every field falls back to a keyboard dialog.
        viewBinding.layoutKBRoot?.viewModel = kbViewModel
        viewBinding.layoutKBRoot?.setShowFunction(true)
    }

    /**
     * Marks the field selected by currentFocus with the stroked drawable. All four fields are
     * reset to the plain drawable first, so the previously highlighted one loses its stroke.
     * Without an embedded keyboard the method does nothing, so dialog layouts never show a
     * highlight.
     */
    private fun updateBackground() {
        if (viewBinding.layoutKBRoot != null) {
            viewBinding.editTaxPercent.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ripple_on_background_rounded_16
                )
            viewBinding.editCost.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ripple_on_background_rounded_16
                )
            viewBinding.editTax.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ripple_on_background_rounded_16
                )
            viewBinding.editTotalPrice.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ripple_on_background_rounded_16
                )
            // A currentFocus outside 0 to 3 leaves all four fields plain.
            when (currentFocus) {
                0 -> viewBinding.editTaxPercent.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ripple_on_background_main_stroke_rounded_16
                    )
                1 -> viewBinding.editCost.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ripple_on_background_main_stroke_rounded_16
                    )
                2 -> viewBinding.editTax.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ripple_on_background_main_stroke_rounded_16
                    )
                3 -> viewBinding.editTotalPrice.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ripple_on_background_main_stroke_rounded_16
                    )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Locks the activity to portrait every time this screen resumes.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun initData() {
        // An empty stored value shows the click placeholder; otherwise the raw string is formatted
        // for display, with 5 passed for tax and percent and 12 for cost and total price.
        viewBinding.editTax.setText(if (viewModel.tax.isEmpty()) getString(R.string.click) else viewModel.tax.asDoubleFormat(5).asCurrency())

        viewBinding.editTotalPrice.setText(if (viewModel.totalPrice.isEmpty()) getString(R.string.click) else viewModel.totalPrice.asDoubleFormat(12).asCurrency())
        viewBinding.editCost.setText(if (viewModel.cost.isEmpty()) getString(R.string.click) else viewModel.cost.asDoubleFormat(12).asCurrency())
        viewBinding.editTaxPercent.setText(if (viewModel.taxPercent.isEmpty()) getString(R.string.click) else viewModel.taxPercent.asDoubleFormat(5).asCurrency())
    }

    private fun setupEvents() {
        viewBinding.header.buttonLeft.setOnClickListener {
            // The back button passes the pop to onBackIfHaveReview as a callback instead of
            // popping directly.
            this.onBackIfHaveReview {
                findNavController().popBackStack()
            }
        }
        // The subscribe button is hidden here and again by observeData, though its click listener
        // is still attached.
        viewBinding.header.btnSub.gone()
        viewBinding.header.btnSub.setOnClickListener {
            startActivity(Intent(requireActivity(), SubscribeActivity::class.java))
        }

        viewBinding.editTaxPercent.setOnClickListener {
            currentFocus = 0
            updateBackground()
            // Seeds value from the displayed text with the percent sign removed; the keyboard
            // callback overwrites it before setText runs.
            value = viewBinding.editTaxPercent.text.toString().replace("%", "")
            val valueListener = object : FuelKeyboardDialogFragment.OnValueListener {
                override fun onValue(value: String) {
                    var newValue = value
                    // A percentage above 100 is clamped to 100 with a warning
                    if (newValue.isNotEmpty() && newValue.toDouble() > 100.0) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.warningPercentFuelRemain),
                            Toast.LENGTH_SHORT
                        ).show()
                        newValue = "100.0"
                    }
                    // The qualifier is needed because the parameter is also named value; the
                    // fragment field is what setText reads.
                    this@TaxFragment.value = newValue
                    setText()
                }
            }
            val layoutKBRoot = viewBinding.layoutKBRoot
            if (layoutKBRoot != null) {
                layoutKBRoot.title = getString(R.string.tax_percent)
                // The embedded keyboard is seeded from the raw stored percent, not the formatted
                // text, and limited to 5 characters, where the cost, tax and total fields allow
                // 12.
                layoutKBRoot.updateValue(viewModel.taxPercent)
                layoutKBRoot.setLength(5)
                // Registers this field's listener on the shared embedded keyboard, so input
                // arriving there is routed through the percent clamp.
                layoutKBRoot.setOnValueListener(valueListener)
            } else {
                // Without an embedded keyboard, a fresh dialog is built on every tap, carrying the
                // stored value, the "%" unit and comma display.
                FuelKeyboardDialogFragment().apply {
                    this.value = viewModel.taxPercent
                    title = this@TaxFragment.getString(R.string.tax_percent)
                    unit = "%"
                    displayComma = true
                    maxLength = 5
                    setOnValueListener(valueListener)
                    show(this@TaxFragment.requireActivity().supportFragmentManager, tag)
                }
            }

        }
        // The cost, tax and total handlers follow the percent handler's flow but with no clamp, no
        // unit and a 12-character limit.
        viewBinding.editCost.setOnClickListener {
            currentFocus = 1
            value = viewBinding.editCost.text.toString()
            updateBackground()
            val valueListener = object : FuelKeyboardDialogFragment.OnValueListener {
                override fun onValue(value: String) {
                    this@TaxFragment.value = value
                    setText()
                }
            }
            val layoutKBRoot = viewBinding.layoutKBRoot
            if (layoutKBRoot != null) {
                layoutKBRoot.title = getString(R.string.cost)
                layoutKBRoot.updateValue(viewModel.cost)
                layoutKBRoot.setLength(12)
                layoutKBRoot.setOnValueListener(valueListener)
            } else {
                FuelKeyboardDialogFragment().apply {
                    this.value = viewModel.cost
                    title = this@TaxFragment.getString(R.string.cost)
                    unit = ""
                    displayComma = true
                    maxLength = 12
                    setOnValueListener(valueListener)
                    show(this@TaxFragment.requireActivity().supportFragmentManager, tag)
                }
            }

        }
        // Index 2; a new tax later derives cost and total from it.
        viewBinding.editTax.setOnClickListener {
            currentFocus = 2
            value = viewBinding.editTax.text.toString()
            updateBackground()
            val valueListener = object : FuelKeyboardDialogFragment.OnValueListener {
                override fun onValue(value: String) {
                    this@TaxFragment.value = value
                    setText()
                }
            }
            val layoutKBRoot = viewBinding.layoutKBRoot
            if (layoutKBRoot != null) {
                layoutKBRoot.title = getString(R.string.tax)
                layoutKBRoot.updateValue(viewModel.tax)
                layoutKBRoot.setLength(12)
                layoutKBRoot.setOnValueListener(valueListener)
            } else {
                FuelKeyboardDialogFragment().apply {
                    this.value = viewModel.tax
                    title = this@TaxFragment.getString(R.string.tax)
                    unit = ""
                    displayComma = true
                    maxLength = 12
                    setOnValueListener(valueListener)
                    show(this@TaxFragment.requireActivity().supportFragmentManager, tag)
                }
            }

        }
        // Index 3; a new total price is later split back into cost and tax.
        viewBinding.editTotalPrice.setOnClickListener {
            currentFocus = 3
            value = viewBinding.editTotalPrice.text.toString()
            updateBackground()
            val valueListener = object : FuelKeyboardDialogFragment.OnValueListener {
                override fun onValue(value: String) {
                    this@TaxFragment.value = value
                    setText()
                }
            }
            val layoutKBRoot = viewBinding.layoutKBRoot
            if (layoutKBRoot != null) {
                layoutKBRoot.title = getString(R.string.total_price)
                layoutKBRoot.updateValue(viewModel.totalPrice)
                layoutKBRoot.setLength(12)
                layoutKBRoot.setOnValueListener(valueListener)
            } else {
                FuelKeyboardDialogFragment().apply {
                    this.value = viewModel.totalPrice
                    title = this@TaxFragment.getString(R.string.total_price)
                    unit = ""
                    displayComma = true
                    maxLength = 12
                    setOnValueListener(valueListener)
                    show(this@TaxFragment.requireActivity().supportFragmentManager, tag)
                }
            }

        }
    }

    /**
     * Recomputes the fields that were not just edited, choosing the formula by currentFocus and
     * reading every input from the view model, so setText must store the new value there first.
     * Each branch writes the derived strings back to the view model and then refreshes only the
     * derived views.
     */
    private fun calculateResult() {
        when (currentFocus) {
            0 -> {
                // The local names are swapped: cost holds the percent and tax holds the cost
                // amount. With cost 200 and 8%, total is 200 * 0.08 = 16, so tax becomes 16 and
                // total price 216.
                val cost =
                    if (viewModel.taxPercent.isEmpty()) 0.0 else viewModel.taxPercent.toDoubleWithoutComma()
                val tax =
                    if (viewModel.cost.isEmpty()) 0.0 else viewModel.cost.toDoubleWithoutComma()

                if (viewModel.taxPercent.isNotEmpty()) {
                    val total = tax * (cost / 100)
                    // Tax and total are derived only when both percent and cost are present; with
                    // a percent alone, nothing changes.
                    if (viewModel.cost.isNotEmpty()) {
                        viewModel.tax = total.toString()
                        viewModel.totalPrice =
                            (viewModel.cost.toDoubleWithoutComma() + total).toString()
                        viewBinding.editTax.setText(if (viewModel.tax.isEmpty()) getString(R.string.click) else viewModel.tax.asDoubleFormat(5).asCurrency())
                        viewBinding.editTotalPrice.setText(if (viewModel.totalPrice.isEmpty()) getString(R.string.click) else viewModel.totalPrice.asDoubleFormat(5).asCurrency())
                    }
                } else if (viewModel.cost.isNotEmpty()) {
                    // With no percent but a cost, the total equals the cost and the tax is zero;
                    // with neither, all fields keep their old values.
                    viewModel.totalPrice = viewModel.cost
                    viewModel.tax = "0.0"
                    viewBinding.editTax.setText(if (viewModel.tax.isEmpty()) getString(R.string.click) else viewModel.tax.asDoubleFormat(5).asCurrency())
                    viewBinding.editTotalPrice.setText(if (viewModel.totalPrice.isEmpty()) getString(R.string.click) else viewModel.totalPrice.asDoubleFormat(5).asCurrency())
                }
            }
            1 -> {
                // Here total holds the cost and cost holds the percent. Cost 50 at 10% gives tax 5
                // and total price 55; an empty percent gives tax "0.0" and a total equal to the
                // cost.
                val total =
                    if (viewModel.cost.isEmpty()) 0.0 else viewModel.cost.toDoubleWithoutComma()

                val cost =
                    if (viewModel.taxPercent.isEmpty()) 0.0 else viewModel.taxPercent.toDoubleWithoutComma()
                val total2 = cost * total / 100
                if (viewModel.taxPercent.isNotEmpty()) {

                    viewModel.tax = total2.toString()
                } else {
                    viewModel.tax = "0.0"
                }
                if (viewModel.cost.isNotEmpty()) {
                    viewModel.totalPrice = (total + total2).toString()
                } else {
                    // Clearing the cost also clears tax and total, overriding the tax set just
                    // above.
                    viewModel.tax = ""
                    viewModel.totalPrice = ""

                }
                viewBinding.editTax.setText(if (viewModel.tax.isEmpty()) getString(R.string.click) else viewModel.tax.asDoubleFormat(5).asCurrency())
                viewBinding.editTotalPrice.setText(if (viewModel.totalPrice.isEmpty()) getString(R.string.click) else viewModel.totalPrice.asDoubleFormat(5).asCurrency())
            }
            2 -> {
                val total2 =
                    if (viewModel.tax.isEmpty()) 0.0 else viewModel.tax.toDoubleWithoutComma()
                val cost =
                    if (viewModel.taxPercent.isEmpty()) 0.0 else viewModel.taxPercent.toDoubleWithoutComma()
                // Works backwards from the tax: cost = 100 * tax / percent. Tax 16 at 8% gives
                // cost 200 and total 216. If the percent is empty or zero, cost and total keep
                // their previous values.
                if (viewModel.tax.isNotEmpty()) {

                    if (viewModel.taxPercent.isNotEmpty() && cost != 0.0) {
                        val total = 100 * total2 / cost
                        viewModel.cost = total.toString()
                        viewModel.totalPrice =
                            (total + total2).toString()
                    }
                } else {
                    // An empty tax clears cost and total, so both show the click placeholder.
                    viewModel.totalPrice = ""


                    viewModel.cost = ""
                }

                viewBinding.editCost.setText(if (viewModel.cost.isEmpty()) getString(R.string.click) else viewModel.cost.asDoubleFormat(5).asCurrency())
                viewBinding.editTotalPrice.setText(if (viewModel.totalPrice.isEmpty()) getString(R.string.click) else viewModel.totalPrice.asDoubleFormat(5).asCurrency())
            }
            3 -> {
                // Here cost holds the percent. The tax is pulled out of a tax-inclusive total as
                // total * p / 100 / (1 + p / 100). Total 216 at 8% gives 17.28 / 1.08 = 16, so tax
                // is 16 and cost 200.
                val total =
                    if (viewModel.totalPrice.isEmpty()) 0.0 else viewModel.totalPrice.toDoubleWithoutComma()
                val cost =
                    if (viewModel.taxPercent.isEmpty()) 0.0 else viewModel.taxPercent.toDoubleWithoutComma()
                if (viewModel.totalPrice.isNotEmpty()) {
                    val total2 = (total * cost / 100 / (1 + cost / 100))


                    if (viewModel.taxPercent.isNotEmpty()) {
                        viewModel.tax = total2.toString()
                        viewModel.cost = (total - (total2)).toString()
                    }else{
                        // With no percent, the percent reads as 0.0, so total2 is 0 and the whole
                        // total becomes the cost.
                        viewModel.tax = "0.0"

                        viewModel.cost = (total - (total2)).toString()
                    }
                } else {
                    // An empty total clears cost and tax.
                    viewModel.cost = ""


                    viewModel.tax = ""
                }

                viewBinding.editTax.setText(if (viewModel.tax.isEmpty()) getString(R.string.click) else viewModel.tax.asDoubleFormat(5).asCurrency())
                viewBinding.editCost.setText(if (viewModel.cost.isEmpty()) getString(R.string.click) else viewModel.cost.asDoubleFormat(5).asCurrency())
            }
        }
        // The analytics event is logged after every recalculation, whichever branch ran.
        FirebaseAnalytic.getInstance().logEvent("tool_sale_tax_success", null)
    }

    /**
     * Both branches of the premium observer hide the subscribe button, so it stays hidden for
     * every premium state. The result is the Job of the launched coroutine, which onViewCreated
     * does not keep.
     */
    private fun observeData(): Job = with(viewModel) {
        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed when
        // the view is destroyed.
        BillingData.isPremium.observe(viewLifecycleOwner) {
            if (it) {
                viewBinding.header.btnSub.gone()
            } else {
                viewBinding.header.btnSub.gone()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
    }

    /**
     * Raw text of the field being edited, written by the click handlers and keyboard callbacks and
     * read by setText; it is not cleared between edits.
     */
    var value = ""

    /**
     * Activity-scoped keyboard state, bound to the embedded keyboard layout in initViews.
     */
    private val kbViewModel: KeyboardViewModel by activityViewModels()

    private val maxLength = 12

    /**
     * Applies value to the field chosen by currentFocus: the view gets the currency-formatted
     * text, or the click placeholder when formatting yields an empty string, while the view model
     * keeps the unformatted value. calculateResult runs last because it reads the just-stored
     * value from the view model. Being internal, it can also be called from elsewhere in the
     * module.
     */
    internal fun setText() {
        var valueFormatted = value.asCurrency()
        if (valueFormatted.isEmpty())
            valueFormatted = getString(R.string.click)
        when (currentFocus) {
            0 -> {
                viewBinding.editTaxPercent.setText(valueFormatted)
                viewModel.taxPercent = value
            }
            1 -> {
                viewBinding.editCost.setText(valueFormatted)
                viewModel.cost = value
            }
            2 -> {viewBinding.editTax.setText(valueFormatted)
                viewModel.tax = value
            }
            3 -> {
                viewBinding.editTotalPrice.setText(valueFormatted)
                viewModel.totalPrice = value
            }
        }
        calculateResult()
    }
}
