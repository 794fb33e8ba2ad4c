/*
 * Drives a tip and bill-splitting screen: the user enters a bill, a head count, a tip (as an
 * amount or as a percent of the bill) and a tax (as an amount or as a VAT rate), and the screen
 * shows the total and the share per person under a chosen currency code. Each field is edited
 * through a keypad, either one inline in the layout or a FuelKeyboardDialogFragment, and each
 * entered value comes back through a listener that calls the matching setter and then
 * calculateResult. The setters keep three copies of every value in step: the fragment field, the
 * formatted text view and the activity-scoped SmartTipViewModel, from which initData rebuilds the
 * screen. The currency code comes from HomeViewModel and is changed through a country dialog that
 * answers via a listener registered on the shared SelectCountryViewModel.
 */
package com.ixranix.simplecalculator.calculator.screens.smarttip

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
import com.ixranix.simplecalculator.calculator.databinding.FragmentSmartTipBinding
import com.ixranix.simplecalculator.calculator.screens.common.CommonDialogFragment
import com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs.OnCountryEventListener
import com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs.SelectCountryDialogFragment
import com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs.SelectCountryViewModel
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.screens.home.HomeViewModel
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment
import com.ixranix.simplecalculator.calculator.screens.keyboard.KeyboardViewModel
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeActivity
import com.ixranix.simplecalculator.calculator.utils.Constant
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormat
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormatWithPrecision
import com.ixranix.simplecalculator.calculator.utils.getColorFromAttr
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show
import com.ixranix.simplecalculator.calculator.utils.showCenterDialog
import com.ixranix.simplecalculator.calculator.utils.showDialog
import com.ixranix.simplecalculator.calculator.utils.toDoubleNumber
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point, so the view models below can be supplied through Hilt; the base class is typed
 * by the view binding this fragment inflates.
 */
@AndroidEntryPoint
class SmartTipFragment : Hilt_SmartTipFragment<FragmentSmartTipBinding>() {
    /**
     * All three view models are scoped to the host activity, so their state outlives this
     * fragment's view and is shared with other screens of the same activity; vm holds the inputs,
     * switch states and results that initData restores.
     */
    private val vm: SmartTipViewModel by activityViewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()
    private val countryViewModel: SelectCountryViewModel by activityViewModels()
    /**
     * Currency code shown beside the money fields and put before both results; replaced from
     * homeViewModel.currentUnit in initData and from the country dialog in updateTextUnit.
     */
    private var selectedUnit = "USD"
    /**
     * Raw keypad strings, not formatted text; an empty string means no value and makes its view
     * show the R.string.click placeholder. peopleAmount starts at "1" so a split works before a
     * head count is entered.
     */
    internal var invoiceAmount = ""
    internal var peopleAmount = "1"
    internal var tipAmount = ""
    internal var tipPercent = ""
    internal var taxAmount = ""
    internal var vatRate = ""

    /**
     * Last computed results; 0.0 stands for no result, for which the result views show the
     * placeholder instead of a number.
     */
    private var resultFinalAmount = 0.0
    private var resultAmountPerPerson = 0.0

    // Whether the tip was last entered as an amount (true) or as a percent (false)
    internal var refInputTipAmountFirst = true

