/*
 * A numeric keypad dialog lets a caller enter a number, shows it formatted by asCurrency, and
 * hands it back through OnValueListener. Callers set the public fields and listeners before the
 * fragment is created. onCreate copies them into the view model, but only when title is non-empty;
 * otherwise the view model's stored state is used. onViewCreated then fills the views and wires
 * the keys. Digit keys, delete and AC edit the value held in the view model. The equal key, or the
 * nested calculator dialog, turns that value into a plain dot-decimal string, calls the value
 * listener and dismisses.
 */
package com.ixranix.simplecalculator.calculator.screens.keyboard

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.ButtonType
import com.ixranix.simplecalculator.calculator.base.CustomButton
import com.ixranix.simplecalculator.calculator.databinding.FragmentFuelKeyboardBinding
import com.ixranix.simplecalculator.calculator.screens.general.CalculatorDialogFragment
import com.ixranix.simplecalculator.calculator.screens.home.homeSupportFragmentManager
import com.ixranix.simplecalculator.calculator.screens.language.LangData
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FuelKeyboardDialogFragment :
    Hilt_FuelKeyboardDialogFragment<FragmentFuelKeyboardBinding>() {

    /**
     * Holds the state the keys edit and the listeners that are called. The fragment's own fields
     * below are only inputs, copied in once by initData.
     */
    private val viewModel by viewModels<KeyboardViewModel>()

    fun getOnValueListener(): OnValueListener? = onValueListener

    /**
     * Set this before onCreate. initData copies the listener into the view model once, and later
     * calls here no longer reach the keys or the equal button.
     */
    fun setOnValueListener(onValueListener: OnValueListener?) {
        this.onValueListener = onValueListener
    }

    fun getOnUnitListener(): OnUnitListener? = onUnitListener

    fun setOnUnitListener(onUnitListener: OnUnitListener?) {
        this.onUnitListener = onUnitListener
    }

    /**
     * Receives "" for empty input. Otherwise it receives the number without thousands grouping and
     * with "." as its decimal separator.
     */
    interface OnValueListener {
        fun onValue(value: String)
    }

    /**
     * Called when the unit label is tapped. The caller can then change the label through
     * updateUnit.
     */
    interface OnUnitListener {
        fun onClick()
    }

    private var onValueListener: OnValueListener? = null
    private var onUnitListener: OnUnitListener? = null

    var value: String = ""
    var title: String = ""
    var unit: String = ""
    var unitTail: String = ""
    /**
     * Hides the unit label when false. displayComma false restricts input to integers, and
     * maxLength caps the length counted in onKeyInput.
     */
    var showUnit = true
    var displayComma = true
    var maxLength = 10

    override fun inflateViewBinding(
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentFuelKeyboardBinding {
        return FragmentFuelKeyboardBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupEvents()
        observeData()
    }

    /**
     * Updates both the fragment field and the view model. The view model's unitTail is appended so
     * the label keeps its suffix.
     */
    fun updateUnit(unit: String) {
        this.unit = unit
        viewModel.unit = unit
        viewBinding.textUnit?.text = unit + viewModel.unitTail
    }

    private fun initViews() {
        viewBinding.apply {
            // Drops a decimal separator followed by zero. With "," as separator, "12,0" becomes
            // "12".
            if (value.endsWith("${LangData.currentLanguage.value!!.decimalDetermine}0"))
                value = value.replace("${LangData.currentLanguage.value!!.decimalDetermine}0", "")

            // With a title, the caller's value replaces the view model's value. Without one, the
            // view model's value is copied back into the field.
            if (title.isEmpty()) value = viewModel.value else viewModel.value = value
            editValue.setText(viewModel.value)
            textTitle.text = viewModel.title
            // The unit beside the value; a caller with a unit listener switches units on a tap.
            textUnit?.text = viewModel.unit + viewModel.unitTail
            textUnit?.visibility = if (viewModel.showUnit) View.VISIBLE else View.GONE
            // The listener is read from the view model at tap time, not captured here.
            textUnit?.setOnClickListener { viewModel.onUnitListener?.onClick() }
            bgComma.setType(ButtonType.FUNCTION)
            buttonComma.text = LangData.currentLanguage.value!!.decimalDetermine
            bgDelete.setType(ButtonType.FUNCTION_HIGHLIGHT)
            bgAC.setType(ButtonType.FUNCTION_HIGHLIGHT)
            bgFunc.setType(ButtonType.FUNCTION_HIGHLIGHT)
            bgEqual.setType(ButtonType.HIGHLIGHT)
            setDisplayValue()
        }
    }

    /**
     * An empty title means no caller input was given, so the view model keeps whatever it already
     * holds.
     */
    private fun initData() {
        if (title.isEmpty()) {
            return
        }
        viewModel.value = value
        viewModel.title = title
        viewModel.unit = unit
        viewModel.unitTail = unitTail
        viewModel.showUnit = showUnit
        viewModel.displayComma = displayComma
        viewModel.maxLength = maxLength
        viewModel.onValueListener = onValueListener
        viewModel.onUnitListener = onUnitListener
    }

    private fun setupEvents() {
        viewBinding.apply {
            // Consumes every touch on the field, so only the on-screen keys change its text.
            editValue.setOnTouchListener { _, _ -> true }
            // The two lists are paired by index. Tapping a background appends the label text of
            // the key at the same position.
            setKeyEvent(
                listOf(
                    button0,
                    button1,
                    button2,
                    button3,
                    button4,
                    button5,
                    button6,
                    button7,
                    button8,
                    button9,
                    button00,
                    buttonComma
                ),
                listOf(
                    bg0,
                    bg1,
                    bg2,
                    bg3,
                    bg4,
                    bg5,
                    bg6,
                    bg7,
                    bg8,
                    bg9,
                    bg00,
                    bgComma
                )
            )

            bgDelete.setOnClickListener {
                onDelete()
            }
            bgAC.setOnClickListener {
                onAC()
            }
            imageClose.setOnClickListener { this@FuelKeyboardDialogFragment.dismiss() }

            // Does nothing when homeSupportFragmentManager is null. The calculator's result
            // replaces the whole value, is normalized as on the equal key, and then both dialogs
            // close.
            bgFunc.setOnClickListener {
                homeSupportFragmentManager?.let { fragmentManager ->
                    CalculatorDialogFragment().apply {
                        this.title = this@FuelKeyboardDialogFragment.title
                        onValueListener = object : FuelKeyboardDialogFragment.OnValueListener {
                            override fun onValue(value: String) {
                                viewModel.value = value
                                if (viewModel.value.isEmpty()) {
                                    viewModel.onValueListener?.onValue("")
                                } else {
                                    // Grouping is removed and the decimal separator becomes ".".
                                    // If asCurrency gives "1.234,5" with "." for thousands and ","
                                    // for decimals, the result is "1234.5".
                                    var strCurrency =
                                        viewModel.value.asCurrency()
                                            .replace(LangData.currentLanguage.value!!.thousandDetermine, "")
                                            .replace(LangData.currentLanguage.value!!.decimalDetermine, ".")
                                    // A value ending in its separator, such as "12," giving "12.",
                                    // is sent as "12".
                                    if (strCurrency.endsWith(".")) {
                                        strCurrency =
                                            strCurrency.substring(0, strCurrency.length - 1)
                                    }
                                    viewModel.onValueListener?.onValue(strCurrency)
                                }
                                this@apply.dismiss()
                                this@FuelKeyboardDialogFragment.dismiss()
                            }
                        }
                        show(fragmentManager, "popup-calculator")
                    }
                }
            }

            // Same normalization as the calculator path: grouping is stripped, the separator
            // becomes ".", and a trailing "." is dropped. Empty input sends "".
            bgEqual.setOnClickListener {
                if (viewModel.value.isEmpty()) {
                    viewModel.onValueListener?.onValue("")
                } else {
                    var strCurrency =
                        viewModel.value.asCurrency()
                            .replace(LangData.currentLanguage.value!!.thousandDetermine, "")
                            .replace(LangData.currentLanguage.value!!.decimalDetermine, ".")
                    if (strCurrency.endsWith(".")) {
                        strCurrency = strCurrency.substring(0, strCurrency.length - 1)
                    }
                    viewModel.onValueListener?.onValue(strCurrency)
                }
                dismiss()
            }
        }
    }

    /**
     * key must have at least as many entries as value, or key[index] fails on click.
     */
    private fun setKeyEvent(key: List<TextView>, value: List<CustomButton>) {
        value.forEachIndexed { index, view ->
            view?.setOnClickListener {
                onKeyInput(key[index].text.toString())
            }
        }
    }

    /**
     * Shows the raw value through asCurrency. Empty is written as "" directly rather than
     * formatted.
     */
    private fun setDisplayValue() {
        viewBinding.apply {
            if (viewModel.value.isEmpty()) {
                editValue.setText("")
                return
            }
            editValue.setText(viewModel.value.asCurrency())
        }
    }

    private fun onKeyInput(key: String) {
        var keyVal = key
        // For integer-only input, a value may not start with zero or contain a separator.
        if (!viewModel.displayComma && (keyVal == "." || keyVal == "," || ((keyVal == "0" || keyVal == "00") && viewModel.value.isEmpty()))) {
            Toast.makeText(
                requireContext(),
                getString(R.string.you_must_enter_an_integer_value),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // A first key of 0, 00 or a separator starts the value as "0" plus the language separator.
        // With ",", a first "00" yields "0,". Integer mode has already rejected these keys above.
        if ((keyVal == "0" || keyVal == "00" || keyVal == "." || keyVal == ",") && viewModel.value.isEmpty()) {
            keyVal = "0" + LangData.currentLanguage.value!!.decimalDetermine
        }

        // The length counts digits and the decimal separator but not thousands grouping. At
        // maxLength (10 by default), further keys are rejected, as is a key that would pass it.
        if (viewModel.value.asCurrency().replace(LangData.currentLanguage.value!!.thousandDetermine, "").length + keyVal.length > viewModel.maxLength) {
            Toast.makeText(requireContext(), getString(R.string.warningInputGeneral), Toast.LENGTH_SHORT).show()
            return
        }
        // A second decimal separator is ignored without a message. Any separator key has already
        // been turned into the language separator, since buttonComma shows that text.
        if (keyVal == LangData.currentLanguage.value!!.decimalDetermine && viewModel.value.contains(LangData.currentLanguage.value!!.decimalDetermine)) {
            return
        }
        // Both the field and the view model are appended, so the fragment's value follows the
        // typed input.
        value += keyVal
        viewModel.value += keyVal
        setDisplayValue()
    }

    /**
     * Removes the last character, which may be a digit or the separator, from both copies, then
     * reformats the display.
     */
    private fun onDelete() {
        if (viewModel.value.isNotEmpty()) {
            value = value.substring(0, value.length - 1)
            viewModel.value = viewModel.value.substring(0, viewModel.value.length - 1)
            setDisplayValue()
        }
    }

    /**
     * Clears both copies and writes the empty text directly instead of going through
     * setDisplayValue.
     */
    private fun onAC() {
        value = ""
        viewModel.value = ""
        viewBinding.editValue.setText(viewModel.value)
    }

    private fun observeData() {

    }
}
