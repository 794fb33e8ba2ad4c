/*
 * Works out savings results from an amount, an annual interest rate, a term and a tax rate: the
 * interest after tax, plus either the final balance, the deposit needed or the monthly installment
 * needed. The inputs are kept as strings in activity-scoped view models. initData fills the labels
 * from them. setupEvents binds each input field either to an inline keypad or, when the layout has
 * none, to a keypad dialog, and binds saving type, interest frequency and target mode to selection
 * dialogs. calculateResult reads the inputs, writes interestAfterTax and totalValue back to the
 * view model, and shows both prefixed with the current currency unit. getTotalTitle and
 * getTotalValue decide what the balance row means for each saving type and target mode pair.
 */
package com.ixranix.simplecalculator.calculator.screens.savingtracker

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseFragment
import com.ixranix.simplecalculator.calculator.data.models.entity.CountryEntity
import com.ixranix.simplecalculator.calculator.databinding.FragmentSavingTrackerBinding
import com.ixranix.simplecalculator.calculator.screens.common.CommonDialogFragment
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
import com.ixranix.simplecalculator.calculator.screens.loan.TermType
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeActivity
import com.ixranix.simplecalculator.calculator.screens.common.SelectPropertiesDialogFragment
import com.ixranix.simplecalculator.calculator.utils.Constant
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.PMT
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormat
import com.ixranix.simplecalculator.calculator.utils.getColorFromAttr
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.nonScientific
import com.ixranix.simplecalculator.calculator.utils.show
import com.ixranix.simplecalculator.calculator.utils.showCenterDialog
import com.ixranix.simplecalculator.calculator.utils.showDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.floor
import kotlin.math.pow

/**
 * Savings calculator screen. Its inputs live in the activity-scoped SavingTrackerViewModel, so
 * values typed earlier are shown again when the fragment is recreated. onViewCreated runs
 * initViews, initData, setupEvents and observeData in that order. initViews builds the term-unit
 * popup and binds the inline keypad, initData restores text and runs a first calculation, and
 * setupEvents attaches the click handlers. The currency listener is registered in initData and
 * released in onDestroyView.
 */
@AndroidEntryPoint
class SavingTrackerFragment : Hilt_SavingTrackerFragment<FragmentSavingTrackerBinding>() {

    /**
     * Scoped to the activity, not this fragment, so inputs and results outlive the view. Its
     * internal visibility lets other classes in the module, such as the selectors and value
     * listeners built here, reach it.
     */
    internal val viewModel: SavingTrackerViewModel by activityViewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()
    private val kbViewModel: KeyboardViewModel by activityViewModels()
    private val countryViewModel: SelectCountryViewModel by activityViewModels()
    /**
     * Built once in setupTermUI and shown as a drop-down under the term unit label; null until
     * initViews has run.
     */
    private var categoriesPopup: PopupWindow? = null
    private var termIndex = 0

