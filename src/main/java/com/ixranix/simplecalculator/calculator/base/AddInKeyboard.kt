/*
 * Embeds a numeric keypad in a FrameLayout and feeds its key presses into a KeyboardViewModel.
 * Digit, "00" and comma presses are checked against the empty value and the length limit, then
 * appended both to the local value and to the view model's value. setDisplayValue then strips
 * thousand separators, turns the language's decimal mark into "." and hands the result to the view
 * model's onValueListener. Delete and AC trim or clear both copies, while the function key opens a
 * CalculatorDialogFragment whose result replaces only the view model's value. The view model must
 * be assigned first, because the key, delete and AC handlers do nothing while it is null.
 */
package com.ixranix.simplecalculator.calculator.base

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.databinding.FragmentAddInKeyboardBinding
import com.ixranix.simplecalculator.calculator.screens.general.CalculatorDialogFragment
import com.ixranix.simplecalculator.calculator.screens.home.homeSupportFragmentManager
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment
import com.ixranix.simplecalculator.calculator.screens.keyboard.KeyboardViewModel
import com.ixranix.simplecalculator.calculator.screens.language.LangData
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show

class AddInKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned by initView during init, so it is set before any public method can run.
     */
    lateinit var viewBinding: FragmentAddInKeyboardBinding

    /**
     * The setters below write to it only when it is non-null, so it should be assigned before
     * updateValue, setLength or setOnValueListener, or those values stay only in the local fields.
     */
    var viewModel: KeyboardViewModel? = null

    /**
     * Local mirror of the typed text; the input checks read the view model's value instead.
     */
    var value = ""

    var maxLength = 10

    var valueListener: FuelKeyboardDialogFragment.OnValueListener? = null

    /**
     * Copied into the popup calculator's title each time the function key opens it.
     */
    var title: String = ""

    init {
        initView()
    }

    /**
     * Besides toggling the flag, this hides or shows the function and equal keys together.
     */
    fun setShowFunction(isShowFunction: Boolean) {
        viewModel?.showFunc = isShowFunction
        if (isShowFunction) {
            viewBinding.bgFunc.show()
            viewBinding.bgEqual.show()
        } else {
            viewBinding.bgFunc.gone()
            viewBinding.bgEqual.gone()
        }
    }

    /**
     * Only stores the value; it neither refreshes editValue nor notifies the listener.
     */
    fun updateValue(value: String) {
        viewModel?.value = value
        this.value = value
    }

    fun setLength(maxLength: Int) {
        viewModel?.maxLength = maxLength
        this.maxLength = maxLength
    }

    fun setOnValueListener(onValueListener: FuelKeyboardDialogFragment.OnValueListener) {
        this.valueListener = onValueListener
        viewModel?.onValueListener = onValueListener

    }

    private fun initView() {
        // Inflated with attachToRoot false and then added by hand, so the root becomes this
        // layout's only child.
        viewBinding = FragmentAddInKeyboardBinding.inflate(LayoutInflater.from(context), this, false)
        addView(viewBinding.root)
        viewBinding.textTitle.gone()
        viewBinding.editValue.gone()
        viewBinding.buttonConvert.gone()
        viewBinding.imageClose.gone()
        viewBinding.clContainer.setBackgroundColor(Color.TRANSPARENT)
        viewBinding.bgComma.setType(ButtonType.FUNCTION)
        viewBinding.bgDelete.setType(ButtonType.FUNCTION_HIGHLIGHT)
        viewBinding.bgAC.setType(ButtonType.FUNCTION_HIGHLIGHT)
        // The comma key shows the current language's decimal mark, and onKeyInput receives exactly
        // that text as its input.
        viewBinding.buttonComma.text = LangData.currentLanguage.value.decimalDetermine

        setupEvents()
    }


    private fun setupEvents() {
        setKeyEvent(
            listOf<TextView>(
                viewBinding.button0,
                viewBinding.button1,
                viewBinding.button2,
                viewBinding.button3,
                viewBinding.button4,
                viewBinding.button5,
                viewBinding.button6,
                viewBinding.button7,
                viewBinding.button8,
                viewBinding.button9,
                viewBinding.button00,
                viewBinding.buttonComma,
            ), listOf<CustomButton>(
                viewBinding.bg0,
                viewBinding.bg1,
                viewBinding.bg2,
                viewBinding.bg3,
                viewBinding.bg4,
                viewBinding.bg5,
                viewBinding.bg6,
                viewBinding.bg7,
                viewBinding.bg8,
                viewBinding.bg9,
                viewBinding.bg00,
                viewBinding.bgComma
            )
        )

        viewBinding.bgDelete.setOnClickListener {
            onDelete()
        }
        viewBinding.bgAC.setOnClickListener {
            onAC()
        }

        // The function and equal keys get their button types only here; the other three repeat
        // what initView already set.
        viewBinding.bgComma.setType(ButtonType.FUNCTION)
        viewBinding.bgDelete.setType(ButtonType.FUNCTION_HIGHLIGHT)
        viewBinding.bgAC.setType(ButtonType.FUNCTION_HIGHLIGHT)
        viewBinding.bgFunc.setType(ButtonType.FUNCTION_HIGHLIGHT)
        viewBinding.bgEqual.setType(ButtonType.HIGHLIGHT)
        viewBinding.bgFunc.setOnClickListener {
            homeSupportFragmentManager?.let {
                CalculatorDialogFragment().apply {
                    onValueListener = object : FuelKeyboardDialogFragment.OnValueListener {
                        override fun onValue(value: String) {
                            viewModel?.value = value
                            // An empty result is forwarded as "" without formatting.
                            if (viewModel?.value != null && viewModel?.value!!.isEmpty()) {
                                viewModel?.onValueListener?.onValue("")
                            } else {
                                // If asCurrency gives "1.234,5" under a language with "." for
                                // thousands and "," for decimals, this yields "1234,5" and then
                                // "1234.5".
                                var displayValue: String? = viewModel?.value?.let { data ->
                                    data.asCurrency().replace(
                                        LangData.currentLanguage.value.thousandDetermine,
                                        "",
                                        false
                                    )
                                        .replace(LangData.currentLanguage.value.decimalDetermine, ".", false)
                                }
                                // A trailing point is dropped, so "12." is sent as "12".
                                if (displayValue != null && displayValue.endsWith(".")) {
                                    displayValue = displayValue.substring(0, displayValue.length - 1)
                                }
                                displayValue?.let { viewModel?.onValueListener?.onValue(it) }
                            }
                            // The local value field is not updated from the popup, which is why it
                            // can fall behind the view model's value.
                            dismiss()
                        }
                    }
                    title = this@AddInKeyboard.title
                }.show(it, "popup-calculator")
            }
        }
    }

    /**
     * Labels and buttons are paired by index, so both lists must be in the same order; a label
     * list shorter than the button list would throw on click.
     */
    private fun setKeyEvent(key: List<TextView>, value: List<CustomButton>) {
        for ((index, item) in value.withIndex()) {
            item?.setOnClickListener {
                onKeyInput(key[index].text.toString())
            }
        }
    }

    private fun onKeyInput(input: String) {
        viewModel?.let { keyboard ->
            var input = input
            // Without a decimal display, a leading zero, "00" or separator is refused with a
            // toast.
            if (!keyboard.displayComma && (input == "." || input == "," || input == "0" || input == "00")) {
                if (keyboard.value.length == 0) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.you_must_enter_an_integer_value),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    return
                }
            }
            // With a decimal display, starting with zero or a separator yields "0" plus the
            // decimal mark, so pressing "00" on an empty value appends "0," under a "," language.
            if (input == "0" || input == "00" || input == "." || input == ",") {
                if (keyboard.value.length == 0) {
                    input = "0" + LangData.currentLanguage.value.decimalDetermine
                }
            }

            // Only the formatted characters without thousand separators count, so with maxLength
            // 10 a nine-character value rejects "00" but accepts "5".
            val length: Int =
                keyboard.value.asCurrency().replace(LangData.currentLanguage.value.thousandDetermine, "", false).length
            if (length + input.length > keyboard.maxLength) {
                Toast.makeText(
                    context,
                    context.getString(R.string.warningInputGeneral),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // A second decimal mark is ignored silently, with no toast.
                if (input == LangData.currentLanguage.value.decimalDetermine) {
                    if (keyboard.value.contains(LangData.currentLanguage.value.decimalDetermine)) {
                        return
                    }
                }
                // Both copies must stay in step, or onDelete's trimming of the local value drifts
                // further.
                value += input
                keyboard.value += input
                setDisplayValue()
            }
        }
    }

    private fun setDisplayValue() {
        viewModel?.let { keyboard ->
            if (!keyboard.value.isNullOrEmpty()) {
                // The field shows the formatted value even though initView hides it.
                viewBinding.editValue.setText(keyboard.value.let { it.asCurrency() })
                if (keyboard.value.isEmpty()) {
                    Log.e("sdasdasdasd", "")
                    keyboard.onValueListener?.onValue("")
                } else {
                    // Same normalization as the popup result: separators removed, decimal mark
                    // turned into ".", and a trailing point dropped below.
                    var displayValue: String? = keyboard.value.let { data ->
                        data.asCurrency().replace(
                            LangData.currentLanguage.value.thousandDetermine,
                            "",
                            false
                        )
                            .replace(LangData.currentLanguage.value.decimalDetermine, ".", false)
                    }
                    if (displayValue!!.endsWith(".")) {
                        displayValue = displayValue.substring(0, displayValue.length - 1)
                    }
                    Log.e("sdasdasdasd", displayValue)
                    keyboard.onValueListener?.onValue(displayValue)
                }
            } else {
                // A null or empty value clears the field and sends "" to the listener.
                viewBinding.editValue.setText("")
                keyboard.onValueListener?.onValue("")
            }
        }
    }

    private fun onDelete() {
        viewModel?.let { keyboard ->
            if (keyboard.value.length > 0) {
                // The local copy can be shorter than the view model's value after a popup result
                if (value.isNotEmpty()) {
                    value = value.substring(0, value.length - 1)
                }
                // Removes one character, so after an auto-inserted "0," a delete leaves "0".
                keyboard.value = keyboard.value.substring(0, keyboard.value.length - 1)
                setDisplayValue()
            }
        }
    }

    /**
     * AC clears both copies and sends "" even when the value was already empty.
     */
    private fun onAC() {
        viewModel?.let { keyboard ->
            value = ""
            keyboard.value = ""
            viewBinding.editValue.setText(keyboard.value)
            keyboard.onValueListener?.onValue(keyboard.value)
        }
    }

}