    /**
     * Sets the base class's bannerId from a string resource, then inflates the binding without
     * attaching it to the container, which the fragment framework does itself.
     */
    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentSmartTipBinding {
        bannerId = getString(R.string.banner_new)
        return FragmentSmartTipBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Shared keypad state, handed to the inline keypad in initViews when the layout has one.
     */
    private val kbViewModel: KeyboardViewModel by activityViewModels()

    /**
     * Order matters: initData sets the switches before setupEvents attaches their change
     * listeners, so restoring the saved switch states fires no listener and clears no values.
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
        // Applied each time the fragment resumes, not only when it is first shown, so the screen
        // is held in portrait after returning to it.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Starting state before restoring: both switches off, the optional rows and the share button
     * hidden; initData then shows what the saved state needs. layoutKBRoot is nullable because the
     * inline keypad is present only in some layouts; when present it is bound to kbViewModel and
     * told to show its function keys.
     */
    private fun initViews() {
        viewBinding.header.textTitle.text = getString(R.string.tip)
        viewBinding.header.buttonOption.visibility = View.VISIBLE
        viewBinding.header.buttonOption.setImageResource(R.drawable.ic_delete_new)
        viewBinding.buttonShare.gone()
        viewBinding.sAddTip.isChecked=false
        viewBinding.sTipWithoutTax.isChecked=false
        viewBinding.llTipWithoutTax.gone()
        viewBinding.llRow2.gone()
        viewBinding.llRow3.gone()
        viewBinding.layoutKBRoot?.viewModel = kbViewModel
        viewBinding.layoutKBRoot?.setShowFunction(true)

    }

    /**
     * Clears the selected country so that the next creation of this screen picks it again from
     * homeViewModel.currentUnit, and removes this fragment's listener from the activity-scoped
     * view model so dialog results stop reaching a destroyed fragment.
     */
    override fun onDestroy() {
        if (countryViewModel.selected.value != null) {
            countryViewModel.selected.value = null
        }
        countryViewModel.releaseListener(onEventListener)
        super.onDestroy()
    }

    private fun initData() {
        // The listener is registered first so a country chosen in the dialog reaches onSubmit
        // below; a default is set only when nothing is selected, matched by code in
        // Constant.LIST_COUNTRY, and stays null if no entry matches.
        countryViewModel.onEventListener.value = onEventListener

        if (countryViewModel.selected.value == null) {
            countryViewModel.selected.value = Constant.LIST_COUNTRY.find {
                it.code == homeViewModel.currentUnit
            }
        }

        // Switches are restored while no change listeners are attached. When tip is off, only the
        // view of the tax switch is cleared; vm.tipWithoutTax keeps its stored value because no
        // listener runs. Row 2 follows the tip switch and row 3 the tax switch.
        viewBinding.sAddTip.isChecked=vm.addTip
        viewBinding.sTipWithoutTax.isChecked=vm.tipWithoutTax
        if(viewBinding.sAddTip.isChecked){
            viewBinding.llTipWithoutTax.show()
            viewBinding.llRow2.show()
        }else{
            viewBinding.sTipWithoutTax.isChecked=false
            viewBinding.llTipWithoutTax.gone()
            viewBinding.llRow2.gone()
            viewBinding.llRow3.gone()
        }
        if(viewBinding.sTipWithoutTax.isChecked){
            viewBinding.llRow3.show()
        }else{
            viewBinding.llRow3.gone()
        }

        // Inputs are copied from the view model and pushed through the setters, which format them
        // and write the same value back to vm; an empty stored head count becomes "1".
        selectedUnit = homeViewModel.currentUnit
        invoiceAmount = vm.invoiceAmount
        peopleAmount = vm.peopleAmount.ifEmpty { "1" }
        tipAmount = vm.tipAmount
        tipPercent = vm.tipPercent
        taxAmount = vm.taxAmount
        vatRate = vm.vatRate

        setInvoiceAmount(invoiceAmount)
        setPeopleAmount(peopleAmount)
        setTipAmount(tipAmount)
        setTipPercent(tipPercent)

        setTaxAmount(taxAmount)
        setVatRate(vatRate)

        // Results are restored as stored rather than recomputed, so the screen shows exactly the
        // last total and split.
        resultFinalAmount = vm.resultFinalAmount
        resultAmountPerPerson = vm.resultAmountPerPerson

        setResultFinalAmount(resultFinalAmount)
        setResultAmountPerPerson(resultAmountPerPerson)

        // Share is offered only when both result views hold a number, neither empty nor the
        // placeholder; a restored 0.0 result shows the placeholder and so keeps the button hidden.
        if (viewBinding.tvResultFinalAmount.text.isNotEmpty() && viewBinding.tvResultFinalAmount.text != getString(
                R.string.click
            ) && viewBinding.tvResultAmountPerPerson.text.isNotEmpty() && viewBinding.tvResultAmountPerPerson.text != getString(
                R.string.click
            )
        ) {
            viewBinding.buttonShare.show()
        } else {
            viewBinding.buttonShare.gone()
        }
    }

    /**
     * Every input setter follows one pattern: store the raw string, show the placeholder when it
     * is empty or else the value passed through asDoubleFormat and asCurrency, refresh the unit
     * label, and copy the raw string to vm so it survives the view. None of them recalculate;
     * callers call calculateResult afterwards.
     */
    private fun setInvoiceAmount(amountCurrent: String) {
        invoiceAmount = amountCurrent
        viewBinding.tvInvoiceAmount.text = invoiceAmount.let { text ->
            if (text.isEmpty()) getString(R.string.click)
            else text.asDoubleFormat().asCurrency()
        }
        viewBinding.tvUnitInvoiceAmount.text = selectedUnit
        vm.invoiceAmount = invoiceAmount
    }

    /**
     * The head count goes through the same formatting as money values and has no unit label.
     */
    private fun setPeopleAmount(amountCurrent: String) {
        peopleAmount = amountCurrent
        viewBinding.tvPeopleAmount.text = peopleAmount.let {
            if (it.isEmpty()) getString(R.string.click)
            else it.asDoubleFormat().asCurrency()
        }
        vm.peopleAmount = peopleAmount
    }

    private fun setTipAmount(amountCurrent: String) {
        tipAmount = amountCurrent
        viewBinding.tvTipAmount.text = tipAmount.let {
            if (it.isEmpty()) getString(R.string.click)
            else it.asDoubleFormat().asCurrency()
        }
        viewBinding.tvUnitTipAmount.text = selectedUnit
        vm.tipAmount = tipAmount
    }

    /**
     * Percent fields carry a fixed "%" label instead of the currency code, and keep it when the
     * currency changes because updateTextUnit does not touch them.
     */
    private fun setTipPercent(amountCurrent: String) {
        tipPercent = amountCurrent
        viewBinding.tvTipPercent.text = tipPercent.let {
            if (it.isEmpty()) getString(R.string.click)
            else it.asDoubleFormat().asCurrency()
        }
        viewBinding.tvUnitTipPercent.text = "%"
        vm.tipPercent = tipPercent
    }

    private fun setTaxAmount(amountCurrent: String) {
        taxAmount = amountCurrent
        viewBinding.tvTaxAmount.text = taxAmount.let {
            if (it.isEmpty()) getString(R.string.click)
            else it.asDoubleFormat().asCurrency()
        }
        viewBinding.tvUnitTaxAmount.text = selectedUnit
        vm.taxAmount = taxAmount
    }

    private fun setVatRate(amountCurrent: String) {
        vatRate = amountCurrent
        viewBinding.tvVatRate.text = vatRate.let {
            if (it.isEmpty()) getString(R.string.click)
            else it.asDoubleFormat().asCurrency()
        }
        viewBinding.tvUnitVatRate.text = "%"
        vm.vatRate = vatRate
    }

    /**
     * Result setters put the currency code and a space before the value formatted with precision
     * 2. Exactly 0.0 shows the placeholder, so a total that really is zero is displayed the same
     * as no result.
     */
    private fun setResultFinalAmount(amountCurrent: Double) {
        resultFinalAmount = amountCurrent
        viewBinding.tvResultFinalAmount.text = resultFinalAmount.let {
            if (it == 0.0) getString(R.string.click)
            else selectedUnit + " " + it.toString().asDoubleFormatWithPrecision(2).asCurrency()
        }
        viewBinding.tvResultFinalAmount.setTextColor(
            if (resultFinalAmount == 0.0) viewBinding.tvResultFinalAmount.context.getColorFromAttr(
                R.attr.primary_text_color
            )
            else viewBinding.tvResultFinalAmount.context.getColorFromAttr(R.attr.primary_text_color)
        )
        vm.resultFinalAmount = resultFinalAmount
    }

    private fun setResultAmountPerPerson(amountCurrent: Double) {
        resultAmountPerPerson = amountCurrent
        viewBinding.tvResultAmountPerPerson.text = resultAmountPerPerson.let {
            if (it == 0.0) getString(R.string.click)
            else selectedUnit + " " + it.toString().asDoubleFormatWithPrecision(2).asCurrency()
        }
        viewBinding.tvResultAmountPerPerson.setTextColor(
            if (resultAmountPerPerson == 0.0) viewBinding.tvResultAmountPerPerson.context.getColorFromAttr(
                R.attr.primary_text_color
            )
            else viewBinding.tvResultAmountPerPerson.context.getColorFromAttr(R.attr.primary_text_color)
        )
        vm.resultAmountPerPerson = resultAmountPerPerson
    }

    /**
     * Wires every control. Each input field follows the same flow: build a value listener that
     * calls the setter and then calculateResult, record the field in selectedIndex for
     * highlighting, then either reconfigure the inline keypad or, when the layout has none, open a
     * keypad dialog with the same value, title and length limit.
     */
    private fun setupEvents() {
        viewBinding.header.buttonLeft.setOnClickListener {
            // Popping the back stack is handed to the base's onBackIfHaveReview as a callback
            // instead of being run directly.
            onBackIfHaveReview {
                findNavController().popBackStack()
            }
        }
        viewBinding.header.btnSub.gone()
        viewBinding.header.btnSub.setOnClickListener {
            startActivity(Intent(requireActivity(), SubscribeActivity::class.java))
        }
        // Delete all asks for confirmation first; only onSubmit resets, and cancel leaves
        // everything as it is.
        viewBinding.header.buttonOption.setOnClickListener {
            showCenterDialog(
                requireActivity().supportFragmentManager,
                getString(R.string.deleteAll),
                getString(R.string.confirmDeleteAll),
                getString(R.string.ok),
                object : CommonDialogFragment.OnEventListener {
                    override fun onSubmit() {
                        resetData()
                    }

                    override fun onCancel() {}
                }
            )

        }
        // The text is built from the fields at click time: bill, tip, total and tax with the
        // currency code, the per-person share with precision 2, and the VAT rate followed by a
        // percent sign. It is shown in a dialog and sent as plain text through the system chooser
        // only when the user taps share there.
        viewBinding.buttonShare.setOnClickListener {
            val cmt =
                "${getString(R.string.billMoney)} : $selectedUnit ${invoiceAmount.asDoubleFormat().asCurrency()}" + "\n" +
                        "${getString(R.string.tipMoney)} : $selectedUnit ${tipAmount.asDoubleFormat().asCurrency()}" + "\n" +
                        "${getString(R.string.finalMoney)} : $selectedUnit ${resultFinalAmount.toString().asDoubleFormat().asCurrency()}" + "\n" + "${
                            getString(
                                R.string.moneyPerPeople
                            )
                        } : $selectedUnit ${
                            resultAmountPerPerson.toString().asDoubleFormatWithPrecision(2).asCurrency()
                        }" + "\n" + "${getString(R.string.taxMoney)} : $selectedUnit ${taxAmount.asDoubleFormat().asCurrency()}" + "\n" + "${
                            getString(
                                R.string.VAT
                            )
                        } : $vatRate%"
            showDialog(
                requireActivity().supportFragmentManager,
                getString(R.string.tip),
                cmt,
                getString(R.string.share),

                object : CommonDialogFragment.OnEventListener {
                    override fun onSubmit() {
                        val shareIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, cmt)
                        }
                        startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
                    }

                    override fun onCancel() {}
                }
            )


        }
        // Turning tip off also unchecks the tax switch, which runs that switch's own listener (tax
        // and VAT cleared, then a recalculation) if it was on; after that the tip and tax values
        // are cleared and the result is recalculated without them. Turning it on only reveals the
        // rows; no value changes until one is entered. vm.addTip keeps the state for initData.
        viewBinding.sAddTip.setOnCheckedChangeListener { button, isChecked ->
            viewBinding.sAddTip.isChecked=isChecked
            vm.addTip= isChecked
            if(viewBinding.sAddTip.isChecked){
                viewBinding.llTipWithoutTax.show()
                viewBinding.llRow2.show()
            }else{
                viewBinding.sTipWithoutTax.isChecked=false
                viewBinding.llTipWithoutTax.gone()
                viewBinding.llRow2.gone()
                viewBinding.llRow3.gone()
                setTipAmount("")
                setTipPercent("")
                setTaxAmount("")
                setVatRate("")
                calculateResult()
            }
        }
        // Turning tax off clears both the tax amount and the VAT rate, so calculateResult no
        // longer adds any tax to the total; turning it on only shows row 3.
        viewBinding.sTipWithoutTax.setOnCheckedChangeListener { button, isChecked ->
            viewBinding.sTipWithoutTax.isChecked=isChecked
            vm.tipWithoutTax= isChecked
            if(viewBinding.sTipWithoutTax.isChecked){
                viewBinding.llRow3.show()
            }else{
                viewBinding.llRow3.gone()
                setTaxAmount("")
                setVatRate("")
                calculateResult()
            }
        }

        // Bill entry uses index 0 and a length limit of 12 on either keypad; the dialog also shows
        // the current currency code and has displayComma on.
        viewBinding.tvInvoiceAmount.setOnClickListener {
            countryViewModel.apply {
            }
            val onEventListener = object : FuelKeyboardDialogFragment.OnValueListener {
                override fun onValue(value: String) {
                    setInvoiceAmount(value)
                    calculateResult()
                }
            }
            // selectedIndex must be set before updateBackground, which reads it to outline this
            // field.
            selectedIndex = 0
            updateBackground()

            // The one inline keypad serves every field, so its title, value, length and listener
            // are replaced on each tap; values typed afterwards go to the field tapped last.
            if(viewBinding.layoutKBRoot!=null){
                viewBinding.layoutKBRoot?.title = getString(R.string.billMoney)
                viewBinding.layoutKBRoot?.updateValue(invoiceAmount)
                viewBinding.layoutKBRoot?.setLength(12)
                viewBinding.layoutKBRoot?.setOnValueListener(onEventListener)

            }else{
                FuelKeyboardDialogFragment().apply {
                    value = invoiceAmount
                    title = this@SmartTipFragment.getString(R.string.billMoney)
                    unit = selectedUnit
                    displayComma = true
                    maxLength = 12
                    setOnValueListener(onEventListener)
                    setOnUnitListener(object : FuelKeyboardDialogFragment.OnUnitListener {
                        override fun onClick() {}
                    })
                }.also { it.show(requireActivity().supportFragmentManager, it.tag) }
            }


        }
        // Each currency label opens the same country dialog with a field-specific title and an
        // empty filterList; the current time is appended to the tag so each opening gets a
        // distinct tag. The chosen country comes back through onEventListener and changes the unit
        // of all money fields, not only this one.
        viewBinding.tvUnitInvoiceAmount.setOnClickListener {
            countryViewModel.apply {
                customTitle.value= getString(R.string.billMoney)
                filterList.value= listOf()

                SelectCountryDialogFragment().show(
                    requireActivity().supportFragmentManager, this@SmartTipFragment.tag.plus(
                        System.currentTimeMillis()
                    )
                )
            }

        }
        // Head count uses index 1 and a limit of 5, with no unit and displayComma off in the
        // dialog. An empty entry leaves peopleAmount empty, which calculateResult treats like a
        // missing bill.
        viewBinding.tvPeopleAmount.setOnClickListener {
            val onEventListener = object : FuelKeyboardDialogFragment.OnValueListener {
                override fun onValue(value: String) {
                    setPeopleAmount(value)
                    calculateResult()
                }
            }

            selectedIndex = 1
            updateBackground()

            if(viewBinding.layoutKBRoot!=null){
                viewBinding.layoutKBRoot?.title = getString(R.string.numPeople)
                viewBinding.layoutKBRoot?.updateValue(peopleAmount)
                viewBinding.layoutKBRoot?.setLength(5)
                viewBinding.layoutKBRoot?.setOnValueListener(onEventListener)
            }else{
                FuelKeyboardDialogFragment().apply {
                    value = peopleAmount
                    title = this@SmartTipFragment.getString(R.string.numPeople)
                    showUnit = false
                    displayComma = false
                    maxLength = 5
                    setOnValueListener(onEventListener)
                }
                    .also { it.show(requireActivity().supportFragmentManager, it.tag) }
            }
        }
        // Direct tip entry sets refInputTipAmountFirst to true and leaves the stored tipPercent as
        // it was.
        viewBinding.tvTipAmount.setOnClickListener {
            countryViewModel.apply {
            }
            val onEventListener = object : FuelKeyboardDialogFragment.OnValueListener {
                override fun onValue(value: String) {
                    refInputTipAmountFirst = true
                    setTipAmount(value)
                    calculateResult()
                }
            }
            selectedIndex = 2
            updateBackground()

            if(viewBinding.layoutKBRoot!=null){
                viewBinding.layoutKBRoot?.title = getString(R.string.tip)
                viewBinding.layoutKBRoot?.updateValue(tipAmount)
                viewBinding.layoutKBRoot?.setLength(12)
                viewBinding.layoutKBRoot?.setOnValueListener(onEventListener)

            }else{
                FuelKeyboardDialogFragment().apply {
                    value = tipAmount
                    title = this@SmartTipFragment.getString(R.string.tip)
                    unit = selectedUnit
                    displayComma = true
                    maxLength = 12
                    setOnValueListener(onEventListener)
                    setOnUnitListener(object : FuelKeyboardDialogFragment.OnUnitListener {
                        override fun onClick() {}
                    })
                }
                    .also { it.show(requireActivity().supportFragmentManager, it.tag) }
            }
        }
        viewBinding.tvUnitTipAmount.setOnClickListener {
            countryViewModel.apply {
                customTitle.value= getString(R.string.tipMoney)
                filterList.value= listOf()

                SelectCountryDialogFragment().show(
                    requireActivity().supportFragmentManager, this@SmartTipFragment.tag.plus(
                        System.currentTimeMillis()
                    )
                )
            }
        }

        // The tip amount is derived when the percent is entered: bill 80 and 15 gives 80 × 15 /
        // 100 = 12.0, stored as the string "12.0". It is not derived again when the bill changes
        // later, since calculateResult reads the stored amount; an empty bill or percent clears
        // the amount.
        viewBinding.llTipPercent.setOnClickListener {
            val onEventListener = object : FuelKeyboardDialogFragment.OnValueListener {
                override fun onValue(value: String) {
                    refInputTipAmountFirst = false
                    setTipPercent(value)
                    // Derive the tip amount from the bill and the entered percent
                    setTipAmount(
                        if (invoiceAmount.isEmpty() || value.isEmpty()) ""
                        else (invoiceAmount.toDoubleNumber() * value.toDoubleNumber() / 100).toString()
                    )
                    calculateResult()
                }
            }
            selectedIndex = 3
            updateBackground()
            if(viewBinding.layoutKBRoot!=null){
                viewBinding.layoutKBRoot?.title = getString(R.string.tipPercent)
                viewBinding.layoutKBRoot?.updateValue(tipPercent)
                viewBinding.layoutKBRoot?.setLength(5)
                viewBinding.layoutKBRoot?.setOnValueListener(onEventListener)

            }else{
                FuelKeyboardDialogFragment().apply {
                    value = tipPercent
                    title = this@SmartTipFragment.getString(R.string.tipPercent)
                    unit = "%"
                    displayComma = true
                    maxLength = 5
                    setOnValueListener(onEventListener)
                }
                    .also { it.show(requireActivity().supportFragmentManager, it.tag) }
            }
        }
        // Tax amount entry uses index 4 and a limit of 12; like the tip amount, it leaves the VAT
        // rate as it was.
        viewBinding.tvTaxAmount.setOnClickListener {
            countryViewModel.apply {
            }
            val onEventListener = object : FuelKeyboardDialogFragment.OnValueListener {
                override fun onValue(value: String) {
                    setTaxAmount(value)
                    calculateResult()
                }
            }
            selectedIndex = 4
            updateBackground()
            if(viewBinding.layoutKBRoot!=null){
                viewBinding.layoutKBRoot?.title = getString(R.string.taxMoney)
                viewBinding.layoutKBRoot?.updateValue(taxAmount)
                viewBinding.layoutKBRoot?.setLength(12)
                viewBinding.layoutKBRoot?.setOnValueListener(onEventListener)

            }else{
                FuelKeyboardDialogFragment().apply {
                    value = taxAmount
                    title = this@SmartTipFragment.getString(R.string.taxMoney)
                    unit = selectedUnit
                    displayComma = true
                    maxLength = 12
                    setOnValueListener(onEventListener)
                    setOnUnitListener(object : FuelKeyboardDialogFragment.OnUnitListener {
                        override fun onClick() {}
                    })
                }
                    .also { it.show(requireActivity().supportFragmentManager, it.tag) }
            }
        }
        viewBinding.tvUnitTaxAmount.setOnClickListener {
            countryViewModel.apply {
                customTitle.value= getString(R.string.taxMoney)
                filterList.value= listOf()

                SelectCountryDialogFragment().show(
                    requireActivity().supportFragmentManager, this@SmartTipFragment.tag.plus(
                        System.currentTimeMillis()
                    )
                )
            }
        }

        // VAT entry works like tip percent: bill 200 at a rate of 10 gives 200 × 10 / 100 = 20.0
        // as the tax amount, derived again only when the rate is entered again.
        viewBinding.llVatRate.setOnClickListener {
            val onEventListener = object : FuelKeyboardDialogFragment.OnValueListener {
                override fun onValue(value: String) {
                    setVatRate(value)
                    // Derive the tax amount from the bill and the entered VAT rate
                    setTaxAmount(
                        if (invoiceAmount.isEmpty() || value.isEmpty()) ""
                        else (invoiceAmount.toDoubleNumber() * value.toDoubleNumber() / 100).toString()
                    )
                    calculateResult()
                }
            }
            selectedIndex = 5
            updateBackground()
            if(viewBinding.layoutKBRoot!=null){
                viewBinding.layoutKBRoot?.title = getString(R.string.VAT)
                viewBinding.layoutKBRoot?.updateValue(vatRate)
                viewBinding.layoutKBRoot?.setLength(5)
                viewBinding.layoutKBRoot?.setOnValueListener(onEventListener)

            }else{
                FuelKeyboardDialogFragment().apply {
                    value = vatRate
                    title = this@SmartTipFragment.getString(R.string.VAT)
                    unit = "%"
                    displayComma = true
                    maxLength = 5
                    setOnValueListener(onEventListener)
                }
                    .also { it.show(requireActivity().supportFragmentManager, it.tag) }
            }
        }
    }

    // Returns the observing action without running it
    private fun observeData() = {
        BillingData.isPremium.observe(viewLifecycleOwner) {
        }
    }

    /**
     * Returns to the starting values: inputs cleared except a head count of "1", both results 0.0
     * so they show the placeholder, and share hidden. Switch states and vm.addTip or
     * vm.tipWithoutTax are not changed.
     */
    internal fun resetData() {
        viewBinding.buttonShare.gone()
        setInvoiceAmount("")
        setPeopleAmount("1")
        setTipAmount("")
        setTipPercent("")
        setTaxAmount("")
        setVatRate("")
        setResultFinalAmount(0.0)
        setResultAmountPerPerson(0.0)
    }


    /**
     * Computes total = bill + tip + tax, with an empty tip or tax counted as 0, then per person =
     * total / people. Example: bill 100, tip 15, tax 10 and 3 people give 125.0 and 41.666…, shown
     * with precision 2. A missing bill or head count instead writes "0" into the four tip and tax
     * fields and zeroes both results. Share is hidden first and shown again only on the computing
     * branch.
     */
    internal fun calculateResult() {
        viewBinding.buttonShare.gone()
        if (invoiceAmount.isEmpty() || peopleAmount.isEmpty()) {
            setTipAmount("0")
            setTipPercent("0")
            setTaxAmount("0")
            setVatRate("0")
            setResultFinalAmount(0.0)
            setResultAmountPerPerson(0.0)
        } else {
            viewBinding.buttonShare.show()
            val totalAmount = invoiceAmount.let { it.toDoubleNumber() }.plus(
                if (tipAmount.isEmpty()) 0.0 else tipAmount.toDoubleNumber()
            ).plus(
                if (taxAmount.isEmpty()) 0.0
                else taxAmount.toDoubleNumber()
            )
            setResultFinalAmount(totalAmount)

            // Both the total and the head count must be above zero, so people "0" gives 0.0, shown
            // as the placeholder, instead of a division by zero.
            setResultAmountPerPerson(
                if (totalAmount > 0 && peopleAmount.toDoubleNumber() > 0)
                    resultFinalAmount / peopleAmount.toDoubleNumber() else 0.0
            )
            // Logged on every completed recalculation, including those started by the switches and
            // by a currency change.
            FirebaseAnalytic.getInstance().logEvent("tool_smart_tip_success", null)


        }
    }

    /**
     * Updates only selectedUnit and the three money unit labels; the result texts keep the old
     * code until the next result setter call, which onSubmit triggers through calculateResult.
     */
    fun updateTextUnit(unit: CountryEntity) {
        selectedUnit = unit.code
        viewBinding.tvUnitInvoiceAmount.text = unit.code
        viewBinding.tvUnitTipAmount.text = unit.code
        viewBinding.tvUnitTaxAmount.text = unit.code
    }

    /**
     * Receives the dialog's choice: stores it as selected, makes it the activity-wide unit in
     * homeViewModel so initData picks it up next time, relabels and recalculates. Cancel changes
     * nothing. Registered in initData and released in onDestroy.
     */
    private val onEventListener = object : OnCountryEventListener {
        override fun onCancel() {}

        override fun onSubmit(entity: CountryEntity) {
            countryViewModel.apply {
                selected.value= entity
            }
            homeViewModel.currentUnit = entity.code
            updateTextUnit(entity)
            calculateResult()
        }
    }

    /**
     * Field to highlight: 0 bill, 1 people, 2 tip amount, 3 tip percent, 4 tax amount, 5 VAT; the
     * starting -1 matches no branch, so nothing is outlined.
     */
    private var selectedIndex: Int =-1

    /**
     * Acts only when the inline keypad exists: resets all six fields to the plain rounded
     * background, then outlines the selected one, so at most one field is highlighted at a time.
     * With the dialog keypad no field gets an outline.
     */
    private fun updateBackground() {
        if(viewBinding.layoutKBRoot!=null){
            viewBinding.tvInvoiceAmount.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ripple_on_background_rounded_16
            )

            viewBinding.tvPeopleAmount.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ripple_on_background_rounded_16
            )

            viewBinding.tvTipAmount.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ripple_on_background_rounded_16
            )

            viewBinding.tvTipPercent.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ripple_on_background_rounded_16
            )

            viewBinding.tvTaxAmount.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ripple_on_background_rounded_16
            )

            viewBinding.tvVatRate.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ripple_on_background_rounded_16
            )

            when (selectedIndex) {
                0 -> {
                    viewBinding.tvInvoiceAmount.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ripple_on_background_main_stroke_rounded_16
                    )
                }

                1 -> {
                    viewBinding.tvPeopleAmount.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ripple_on_background_main_stroke_rounded_16
                    )
                }

                2 -> {
                    viewBinding.tvTipAmount.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ripple_on_background_main_stroke_rounded_16
                    )
                }

                3 -> {
                    viewBinding.tvTipPercent.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ripple_on_background_main_stroke_rounded_16
                    )
                }
                4 -> {
                    viewBinding.tvTaxAmount.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ripple_on_background_main_stroke_rounded_16
                    )
                }
                5 -> {
                    viewBinding.tvVatRate.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ripple_on_background_main_stroke_rounded_16
                    )
                }
            }
        }
    }

}
