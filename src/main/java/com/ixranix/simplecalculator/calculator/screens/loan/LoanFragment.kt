/*
 * Drives a loan calculator screen that collects a principal, an interest rate, a tenor, an
 * optional interest-only term, a repayment method and a currency unit, and turns them into a
 * per-period repayment schedule. All inputs and results live in activity-scoped view models, so
 * they survive view recreation, and initData restores the labels from them. Each input is edited
 * either through the inline keyboard layout, when layoutKBRoot exists, or through a fresh keyboard
 * dialog; the listener objects passed to either path receive this fragment. Every path ends in
 * calculateResult, which rebuilds viewModel.listResult and the totals from the stored strings.
 * onViewCreated runs initViews first because setupTermUI there creates the popup that setupEvents
 * shows.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.models.LoanEntity
import com.ixranix.simplecalculator.calculator.data.models.entity.CountryEntity
import com.ixranix.simplecalculator.calculator.databinding.FragmentLoanBinding
import com.ixranix.simplecalculator.calculator.screens.common.SelectPropertiesDialogFragment
import com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs.OnCountryEventListener
import com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs.SelectCountryDialogFragment
import com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs.SelectCountryViewModel
import com.ixranix.simplecalculator.calculator.screens.dayplan.OnCatInteractListener
import com.ixranix.simplecalculator.calculator.screens.dayplan.SelectCategoryAdapter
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
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.nonScientific
import com.ixranix.simplecalculator.calculator.utils.PMT
import com.ixranix.simplecalculator.calculator.utils.round
import com.ixranix.simplecalculator.calculator.utils.show
import com.ixranix.simplecalculator.calculator.utils.showCenterDialog
import com.ixranix.simplecalculator.calculator.utils.showDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Field-injected by Hilt; the injected adapter renders the schedule rows that calculateResult
 * submits.
 */
@AndroidEntryPoint
class LoanFragment : Hilt_LoanFragment<FragmentLoanBinding>() {
    @Inject
    lateinit var adapter: LoanSummaryAdapter

    /**
     * Activity-scoped, so a country picked here is still selected if the view is rebuilt;
     * onDestroy clears the selection when the fragment itself goes away.
     */
    private val countryViewModel by activityViewModels<SelectCountryViewModel>()

    /**
     * Holds the raw input strings, the tenorMul and interestTermMul multipliers and the computed
     * schedule; because it is scoped to the activity, entered values persist across view
     * recreation.
     */
    internal val viewModel by activityViewModels<LoanViewModel>()
    internal val homeViewModel by activityViewModels<HomeViewModel>()

    /**
     * Created once per view in setupTermUI and shared by both unit labels; termIndex tells the
     * category listener which term it is changing.
     */
    private var categoriesPopup: PopupWindow? = null