    /**
     * Holds the two term units, years first and months second; the adapter listener in setupEvents
     * maps a tapped index back to TermType.
     */
    private var categoryAdapter = SelectCategoryAdapter()

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSavingTrackerBinding {
        // bannerId is set here, before the binding is inflated and before onViewCreated runs.
        bannerId = getString(R.string.banner_new)
        return FragmentSavingTrackerBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupTermUI, reached through initViews, must fill categoryAdapter and create the popup
        // before setupEvents wires the adapter listener and the unit label that shows the popup.
        initViews()
        initData()
        setupEvents()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Forces portrait on every resume, so the orientation is set again whenever the screen
        // comes back to the front.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Which input field is highlighted: 0 is the amount, 1 the rate, 2 the term and 3 the tax
     * rate; -1 means none. Only updateBackground reads it.
     */
    private var selectedIndex: Int = -1

    /**
     * Sets up the header with a delete icon and hides the share button until calculateResult
     * produces a result.
     */
    private fun initViews() = viewBinding.apply {
        header.textTitle.text = getString(R.string.saving)
        buttonShare.gone()
        header.buttonOption.apply {
            isVisible = true
            setImageResource(R.drawable.ic_delete_new)
        }

        setupTermUI()

        // The binding types this view as nullable because it is absent from some layout variants;
        // when it is null, each field opens a FuelKeyboardDialogFragment instead.
        layoutKBRoot?.apply {
            viewModel = kbViewModel
            setShowFunction(true)
        }
    }


    override fun onDestroyView() {
        // Undoes the registration of onEventListener made in initData, before the binding it
        // writes to goes away.
        countryViewModel.releaseListener(onEventListener)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clears the shared country selection when the fragment is destroyed. The next initData
        // then finds null and picks the country again from homeViewModel.currentUnit.
        if (countryViewModel.selected.value != null) {
            countryViewModel.selected.value = null
        }
        super.onDestroy()
    }

    private fun initData() = viewBinding.apply {
        // Lets the country chooser report back to this fragment; onEventListener is released again
        // in onDestroyView.
        countryViewModel.onEventListener.value = onEventListener

        // Picks a default country only when none is chosen; firstOrNull leaves it null if no entry
        // in Constant.LIST_COUNTRY has the current unit's code.
        if (countryViewModel.selected.value == null) {
            countryViewModel.selected.value = Constant.LIST_COUNTRY
                .firstOrNull { it.code == homeViewModel.currentUnit }
        }

        // Fills a default name only when the stored name is empty, so names chosen earlier in the
        // activity's life are kept.
        if (viewModel.targetMarginName.isEmpty()) {
            viewModel.targetMarginName = getString(R.string.marginLevel)
        }
        if (viewModel.savingTypeName.isEmpty()) {
            viewModel.savingTypeName = getString(R.string.fixedDeposit)
        }
        if (viewModel.interestCalculationName.isEmpty()) {
            viewModel.interestCalculationName = getString(R.string.simpleInterest)
        }
        textType.text = viewModel.savingTypeName
        textMarginName.text = viewModel.targetMarginName


        tvChooseAmountValue.text = viewModel.targetMarginName

        textCalculation.text = viewModel.interestCalculationName

        // An empty stored string shows the placeholder text. Otherwise the value is formatted with
        // a length of 12, the same maximum length the amount keypad is given; rate and tax use 5
        // and the term uses 3 below.
        textMargin.text = if (viewModel.level.isEmpty()) getString(R.string.click)
        else viewModel.level.asDoubleFormat(12).asCurrency()
        tvUnitTextMargin.text = homeViewModel.currentUnit.toString()
        textRate.text = if (viewModel.interestRate.isEmpty()) getString(R.string.click)
        else viewModel.interestRate.asDoubleFormat(5).asCurrency()
        tvUnitTextRate.text = "%"
        // The title depends on comparing the stored localized name with the fixed-deposit string,
        // not on the savingType enum.
        tvTermTitle?.text = getString(
            if (viewModel.savingTypeName == getString(R.string.fixedDeposit))
                R.string.billMoney else R.string.savingTerm
        )
        textIncome.text = if (viewModel.taxRate.isEmpty()) getString(R.string.click)
        else viewModel.taxRate.asDoubleFormat(5).asCurrency()
        tvUnitTextIncome.text = "%"

        textTerm.text = if (viewModel.savingTerm.isEmpty()) getString(R.string.click)
        else viewModel.savingTerm.asDoubleFormat(3).asCurrency()
        // The unit label follows termType; any value other than MONTH is shown as years.
        tvUnitTextTerm.text =
            if (viewModel.termType == TermType.MONTH) getString(R.string.month) else getString(R.string.year)

        // Runs the calculation at once, so restored inputs show their results without further
        // input.
        calculateResult()
    }

    private fun setupEvents() = viewBinding.apply {
        header.buttonLeft.setOnClickListener {
            onBackIfHaveReview { findNavController().popBackStack() }
        }
        // The subscribe button is hidden here and again by every update observed in observeData,
        // so its click handler is not reachable from this screen.
        header.btnSub.gone()
        header.btnSub.setOnClickListener {
            startActivity(Intent(requireActivity(), SubscribeActivity::class.java))
        }
        header.buttonOption.setOnClickListener {
            // homeSupportFragmentManager is dereferenced with !!, so it must be non-null whenever
            // these dialogs open. ResetListener receives this fragment for the confirm action;
            // resetData is the public method that clears the screen.
            showCenterDialog(homeSupportFragmentManager!!,
                getString(R.string.deleteAll),
                getString(R.string.confirmDeleteAll),
                getString(R.string.ok),
                ResetListener(this@SavingTrackerFragment)
            )
        }

        // The preselected row is the savingType enum mapped to its list position: FIXED_DEPOSIT is
        // 0 and INSTALLMENT_SAVING is 1. The selector is handed the dialog itself as well as the
        // fragment and the binding.
        layoutType.setOnClickListener {
            SelectPropertiesDialogFragment().apply {
                title = this@SavingTrackerFragment.getString(R.string.typeSavings)
                items = listOf(this@SavingTrackerFragment.getString(R.string.fixedDeposit), this@SavingTrackerFragment.getString(R.string.installmentSavings))
                selected = when(viewModel.savingType){
                    SavingType.FIXED_DEPOSIT -> 0
                    SavingType.INSTALLMENT_SAVING -> 1
                }
                itemSelectListener = SavingTypeSelector(this@SavingTrackerFragment, this@SavingTrackerFragment.viewBinding, this)
            }.also{
                it.show(homeSupportFragmentManager!!, it.tag)
            }
        }

        layoutCalculation.setOnClickListener {
            SelectPropertiesDialogFragment().apply {
                title = this@SavingTrackerFragment.getString(R.string.interestCalculationFrequency)
                items = listOf(
                    this@SavingTrackerFragment.getString(R.string.simpleInterest),
                    this@SavingTrackerFragment.getString(R.string.monthlyGrossProfit),
                    this@SavingTrackerFragment.getString(R.string.quarterlyGrossProfit),
                    this@SavingTrackerFragment.getString(R.string.halfYearGrossProfit),
                    this@SavingTrackerFragment.getString(R.string.annualGrossProfit))
                // Positions follow the list order above: simple is 0, then monthly, quarterly,
                // half-year and annual compounding as 1 to 4.
                selected = when(viewModel.interestCalculation){
                    InterestCalculation.SIMPLE_INTEREST -> {
                        0
                    }
                    InterestCalculation.MONTHLY_GROSS -> 1
                    InterestCalculation.QUARTER_GROSS -> 2
                    InterestCalculation.HALF_YEAR_GROSS -> 3
                    InterestCalculation.ANNUAL_GROSS -> 4
                }
                itemSelectListener = InterestCalculationSelector(this@SavingTrackerFragment, this@SavingTrackerFragment.viewBinding)
            }.also{
                it.show(homeSupportFragmentManager!!, it.tag)
            }
        }

        lnChooseAmount.setOnClickListener{
            SelectPropertiesDialogFragment().apply {
                // The title and first item depend on the saving type, but target level is always
                // item 1. Any other targetMargin, MARGIN_LEVEL or MONTHLY_RATE, preselects item 0.
                title = (if (viewModel.savingType==SavingType.FIXED_DEPOSIT) this@SavingTrackerFragment.getString(R.string.fixedDeposit) else
                    this@SavingTrackerFragment.getString(R.string.installmentSavings))
                if(viewModel.savingType==SavingType.FIXED_DEPOSIT) {
                    items = listOf(
                        this@SavingTrackerFragment.getString(R.string.marginLevel),
                        this@SavingTrackerFragment.getString(R.string.targetLevel)
                    )
                }else{
                    items = listOf(
                        this@SavingTrackerFragment.getString(R.string.monthlyInstallments),
                        this@SavingTrackerFragment.getString(R.string.targetLevel)
                    )
                }
                selected = when(viewModel.savingType){
                    SavingType.FIXED_DEPOSIT -> {
                        when (viewModel.targetMargin) {
                            TargetMargin.TARGET_LEVEL -> {
                                1
                            }
                            else -> {
                                0
                            }
                        }
                    }
                    SavingType.INSTALLMENT_SAVING -> {
                        when (viewModel.targetMargin) {
                            TargetMargin.TARGET_LEVEL -> {
                                1
                            }
                            else -> {
                                0
                            }
                        }
                    }
                }
                itemSelectListener = TargetMarginSelector(this@SavingTrackerFragment, this@SavingTrackerFragment.viewBinding)
            }.also{
                it.show(homeSupportFragmentManager!!, it.tag)
            }
        }

        // One listener instance is shared by the inline keypad and the dialog keypad for the
        // amount field.
        val marginValueListener = LevelValueListener(this@SavingTrackerFragment, this)

        // Highlights the amount field, then uses the inline keypad if it exists. apply returns its
        // non-null receiver, so the run branch after the elvis operator executes only when
        // layoutKBRoot is null.
        textMargin.setOnClickListener {
            selectedIndex = 0
            updateBackground()
            layoutKBRoot?.apply {
                title = this@SavingTrackerFragment.viewModel.targetMarginName
                updateValue(this@SavingTrackerFragment.viewModel.level)
                setOnValueListener(marginValueListener)
                setLength(12)
            } ?: run {

                FuelKeyboardDialogFragment().apply {
                    title = this@SavingTrackerFragment.viewModel.targetMarginName
                    unit = homeViewModel.currentUnit
                    value = this@SavingTrackerFragment.viewModel.level
                    maxLength = 12
                    displayComma = false
                    setOnValueListener(marginValueListener)
                    // Tapping the unit in this dialog is given an empty handler; currency changes
                    // go through tvUnitTextMargin and the country chooser instead.
                    setOnUnitListener(object : FuelKeyboardDialogFragment.OnUnitListener {
                        override fun onClick() {
                        }
                    })
                }.also {
                    it.show(homeSupportFragmentManager!!, it.tag)
                }
            }
        }

        // Opens the country chooser; the result comes back through onEventListener.onSubmit.
        tvUnitTextMargin.setOnClickListener {
            showCurrencyPopup(this)
        }

        val rateValueListener = InterestRateValueListener(this@SavingTrackerFragment, this)


        // Rate field, index 1, limited to 5 characters with a decimal separator allowed; stored as
        // an annual percentage.
        textRate.setOnClickListener {
            selectedIndex = 1
            updateBackground()
            layoutKBRoot?.apply {
                title = this@SavingTrackerFragment.getString(R.string.interest_rate)
                updateValue(this@SavingTrackerFragment.viewModel.interestRate)
                setOnValueListener(rateValueListener)
                setLength(5)
            } ?: run {
                FuelKeyboardDialogFragment().apply {
                    title = this@SavingTrackerFragment.getString(R.string.interest_rate)
                    unit = "%"
                    value = this@SavingTrackerFragment.viewModel.interestRate
                    maxLength = 5
                    displayComma = true
                    setOnValueListener(rateValueListener)
                }.also {
                    it.show(homeSupportFragmentManager!!, it.tag)
                }
            }
        }

        val incomeValueListener = TaxRateValueListener(this@SavingTrackerFragment, this)


        // The tax-rate field uses highlight index 3, although it sits after the term, which uses
        // 2. Its keypad title is the after-tax-interest string.
        textIncome.setOnClickListener {
            selectedIndex = 3
            updateBackground()
            layoutKBRoot?.apply {
                title = this@SavingTrackerFragment.getString(R.string.interestAfterTax)
                updateValue(this@SavingTrackerFragment.viewModel.taxRate)
                setOnValueListener(incomeValueListener)
                setLength(5)
            } ?: run {
                FuelKeyboardDialogFragment().apply {
                    title = this@SavingTrackerFragment.getString(R.string.interestAfterTax)
                    unit = "%"
                    value = this@SavingTrackerFragment.viewModel.taxRate
                    maxLength = 5
                    displayComma = true
                    setOnValueListener(incomeValueListener)
                }.also {
                    it.show(homeSupportFragmentManager!!, it.tag)
                }
            }
        }

        val termValueListener = TermValueListener(this@SavingTrackerFragment, this)

        // Term field, index 2, limited to 3 characters with no decimal separator. Its number is
        // later multiplied by termMul and passed through toInt(), so it is expected to be a whole
        // number.
        textTerm.setOnClickListener {
            selectedIndex = 2
            updateBackground()
            layoutKBRoot?.apply {
                title = this@SavingTrackerFragment.getString(R.string.savingTerm)
                updateValue(this@SavingTrackerFragment.viewModel.savingTerm)
                setOnValueListener(termValueListener)
                setLength(3)
            } ?: run {
                FuelKeyboardDialogFragment().apply {
                    title = this@SavingTrackerFragment.getString(R.string.savingTerm)
                    unit = (
                        if (this@SavingTrackerFragment.viewModel.termType == TermType.MONTH) this@SavingTrackerFragment.getString(R.string.month) else this@SavingTrackerFragment.getString(
                            R.string.year
                        )
                    )
                    maxLength = 3
                    value = this@SavingTrackerFragment.viewModel.savingTerm
                    displayComma = false
                    setOnValueListener(termValueListener)
                    // In the dialog path the unit can also be switched through TermUnitListener,
                    // which receives the dialog and the binding; the inline path relies on the
                    // popup opened from tvUnitTextTerm instead.
                    setOnUnitListener(TermUnitListener(this@SavingTrackerFragment, this, this@SavingTrackerFragment.viewBinding))
                }.also {
                    it.show(homeSupportFragmentManager!!, it.tag)
                }
            }
        }

        // Opens the years/months popup offset 50 px right and 150 px up from the unit label.
        tvUnitTextTerm.setOnClickListener { view ->
            categoriesPopup?.showAsDropDown(view, 50, -150)
        }

        categoryAdapter.setOnCatListener(object : OnCatInteractListener {
            // The tapped item sets the unit: index 0 is years and 1 is months. termMul of 12
            // makes every calculation count a year term in months.
            override fun onCatClick(index: Int) {
                if (index == 0) {
                    viewModel.termType = TermType.YEAR
                    viewModel.termMul = 12
                } else {
                    viewModel.termType = TermType.MONTH
                    viewModel.termMul = 1
                }
                // The number itself is unchanged by a unit switch; only the label and termMul
                // change, and the recalculation then reinterprets the term.
                textTerm.text =
                    if (viewModel.savingTerm.isEmpty()) getString(R.string.click)
                    else viewModel.savingTerm.asDoubleFormat(3).asCurrency()
                tvUnitTextTerm.text =
                    if (viewModel.termType == TermType.MONTH) getString(R.string.month) else getString(R.string.year)
                categoriesPopup?.dismiss()
                calculateResult()
            }
        })

        // Builds a plain-text summary from the displayed field texts and the stored results; the
        // share button is shown only after a full calculation, so these texts hold numbers rather
        // than placeholders.
        buttonShare.setOnClickListener {
            val builder = StringBuilder()

            builder.append(getString(R.string.typeSavings) + " : " + viewModel.savingTypeName +"\n")
                .append(getString(R.string.interestCalculationFrequency) + " : " + viewModel.interestCalculationName + "\n")
                .append(viewModel.targetMarginName + " : " + homeViewModel.currentUnit + " " + textMargin.text +"\n")
                .append(getString(R.string.interest_rate) + " : " + textRate.text + "%\n")
                .append(getString(R.string.savingTerm) + " : " + textTerm.text + " " + (if (viewModel.termType == TermType.MONTH)getString(R.string.month) else getString(
                    R.string.year
                ))+"\n")
                .append(getString(R.string.interestIncomeTaxRate) + " : " + textIncome.text + "%\n\n")
                .append(
                    getString(R.string.interestAfterTax) + " : " + homeViewModel.currentUnit + " " +
                            viewModel.interestAfterTax.nonScientific().asDoubleFormat().asCurrency()+"\n"
                )
                .append(
                    textBalanceTitle.text.toString() + " : " + homeViewModel.currentUnit + " " +
                            getTotalValue().nonScientific().asDoubleFormat().asCurrency()
                )


            // The summary is shown in a dialog first, and ShareListener is given the builder for
            // its share action.
            showDialog(homeSupportFragmentManager!!,
                getString(R.string.saving),
                builder.toString(),
                getString(R.string.share),
                ShareListener(builder, this@SavingTrackerFragment)
            )
        }
    }

    /**
     * Country-chooser callbacks. A submit switches the app-wide currency unit, relabels the amount
     * field and recalculates, so the results pick up the new unit prefix; cancel changes nothing.
     */
    private val onEventListener = object : OnCountryEventListener {
        override fun onSubmit(entity: CountryEntity) {
            countryViewModel.selected.value = entity
            homeViewModel.currentUnit = entity.code
            viewBinding.apply {
                tvUnitTextMargin.text = homeViewModel.currentUnit.toString()
                textMargin.text =
                    if (viewModel.level.isEmpty()) getString(R.string.click) else viewModel.level.asDoubleFormat().asCurrency()
            }
            calculateResult()
        }

        override fun onCancel() {

        }
    }

    /**
     * Sets the chooser title to the current amount name and an empty filter list, then shows the
     * chooser. Adding the current time to the tag gives each shown sheet its own tag.
     */
    private fun showCurrencyPopup(viewBinding: FragmentSavingTrackerBinding) {
        countryViewModel.customTitle.value = viewModel.targetMarginName
        countryViewModel.filterList.value = listOf()
        val bottomSheet = SelectCountryDialogFragment()
        bottomSheet.show(
            requireActivity().supportFragmentManager,
            tag + System.currentTimeMillis()
        )
    }

    /**
     * Whichever premium state arrives, the subscribe button stays hidden.
     */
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
     * Returns the inputs to their starting state: fixed deposit, simple interest, margin level,
     * monthly term with termMul 1, and empty amount, rate and term. Tax is set to "0", not empty,
     * so a later calculation applies no tax without hitting the empty-tax branch.
     */
    fun resetData()=viewBinding.apply{
        viewModel.apply {
            viewModel.savingTypeName=""
            viewModel.interestCalculationName=""
            viewModel.targetMarginName=""
            viewModel.level=""
            viewModel.interestRate=""
            viewModel.savingTerm=""
            viewModel.taxRate="0"
            viewModel.savingType=SavingType.FIXED_DEPOSIT
            viewModel.interestCalculation=InterestCalculation.SIMPLE_INTEREST
            viewModel.targetMargin=TargetMargin.MARGIN_LEVEL
            viewModel.interestAfterTax=0.0
            viewModel.totalValue=0.0

            viewModel.savingTypeName=""
            viewModel.interestCalculationName=""
            viewModel.targetMarginName=""
            viewModel.level=""
            viewModel.interestRate=""
            viewModel.savingTerm=""
            viewModel.taxRate="0"
            viewModel.termType=TermType.MONTH
            viewModel.termMul = 1
            viewModel.savingType=SavingType.FIXED_DEPOSIT
            viewModel.interestCalculation=InterestCalculation.SIMPLE_INTEREST
            viewModel.targetMargin=TargetMargin.MARGIN_LEVEL
            viewModel.interestAfterTax=0.0
            viewModel.totalValue=0.0
        }

        // Puts the default display names back into the names just cleared, so initData and
        // calculateResult later find them filled.
        if (viewModel.targetMarginName.isEmpty()) {
            viewModel.targetMarginName = getString(R.string.marginLevel)
        }
        if (viewModel.savingTypeName.isEmpty()) {
            viewModel.savingTypeName = getString(R.string.fixedDeposit)
        }
        if (viewModel.interestCalculationName.isEmpty()) {
            viewModel.interestCalculationName = getString(R.string.simpleInterest)
        }


        // Display text is reset straight from resources rather than from the view model, to match
        // the defaults set above.
        textType.text = getString(R.string.fixedDeposit)
        textCalculation.text =getString(R.string.simpleInterest)
        textRate.text=getString(R.string.click)
        textMargin.text=getString(R.string.click)
        textTerm.text=getString(R.string.click)
        textIncome.text="0"
        tvUnitTextIncome.text="%"
        tvUnitTextRate.text="%"
        tvUnitTextTerm.text=getString(R.string.month)

        textMarginName.text=getString(R.string.marginLevel)
        textAfterTax.text=getString(R.string.click)
        textBalance.text=getString(R.string.click)

        buttonShare.gone()
        textAfterTax.setTextColor(requireContext().getColorFromAttr(R.attr.primary_text_color))
        textBalance.setTextColor(requireContext().getColorFromAttr(R.attr.primary_text_color))


        // Clears the value still held by the inline keypad, if the layout has one.
        layoutKBRoot?.updateValue("")
    }

    /**
     * Title of the balance row. Fixed deposit with margin level, or installment with a monthly
     * amount, gives a final balance; installment with a target gives the required monthly
     * installment; fixed deposit with a target, and any other pair, gives the required deposit.
     */
    private fun getTotalTitle(): String {
        return when {
            viewModel.savingType == SavingType.FIXED_DEPOSIT && viewModel.targetMargin == TargetMargin.MARGIN_LEVEL ||
                    viewModel.savingType == SavingType.INSTALLMENT_SAVING && viewModel.targetMargin == TargetMargin.MONTHLY_RATE -> {
                getString(R.string.finalSavingsBalance)
            }
            viewModel.savingType == SavingType.INSTALLMENT_SAVING && viewModel.targetMargin == TargetMargin.TARGET_LEVEL -> {
                getString(R.string.requiredMonthlyInstallments)
            }
            else -> {
                getString(R.string.requiredMarginLevel)
            }
        }
    }

    /**
     * Balance value matching getTotalTitle. For installments with a monthly amount it is the total
     * paid in plus interest: 100 a month for 12 months with termMul 1 gives 1200 plus
     * interestAfterTax. For target modes it is the totalValue solved in calculateResult. Otherwise
     * it is the deposit plus interest. It parses level and savingTerm, so it throws on empty
     * strings and must only run after calculateResult's empty-input check.
     */
    private fun getTotalValue(): Double {
        return when {
            viewModel.savingType == SavingType.INSTALLMENT_SAVING && viewModel.targetMargin == TargetMargin.MONTHLY_RATE -> {
                (viewModel.level.toDouble() * viewModel.savingTerm.toDouble() * viewModel.termMul) + viewModel.interestAfterTax
            }
            viewModel.savingType == SavingType.FIXED_DEPOSIT && viewModel.targetMargin == TargetMargin.TARGET_LEVEL ||
                    viewModel.savingType == SavingType.INSTALLMENT_SAVING && viewModel.targetMargin == TargetMargin.TARGET_LEVEL -> {
                viewModel.totalValue
            }
            else -> {
                viewModel.level.toDouble() + viewModel.interestAfterTax
            }
        }
    }

    /**
     * Rebuilds both results from the view model strings. Missing amount, rate or term shows
     * placeholders and hides share; a missing tax rate only means no tax. The interest branch is
     * chosen by saving type, target mode and compounding period.
     */
    fun calculateResult() {
        try {
            viewBinding.apply {
                textBalanceTitle.text = getTotalTitle()
                // taxRate is left out of this check; an empty tax rate is handled later by setting
                // the tax factor to 1.0.
                if (viewModel.level.isEmpty() || viewModel.interestRate.isEmpty() || viewModel.savingTerm.isEmpty()) {
                    textAfterTax.text = getString(R.string.click)
                    textAfterTax.setTextColor(requireContext().getColorFromAttr(R.attr.primary_text_color))
                    textBalance.text = getString(R.string.click)
                    textBalance.setTextColor(requireContext().getColorFromAttr(R.attr.primary_text_color))
                    buttonShare.gone()
                } else {
                    // Both results are accumulated with += in the loops below, so they must start
                    // from zero on each run.
                    viewModel.interestAfterTax = 0.0
                    viewModel.totalValue=0.0
                    if (viewModel.targetMarginName.isEmpty()) {
                        viewModel.targetMarginName = getString(R.string.marginLevel)
                    }
                    if (viewModel.savingTypeName.isEmpty()) {
                        viewModel.savingTypeName = getString(R.string.fixedDeposit)
                    }
                    if (viewModel.interestCalculationName.isEmpty()) {
                        viewModel.interestCalculationName = getString(R.string.simpleInterest)
                    }

                    /****************************************************
                     * Private Variable
                     * R: Rate
                     * I: Income
                     * number: Number type
                     *****************************************************/
                    val RNb = viewModel.interestRate.toDouble() / 1200
                    // Fraction of interest kept after tax: a 10% tax gives 0.9, and an empty tax
                    // string gives 1.0. RNb, above, is the monthly rate as a fraction, so 6% a
                    // year gives 6 / 1200 = 0.005.
                    val INb = if (viewModel.taxRate.isNotEmpty()) (1 - viewModel.taxRate.toDouble() / 100)
                    else 1.0
                    // Months per compounding period, with 0.0 marking simple interest; the
                    // compound branches use it both as a step size and as a multiplier of the
                    // monthly rate.
                    val divCalculation = when (viewModel.interestCalculation) {
                        InterestCalculation.SIMPLE_INTEREST -> 0.0
                        InterestCalculation.MONTHLY_GROSS -> 1.0
                        InterestCalculation.QUARTER_GROSS -> 3.0
                        InterestCalculation.HALF_YEAR_GROSS -> 6.0
                        InterestCalculation.ANNUAL_GROSS -> 12.0
                    }

                    if (viewModel.savingType == SavingType.FIXED_DEPOSIT) {
                        //part 1
                        if (viewModel.targetMargin == TargetMargin.MARGIN_LEVEL) {
                            //condition1: nco lai don |  condition2: nco lai gop
                            if (divCalculation == 0.0) {
                                // Simple interest over the term in months, less tax: 1000 at 6%
                                // for 12 months with termMul 1 and no tax gives 1000 × 0.005 × 12
                                // = 60.
                                viewModel.interestAfterTax =
                                    (viewModel.level.toDouble() * RNb * viewModel.savingTerm.toDouble() * INb) * viewModel.termMul
                            } else {
                                // Compounds every period months. The loop runs once per full
                                // period except the last. The last period, or the remaining part
                                // of one, is added after the loop on the final balance, and tax is
                                // applied to the total. For 1000 at 6% over 12 months, quarterly:
                                // 15, 15.225 and 15.4534 in the loop, then 15.6852 with lastIdx 3,
                                // about 61.36 in all.
                                var M = viewModel.level.toDouble()
                                var I = 0.0
                                val period = divCalculation.toInt()
                                for (i in (period + 1) until (viewModel.savingTerm.toInt() * viewModel.termMul + 1) step period) {
                                    I = (M * RNb) * divCalculation
                                    viewModel.interestAfterTax += I
                                    M += I
                                }
                                // Months charged after the loop. A 14-month quarterly term runs
                                // the loop for months 4, 7, 10 and 13, then adds 14 % 3 = 2
                                // months. A term that divides evenly charges one whole period
                                // here.
                                val lastIdx = if (viewModel.savingTerm.toInt() * viewModel.termMul % divCalculation != 0.0)
                                    (viewModel.savingTerm.toInt() * viewModel.termMul % divCalculation)
                                else
                                    divCalculation
                                viewModel.interestAfterTax += (M * RNb) * lastIdx
                                viewModel.interestAfterTax *= INb
                            }
                        } else {
                            //condition1: nco lai don |  condition2: nco lai gop

                            if (divCalculation == 0.0) {
                                // Solves for the deposit that reaches the target under simple
                                // interest: a target of 1060 at 6% over 12 months with no tax
                                // needs 1060 / (1 + 0.005 × 12) = 1000, and the interest is the
                                // difference, 60. With an empty tax rate both branches give the
                                // same value, because INb is then 1.
                                viewModel.totalValue = if (viewModel.taxRate.isNotEmpty())
                                    viewModel.level.toDouble() / (1 + RNb * viewModel.savingTerm.toDouble() * viewModel.termMul * INb)
                                else
                                    viewModel.level.toDouble() / (1 + RNb * viewModel.savingTerm.toDouble() * viewModel.termMul)
                                viewModel.interestAfterTax =
                                    viewModel.level.toDouble() - viewModel.totalValue
                            } else {
                                // i counts whole periods, and Rc is the rate per period: 6% with
                                // quarterly compounding gives 6 / (1200 / 3) = 0.015. For 12
                                // months that is i = 4, so a target of 1061.36 needs 1061.36 /
                                // 1.061364, about 1000.
                                val i = floor(viewModel.savingTerm.toDouble() * viewModel.termMul / divCalculation)
                                val Rc = viewModel.interestRate.toDouble() / (1200 / divCalculation)
                                viewModel.totalValue = if (viewModel.savingTerm.toInt() * viewModel.termMul % divCalculation == 0.0)
                                    viewModel.level.toDouble() / (1 + ((1 + Rc).pow(i) - 1) * INb)
                                else {
                                    // months left after the last full compounding period
                                    val a =
                                        viewModel.savingTerm.toDouble() * viewModel.termMul - divCalculation * floor(viewModel.savingTerm.toDouble() * viewModel.termMul / divCalculation)
                                    // The leftover months a earn simple interest on top of the
                                    // compounded factor. For example, 14 months quarterly gives i
                                    // = 4 and a = 2, so the factor is 1.015^4 × (1 + 0.005 × 2).
                                    viewModel.level.toDouble() / (1 + ((1 + Rc).pow(i) * (1 + RNb * a) - 1) * INb)
                                }
                                viewModel.interestAfterTax =
                                    viewModel.level.toDouble() - viewModel.totalValue
                            }
                        }
                    } else {
                        //part 2.1
                        val goalMoney = viewModel.level.toDouble()
                        if (viewModel.targetMargin == TargetMargin.MONTHLY_RATE) {
                            viewModel.interestAfterTax = 0.0
                            var I = viewModel.interestAfterTax
                            var M = 0.0
                            if (divCalculation == 0.0) {
                                // Simple interest on a balance that grows by one installment each
                                // month: 100 a month at 6% for 12 months gives 0.5 × (1 + 2 + … +
                                // 12) = 39 before tax.
                                val k = viewModel.savingTerm.toInt() * viewModel.termMul + 1
                                var mj = goalMoney
                                for (i in 1 until k) {
                                    viewModel.interestAfterTax += mj * RNb
                                    mj += goalMoney
                                }

                            } else if (divCalculation == 1.0) {
                                val k = viewModel.savingTerm.toInt() * viewModel.termMul + 1
                                for (i in 1 until k) {
                                    I += (goalMoney * divCalculation + I) * RNb
                                    viewModel.interestAfterTax += I
                                }
                            } else {
                                val k = viewModel.savingTerm.toInt() * viewModel.termMul + 1
                                for (i in 1 until k) {
                                    if (i % divCalculation.toInt() == 1 && (i > divCalculation)) {
                                        I = M * RNb
                                        M += goalMoney + I
                                        viewModel.interestAfterTax += M * RNb
                                    } else {
                                        M += goalMoney + I
                                        viewModel.interestAfterTax += M * RNb
                                    }
                                }

                            }
                            // Tax is applied once to the summed interest, not month by month.
                            viewModel.interestAfterTax *= INb
                        } else {
                            //part 2.2
                            viewModel.totalValue = PMT(
                                (RNb) * INb,
                                viewModel.savingTerm.toDouble() * viewModel.termMul,
                                0.0,
                                -(goalMoney)
                            )
                            viewModel.interestAfterTax =
                                goalMoney - viewModel.totalValue * viewModel.savingTerm.toDouble() * viewModel.termMul
                        }
                    }
                    // Both results are prefixed with the current currency code and formatted
                    // without scientific notation.
                    textAfterTax.text =
                        homeViewModel.currentUnit + " " + viewModel.interestAfterTax.nonScientific().asDoubleFormat().asCurrency()
                    textBalance.text =
                        homeViewModel.currentUnit + " " + getTotalValue().nonScientific().asDoubleFormat().asCurrency()
                    textAfterTax.setTextColor(requireContext().getColorFromAttr(R.attr.primary_text_color))
                    textBalance.setTextColor(requireContext().getColorFromAttr(R.attr.primary_text_color))
                    buttonShare.show()
                    // Logged only when every required input is present and no exception was
                    // thrown.
                    FirebaseAnalytic.getInstance().logEvent("tool_saving_tracker_success", null)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Select category
     */
    private fun setupTermUI() {
        // Inflates the popup content with no parent and binds categoryAdapter. The popup is 520 px
        // wide and focusable, so a tap outside it dismisses it.
        val layoutInflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = layoutInflater.inflate(R.layout.layout_select_category, null)
        layout.elevation = 100f
        val recyclerCategory = layout.findViewById<RecyclerView>(R.id.recyclerCategory)!!
        recyclerCategory.adapter = categoryAdapter

        // Years come first and months second, the order onCatClick relies on: index 0 sets YEAR
        // and termMul 12.
        categoryAdapter.submitList(listOf(Pair(0, getString(R.string.years)), Pair(0, getString(R.string.months))))

        categoriesPopup = PopupWindow(layout, 520, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    }


    /**
     * Runs only when the inline keypad exists. It resets all four fields to the plain background,
     * then outlines the one named by selectedIndex; -1 outlines none.
     */
    private fun updateBackground() = viewBinding.apply {
        if (layoutKBRoot != null) {
            textMargin.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ripple_on_background_rounded_16)
            textRate.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ripple_on_background_rounded_16)
            textTerm.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ripple_on_background_rounded_16)
            textIncome.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ripple_on_background_rounded_16)
            when (selectedIndex) {
                0 -> {
                    textMargin.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ripple_on_background_main_stroke_rounded_16)
                }
                1 -> {
                    textRate.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ripple_on_background_main_stroke_rounded_16)

                }
                2 -> {
                    textTerm.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ripple_on_background_main_stroke_rounded_16)
                }
                3 -> {
                    textIncome.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ripple_on_background_main_stroke_rounded_16)
                }
            }
        }
    }
}