    private val kbViewModel by activityViewModels<KeyboardViewModel>()
    /**
     * Which input the inline keyboard is editing: 0 principal, 1 rate, 2 tenor, 3 interest term.
     * The value -1 matches no branch in updateBackground, so no box is outlined.
     */
    private var selectedIndex = -1

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentLoanBinding {
        bannerId = getString(R.string.banner_new)
        // Passing false for attachToParent leaves adding the root view to the fragment machinery.
        return FragmentLoanBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Backs the years/months popup list; setupTermUI binds it to the popup's RecyclerView and
     * setupEvents attaches its click listener.
     */
    private var categoryAdapter = SelectCategoryAdapter()

    /**
     * Order matters: initViews builds the popup and binds the adapters, initData restores values
     * and computes results, and only then are the click handlers wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
        setupEvents()
        observeData()

    }

    override fun onResume() {
        super.onResume()
        // Set on every resume rather than once, so coming back from a screen that changed
        // orientation locks this one to portrait again.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun initViews() {
        viewBinding.apply {
            header.textTitle.text = getString(R.string.loan)
            buttonShare.gone()
            buttonDetail.gone()

            header.buttonOption.visibility = View.VISIBLE
            header.buttonOption.setImageResource(R.drawable.ic_delete_new)
            recyclerSummary.adapter = adapter
            setupTermUI()
            // layoutKBRoot is nullable because the inline keyboard exists only in some layouts;
            // when it is null, every input click falls back to FuelKeyboardDialogFragment.
            layoutKBRoot?.viewModel = kbViewModel
            layoutKBRoot?.setShowFunction(true)
        }
    }

    private fun initData() {
        viewBinding.apply {

            // Registers the listener that reacts to country picks; onDestroyView releases it
            // again.
            countryViewModel.onEventListener.value = onEventListener
            // Only defaults the country when none is chosen; find yields null when no entry in
            // Constant.LIST_COUNTRY has the currentUnit code, leaving the selection empty.
            if (countryViewModel.selected.value == null) {
                countryViewModel.selected.value =
                    Constant.LIST_COUNTRY.find { s -> s.code == homeViewModel.currentUnit }
            }
            // Each label shows the click prompt while its stored string is empty; otherwise it is
            // formatted with the same length the keyboards allow, 12 for principal and 5 for tenor
            // and interest term.
            textLoan.text =
                if (viewModel.principalLoan.isEmpty()) getString(R.string.click) else viewModel.principalLoan.asDoubleFormat(
                    12
                ).asCurrency()
            textMethod.text = viewModel.paymentName.ifEmpty { getString(R.string.click) }
            textRate.text =
                if (viewModel.interestRate.isEmpty()) getString(R.string.click) else viewModel.interestRate.asDoubleFormat()
                    .asCurrency()
            textTenor.text =
                if (viewModel.tenor.isEmpty()) getString(R.string.click) else viewModel.tenor.asDoubleFormat(
                    5
                ).asCurrency()
            // Any tenorType other than MONTH shows the year label.
            textUnitTenor.text =
                if (viewModel.tenorType == TermType.MONTH) getString(R.string.month) else getString(
                    R.string.year
                )

            textInterestTerm.text =
                if (viewModel.interestPaymentTerm.isEmpty()) getString(R.string.click) else viewModel.interestPaymentTerm.asDoubleFormat(
                    5
                ).asCurrency()
            textUnitInterestTerm.text =
                if (viewModel.interestTermType == TermType.MONTH) getString(R.string.month) else getString(
                    R.string.year
                )

            textUnitLoan.text = homeViewModel.currentUnit
            // Recomputes immediately so results reappear when the view is rebuilt with inputs
            // already stored.
            calculateResult()
        }
    }

    /**
     * Kept in a field so the same instance can be registered in initData and released in
     * onDestroyView.
     */
    private val onEventListener = object : OnCountryEventListener {
        override fun onSubmit(entity: CountryEntity) {
            countryViewModel.selected.value = entity
            // Only the unit code changes; stored amounts are not converted, and calculateResult
            // re-renders the totals with the new unit prefix.
            homeViewModel.currentUnit = entity.code
            viewBinding.apply {
                textLoan.text =
                    if (viewModel.principalLoan.isEmpty()) getString(R.string.click) else viewModel.principalLoan.asDoubleFormat()
                        .asCurrency()
                textUnitLoan.text = homeViewModel.currentUnit
            }
            calculateResult()
        }

        // Dismissing the picker leaves the unit and the results as they were.
        override fun onCancel() {

        }
    }

    /**
     * Resets all four input boxes to the plain rounded background and then outlines only the one
     * matching selectedIndex. It does nothing without the inline keyboard, since the dialog path
     * keeps no field selected between clicks.
     */
    private fun updateBackground() {
        viewBinding.apply {
            if (layoutKBRoot != null) {
                textLoan.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ripple_on_background_rounded_16)
                textRate.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ripple_on_background_rounded_16)
                textTenor.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ripple_on_background_rounded_16)
                textInterestTerm.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ripple_on_background_rounded_16)
                when (selectedIndex) {
                    0 -> textLoan.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ripple_on_background_main_stroke_rounded_16
                    )
                    1 -> textRate.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ripple_on_background_main_stroke_rounded_16
                    )
                    2 -> textTenor.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ripple_on_background_main_stroke_rounded_16
                    )
                    3 -> textInterestTerm.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ripple_on_background_main_stroke_rounded_16
                    )
                }

            }
        }
    }

    override fun onDestroyView() {
        // Released before super so the view model stops holding a listener that touches this
        // view's binding.
        countryViewModel.releaseListener(onEventListener)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cleared only when the fragment is destroyed, not when its view is, so the next visit
        // starts again from homeViewModel.currentUnit in initData.
        if (this.countryViewModel.selected.value != null) {
            this.countryViewModel.selected.value = null
        }
        super.onDestroy()
    }

    private fun setupEvents() {
        viewBinding.apply {
            header.buttonLeft.setOnClickListener {
                onBackIfHaveReview(PopBackStackAction(this@LoanFragment))
            }
            header.btnSub.gone()
            header.btnSub.setOnClickListener {
                startActivity(Intent(requireActivity(), SubscribeActivity::class.java))
            }
            // Asks for confirmation before clearing every input; calculateResult shows this button
            // only when at least one input is set.
            header.buttonOption.setOnClickListener {
                showCenterDialog(
                    homeSupportFragmentManager!!,
                    getString(R.string.deleteAll),
                    getString(R.string.confirmDeleteAll),
                    getString(R.string.ok),
                    ResetDataListener(this@LoanFragment)
                )
            }
            layoutMethod.setOnClickListener {
                val dialogFragment = SelectPropertiesDialogFragment()
                dialogFragment.title = getString(R.string.repayment_method)
                dialogFragment.items =
                    listOf(
                        getString(R.string.total_amount_paid_is_equal),
                        getString(R.string.equal_principal_payments),
                        getString(R.string.full_payment)
                    )
                // indexOf compares the stored paymentName with the labels listed above, so nothing
                // is preselected (-1) when no method has been chosen or the name matches none of
                // them.
                dialogFragment.selected = dialogFragment.items.indexOf(viewModel.paymentName)
                dialogFragment.itemSelectListener = PaymentMethodPicked(this@LoanFragment, this)
                dialogFragment.show(homeSupportFragmentManager!!, dialogFragment.tag)

            }

            layoutLoan.setOnClickListener {
                // Set before updateBackground so the principal box is the one outlined.
                selectedIndex = 0
                updateBackground()
                // Inline path retargets the shared keyboard to this field by title, current value,
                // a 12-character limit and a new value listener; the dialog path instead builds a
                // new keyboard on every click.
                if (layoutKBRoot != null) {
                    layoutKBRoot?.title = getString(R.string.principal_loan)
                    layoutKBRoot?.updateValue(viewModel.principalLoan)
                    layoutKBRoot?.setLength(12)
                    layoutKBRoot?.setOnValueListener(PrincipalValueListener(this@LoanFragment, this))
                } else {
                    val dialog = FuelKeyboardDialogFragment()
                    dialog.title = getString(R.string.principal_loan)
                    dialog.unit = homeViewModel.currentUnit
                    dialog.value = viewModel.principalLoan
                    dialog.maxLength = 12
                    // displayComma is true only for the rate dialog among the four inputs.
                    dialog.displayComma = false
                    dialog.setOnValueListener(PrincipalKeyboardValueListener(this@LoanFragment, this))
                    // The principal's unit is changed through the country picker opened from
                    // textUnitLoan, not through this dialog.
                    dialog.setOnUnitListener(NoOpUnitListener())
                    dialog.show(homeSupportFragmentManager!!, dialog.tag)
                }
            }

            // Resets the picker's title and filter in the shared view model before showing it; the
            // chosen country comes back through onEventListener.onSubmit. Unlike the other dialogs
            // it uses the activity's fragment manager, and the time suffix gives each opening a
            // distinct tag.
            textUnitLoan.setOnClickListener {
                countryViewModel.apply {
                    customTitle.value = getString(R.string.principal_loan)
                    filterList.value = listOf()
                }
                val dialog = SelectCountryDialogFragment()
                dialog.show(requireActivity().supportFragmentManager, tag + System.currentTimeMillis())
            }

            // The rate keeps a fixed percent unit and a 5-character limit, and unlike tenor and
            // interest term it gets no unit listener.
            textRate.setOnClickListener {
                selectedIndex = 1
                updateBackground()
                if (layoutKBRoot != null) {
                    layoutKBRoot?.title = getString(R.string.interest_rate)
                    layoutKBRoot?.updateValue(viewModel.interestRate)
                    layoutKBRoot?.setLength(5)
                    layoutKBRoot?.setOnValueListener(RateValueListener(this@LoanFragment, this))
                } else {
                    val dialog = FuelKeyboardDialogFragment()
                    dialog.title = getString(R.string.interest_rate)
                    dialog.unit = "%"
                    dialog.value = viewModel.interestRate
                    dialog.maxLength = 5
                    dialog.displayComma = true
                    dialog.setOnValueListener(RateValueListener(this@LoanFragment, this))
                    dialog.show(homeSupportFragmentManager!!, dialog.tag)
                }
            }

            // The tenor dialog's unit label follows tenorType, and TenorUnitListener is handed the
            // dialog as well as the binding.
            textTenor.setOnClickListener {
                selectedIndex = 2
                updateBackground()
                if (layoutKBRoot != null) {
                    layoutKBRoot?.title = getString(R.string.tenor)
                    layoutKBRoot?.updateValue(viewModel.tenor)
                    layoutKBRoot?.setLength(5)
                    layoutKBRoot?.setOnValueListener(TenorValueListener(this@LoanFragment, this))
                } else {
                    val dialog = FuelKeyboardDialogFragment()
                    dialog.title = getString(R.string.tenor)
                    dialog.unit =
                        if (viewModel.tenorType == TermType.MONTH) getString(R.string.month) else getString(
                            R.string.year
                        )
                    dialog.maxLength = 5
                    dialog.value = viewModel.tenor
                    dialog.displayComma = false
                    dialog.setOnValueListener(TenorValueListener(this@LoanFragment, this))
                    dialog.setOnUnitListener(TenorUnitListener(this@LoanFragment, dialog, this))
                    dialog.show(homeSupportFragmentManager!!, dialog.tag)
                }
            }
            // One listener serves both popups: termIndex, set by whichever unit label opened the
            // popup, decides whether tenor or interest term changes. Row 0 means years with
            // multiplier 12 and any other row months with multiplier 1, matching the list order in
            // setupTermUI.
            categoryAdapter.setOnCatListener(object : OnCatInteractListener {
                override fun onCatClick(index: Int) {
                    if (termIndex == 0) {
                        if (index == 0) {
                            viewModel.tenorType = TermType.YEAR
                            // tenorMul turns the entered count into schedule periods: tenor 3 in
                            // years gives 3 * 12 = 36 rows in calculateResult.
                            viewModel.tenorMul = 12
                        } else {
                            viewModel.tenorType = TermType.MONTH
                            viewModel.tenorMul = 1
                        }
                        textUnitTenor.text =
                            if (viewModel.tenorType == TermType.MONTH) getString(R.string.month) else getString(
                                R.string.year
                            )
                        textTenor.text =
                            if (viewModel.tenor.isEmpty()) getString(R.string.click) else viewModel.tenor.asDoubleFormat()
                                .asCurrency()
                        calculateResult()
                    } else {
                        // Same mapping for the interest-only term; interestTermMul scales it into
                        // periods, so 1 year becomes 12 interest-only periods.
                        if (index == 0) {
                            viewModel.interestTermType = TermType.YEAR
                            viewModel.interestTermMul = 12
                        } else {
                            viewModel.interestTermType = TermType.MONTH
                            viewModel.interestTermMul = 1
                        }
                        textUnitInterestTerm.text = if (viewModel.interestTermType == TermType.MONTH) getString(R.string.month) else getString(R.string.year)
                        textInterestTerm.text = if (viewModel.interestPaymentTerm.isEmpty()) getString(R.string.click) else viewModel.interestPaymentTerm.asDoubleFormat().asCurrency()
                        calculateResult()
                    }
                    categoriesPopup?.dismiss()
                }
            })
            textUnitTenor.setOnClickListener {
                termIndex = 0
                // Offsets are 50 px right and 150 px up from the anchor, so the popup overlaps the
                // label instead of opening below it.
                categoriesPopup?.showAsDropDown(it, 50, -150)
            }
            textUnitInterestTerm.setOnClickListener {
                termIndex = 1
                categoriesPopup?.showAsDropDown(it, 50, -150)
            }
            textInterestTerm.setOnClickListener {
                // Index 3 outlines the interest term box in updateBackground.
                selectedIndex = 3
                updateBackground()
                if (layoutKBRoot != null) {
                    layoutKBRoot?.title = getString(R.string.interest_payment_term)
                    layoutKBRoot?.updateValue(viewModel.interestPaymentTerm)
                    layoutKBRoot?.setLength(5)
                    layoutKBRoot?.setOnValueListener(InterestTermValueListener(this@LoanFragment, this))
                } else {
                    val dialog = FuelKeyboardDialogFragment()
                    dialog.title = getString(R.string.interest_payment_term)
                    // The dialog's unit label follows interestTermType, and
                    // InterestTermUnitListener is handed the dialog as well as the binding.
                    dialog.unit =
                        if (viewModel.interestTermType == TermType.MONTH) getString(R.string.month) else getString(
                            R.string.year
                        )
                    dialog.maxLength = 5
                    dialog.value = viewModel.interestPaymentTerm
                    dialog.displayComma = false
                    dialog.setOnValueListener(InterestTermValueListener(this@LoanFragment, this))
                    dialog.setOnUnitListener(
                        InterestTermUnitListener(
                            this@LoanFragment,
                            dialog,
                            this
                        )
                    )
                    dialog.show(homeSupportFragmentManager!!, dialog.tag)
                }
            }

            // Builds the share text from the displayed labels rather than the view model numbers,
            // so it carries the same formatting the user sees; the button is visible only after a
            // full result has been computed.
            buttonShare.setOnClickListener {
                val builder = StringBuilder()
                builder.append(getString(R.string.repayment_method) + " : " + viewModel.paymentName + "\n")
                    .append(
                        getString(R.string.principal_loan) + " : " + homeViewModel.currentUnit + " " + viewBinding.textLoan.text + "\n"
                    ).append(getString(R.string.interest_rate) + " : ${viewBinding.textRate.text}%\n")
                    .append(
                        getString(R.string.tenor) + " : ${viewBinding.textTenor.text} ${if (viewModel.tenorType == TermType.MONTH) getString(R.string.month) else getString(R.string.year)}\n\n"
                    ).append(
                        getString(R.string.total_interest) + " : ${viewBinding.textTotalInterest.text}\n"
                    ).append(
                        getString(R.string.total_payment_amount) + " : ${viewBinding.textTotalAmount.text}"
                    )

                showDialog(
                    homeSupportFragmentManager!!,
                    getString(R.string.loan),
                    builder.toString(),
                    getString(R.string.share),
                    ShareDialogListener(builder, this@LoanFragment)
                )
            }

            buttonDetail.setOnClickListener {
                toDetail()
            }
        }
    }

    private fun observeData() {

        // Observed with viewLifecycleOwner so the observer stops when the view is destroyed.
        BillingData.isPremium.observe(viewLifecycleOwner) {
            if (it) {
                viewBinding.header.btnSub.gone()
            } else {
                viewBinding.header.btnSub.gone()
            }
        }
    }

    /**
     * 0 while the tenor unit popup is open, 1 for the interest term; read by the category
     * listener.
     */
    private var termIndex = 0
    /**
     * Builds the unit popup once per view: the layout is inflated without a parent, its
     * RecyclerView gets categoryAdapter, and the PopupWindow is 480 px wide, wraps its height and
     * is focusable.
     */
    private fun setupTermUI() {
        val viewBoxDetail =
            (requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.layout_select_category,
                null
            )
        viewBoxDetail.elevation = 100F
        viewBoxDetail.findViewById<RecyclerView>(R.id.recyclerCategory)!!.adapter = categoryAdapter
        // Both entries carry 0 as their first value; the listener goes by position only, years
        // first, then months.
        categoryAdapter.submitList(listOf(0 to getString(R.string.years), 0 to getString(R.string.months)))
        categoriesPopup = PopupWindow(viewBoxDetail, 480, WRAP_CONTENT, true)

    }

    /**
     * Clears every input and both totals in the view model and returns the labels to their prompt
     * state. Tenor and interest term units, their multipliers and paymentName are not reset, so
     * later entries keep the earlier year or month choice.
     */
    internal fun resetData() = viewBinding.apply {
        viewModel.principalLoan = ""
        viewModel.interestPaymentTerm = ""
        viewModel.interestRate = ""
        viewModel.tenor = ""
        viewModel.paymentMethod = PaymentMethod.NONE
        viewModel.totalInterest = 0.0
        viewModel.totalPaymentAmount = 0.0

        textMethod.text = getString(R.string.click)
        textLoan.text = getString(R.string.click)
        textRate.text = getString(R.string.click)
        textTenor.text = getString(R.string.click)
        textInterestTerm.text = getString(R.string.click)

        textTotalInterest.text = getString(R.string.mes_result_health)
        textTotalAmount.text = getString(R.string.mes_result_health)

        buttonShare.gone()
        buttonDetail.gone()
        layoutSummary.gone()

        // Also empties the inline keyboard's display when that layout is present.
        layoutKBRoot?.updateValue("")
    }

    /**
     * NONE means no method is picked yet; calculateResult shows no result while it is set.
     */
    enum class PaymentMethod {
        NONE,
        TOTAL_EQUAL,
        EQUAL_PRINCIPAL,
        FULL_PAYMENT
    }

    /**
     * Recomputes everything from the view model strings on each call, so it is safe to call after
     * any single change. Once principal, tenor, rate and method are all set, it rebuilds
     * listResult from scratch with one LoanEntity per period, writes the totals to the view model
     * and labels, and gives the adapter at most 100 rows.
     */
    internal fun calculateResult() {
        viewBinding.apply {

            // Full payment has no interest-only phase, so its term row is hidden.
            if (viewModel.paymentMethod == PaymentMethod.FULL_PAYMENT) {
                layoutInterestTerm.gone()
                layoutTenorTerm.weightSum = 1F
            } else {
                layoutInterestTerm.show()
                layoutTenorTerm.weightSum = 1F
            }

            // Delete-all becomes visible when principal, tenor, rate or method is set; an interest
            // term on its own does not show it.
            header.buttonOption.gone()
            if (viewModel.principalLoan.isNotEmpty() || viewModel.tenor.isNotEmpty() || viewModel.interestRate.isNotEmpty()
                || viewModel.paymentMethod != PaymentMethod.NONE
            ) header.buttonOption.show()

            // The interest payment term is optional and never blocks a result.
            if (viewModel.principalLoan.isEmpty() || viewModel.tenor.isEmpty() || viewModel.interestRate.isEmpty() || viewModel.paymentMethod == PaymentMethod.NONE) {
                textTotalAmount.text = getString(R.string.mes_result_health)
                textTotalInterest.text = getString(R.string.mes_result_health)
                buttonShare.gone()
                buttonDetail.gone()
                layoutSummary.gone()
            } else {
                FirebaseAnalytic.getInstance().logEvent("tool_loan_success",null)
                // A blank term counts as zero interest-only periods, so the schedules below repay
                // principal from the first period.
                val interestPaymentTerm = viewModel.interestPaymentTerm.ifEmpty { "0.0" }
                // Reset before the when so each branch accumulates from zero and no rows from an
                // earlier call survive.
                viewModel.totalInterest = 0.0
                viewModel.totalPaymentAmount = 0.0
                viewModel.listResult = ArrayList()
                when (viewModel.paymentMethod) {
                    // Period count is tenor truncated to an integer times tenorMul; tenor 2.5 in
                    // years gives 2 * 12 = 24 periods. During the first interestPaymentTerm *
                    // interestTermMul periods only interest is paid and PV stays put; after that
                    // the payment comes from PMT over the remaining periods.
                    PaymentMethod.TOTAL_EQUAL -> {
                        var PV = viewModel.principalLoan.toDouble() //amount
                        var amountPerPeriod = 0.0
                        val month = viewModel.tenor.toDouble().toInt() * viewModel.tenorMul
                        repeat(month) {
                            // With rate 12 and PV 10000 this gives 12 / 1200 * 10000 = 100 before
                            // round.
                            val interest =
                                round(
                                    viewModel.interestRate.toDouble() / 1200 * PV
                                ) //Your monthly interest
                            // Inside the interest-only window the payment equals the interest, so
                            // amountPerPeriod comes out 0; PMT receives the per-period rate, tenor
                            // * tenorMul minus the interest-only periods, and the negated
                            // principal.
                            val monthlyPayment = round(
                                if (it + 1 <= interestPaymentTerm.toDouble()
                                        .toInt() * viewModel.interestTermMul
                                ) interest
                                else
                                    PMT(
                                        viewModel.interestRate.toDouble() / 1200,
                                        viewModel.tenor.toDouble() * viewModel.tenorMul - interestPaymentTerm.toDouble() * viewModel.interestTermMul,
                                        -viewModel.principalLoan.toDouble()
                                    )
                            )
                            viewModel.totalInterest += interest

                            // The part of the payment beyond interest is what reduces PV once the
                            // interest-only window has passed.
                            amountPerPeriod = monthlyPayment - interest
                            viewModel.listResult.add(LoanEntity().apply {
                                this.id = it + 1
                                originalCapital = amountPerPeriod //Thanh Toán Gốc
                                this.interest = interest
                                this.payments = monthlyPayment
                                // Balance after this period; the last row is set to 0 whatever PV
                                // holds.
                                surplus =
                                    if (it == month - 1) 0.0 else PV - amountPerPeriod
                            })

                            // PV stays unchanged during interest-only periods, where
                            // amountPerPeriod is 0 anyway.
                            if (it + 1 > interestPaymentTerm.toDouble() * viewModel.interestTermMul) {
                                PV -= amountPerPeriod
                            }
                        }
                        // The total is principal plus the summed rounded interest, not the sum of
                        // the row payments.
                        viewModel.totalPaymentAmount =
                            viewModel.principalLoan.toDouble() + viewModel.totalInterest
                    }
                    // Principal is split evenly over the periods after the interest-only window,
                    // while interest, not rounded here, is charged on the shrinking PV. For
                    // example, 12000 over 2 years with a 1-year interest term gives 24 - 12 = 12
                    // paying periods of 1000 each.
                    PaymentMethod.EQUAL_PRINCIPAL -> {
                        var PV = viewModel.principalLoan.toDouble() //amount
                        val month = viewModel.tenor.toDouble().toInt() * viewModel.tenorMul
                        repeat(month) {
                            val principalPayment = if (it + 1 <= interestPaymentTerm.toDouble() * viewModel.interestTermMul
                            ) 0.0
                            else viewModel.principalLoan.toDouble() / (viewModel.tenor.toDouble() * viewModel.tenorMul - interestPaymentTerm.toDouble() * viewModel.interestTermMul)
                            val interest =
                                viewModel.interestRate.toDouble() / 1200 * PV //Your monthly interest
                            viewModel.totalInterest += interest

                            viewModel.listResult.add(LoanEntity().apply {
                                this.id = it + 1
                                originalCapital = principalPayment //Thanh Toán Gốc
                                this.interest = interest
                                this.payments = interest + principalPayment
                                surplus =
                                    if (it + 1 == month) 0.0 else PV - principalPayment
                            })

                            // Same per-period principal as above, subtracted only after the
                            // interest-only window.
                            if (it + 1 > interestPaymentTerm.toDouble() * viewModel.interestTermMul) {
                                PV -= viewModel.principalLoan.toDouble() / (viewModel.tenor.toDouble() * viewModel.tenorMul - interestPaymentTerm.toDouble() * viewModel.interestTermMul)
                            }
                        }
                        viewModel.totalPaymentAmount =
                            viewModel.principalLoan.toDouble() + viewModel.totalInterest
                    }
                    // Interest is charged on the full principal every period, and the whole
                    // principal is repaid with the last row. For example, 10000 at rate 12 for 1
                    // year in years gives 100 per period over 12 periods and a total interest of 1
                    // * 100 * 12 = 1200.
                    PaymentMethod.FULL_PAYMENT -> {
                        val interestPerPeriod =
                            viewModel.principalLoan.toDouble() * (viewModel.interestRate.toDouble() / 1200)
                        viewModel.totalInterest =
                            viewModel.tenor.toDouble() * interestPerPeriod * viewModel.tenorMul
                        viewModel.totalPaymentAmount =
                            viewModel.principalLoan.toDouble() + viewModel.totalInterest
                        val month = viewModel.tenor.toDouble().toInt() * viewModel.tenorMul
                        repeat(month) {
                            viewModel.listResult.add(LoanEntity().apply {
                                this.id = it + 1
                                originalCapital =
                                    if (it + 1 == month) viewModel.principalLoan.toDouble() else 0.0 //Thanh Toán Gốc
                                this.interest = interestPerPeriod
                                this.payments =
                                    if (it == month - 1) {
                                        viewModel.principalLoan.toDouble() + interestPerPeriod
                                    } else {
                                        interestPerPeriod
                                    }
                                surplus =
                                    if (it == month - 1) 0.0 else viewModel.principalLoan.toDouble()
                            })
                        }
                    }
                    else -> {}
                }

                viewBinding.apply {
                    // Totals are prefixed with the current unit code and formatted to 2 places.
                    textTotalInterest.text = "${homeViewModel.currentUnit} ${viewModel.totalInterest.nonScientific().asDoubleFormat(2).asCurrency()}"
                    textTotalAmount.text = "${homeViewModel.currentUnit} ${viewModel.totalPaymentAmount.nonScientific().asDoubleFormat(2).asCurrency()}"
                    buttonShare.show()
                    buttonDetail.show()
                    layoutSummary.show()
                    // The result header and rows appear only when at least one period was
                    // produced; a tenor that truncates to 0 leaves the list empty.
                    if (viewModel.listResult.isNotEmpty()) {
                        layoutResultContent.show()
                        layoutResultTitle.show()
                    } else {
                        layoutResultContent.gone()
                        layoutResultTitle.gone()
                    }
                    // Caps the displayed list at 100 rows; subList is a view over listResult, and
                    // the full schedule stays in the view model.
                    adapter.submitList(if (viewModel.listResult.size > 100) viewModel.listResult.subList(0, 100) else viewModel.listResult)
                }
            }
        }
    }

    private fun toDetail() {
        // Navigates by an action id, so that action must exist in the navigation graph from the
        // current destination.
        findNavController().navigate(R.id.toDetail)
    }
}
