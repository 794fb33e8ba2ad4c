/*
 * Drives the converter screen from an activity-scoped CurrentcyViewModel. onViewCreated sets up
 * the views, passes the orientation, loads the currencies, then wires clicks and starts the
 * collectors. Keypad buttons send entities from MAP_STRING_TO_CACULATOR_ENTITY to
 * onChangeKeyboard. Each collector mirrors one flow onto the screen: new input or a new currency
 * on either side triggers calculate(). A new currency also narrows the other side's list, is saved
 * through SPUtils and refreshes the rate line.
 */
package com.ixranix.simplecalculator.calculator.screens.currentcy

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.ButtonType
import com.ixranix.simplecalculator.calculator.data.models.entity.CurrencyEntity
import com.ixranix.simplecalculator.calculator.databinding.FragmentCurrentcyBinding
import com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs.SelectCurrencyDialogFragment
import com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs.SelectCurrencyType
import com.ixranix.simplecalculator.calculator.screens.language.LangData
import com.ixranix.simplecalculator.calculator.utils.Constant.MAP_STRING_TO_CACULATOR_ENTITY
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.convertNumberSurdByLocale
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.hide
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The currency converter: an amount typed on the keypad in one currency, shown in another at the
 * rates CurrentcyViewModel loads (the rates server, else the bundled ones).
 */
@AndroidEntryPoint
class CurrentcyFragment : Hilt_CurrentcyFragment<FragmentCurrentcyBinding>() {

    /**
     * Scoped to the activity, so this state outlives the fragment's view and is shared with other
     * fragments of the activity that use activityViewModels().
     */
    private val viewModel: CurrentcyViewModel by activityViewModels()

    override fun inflateViewBinding(container: ViewGroup?, savedInstanceState: Bundle?): FragmentCurrentcyBinding {
        bannerId = getString(R.string.banner_new)
        return FragmentCurrentcyBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // onResume later forces portrait, so this records the orientation the view was created in.
        viewModel.setIsHorizontal(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        // Loads the currency list before any collector starts in observeData().
        viewModel.initListCurrency(requireActivity())
        setupEvents()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun initView() = viewBinding.run {
        header.textTitle.text = getString(R.string.currency)
        header.buttonOption.hide()
        lnKeyboard.apply {
            textTitle.gone()
            editValue.gone()
            bgEqual.gone()
            bgFunc.gone()
            buttonConvert.gone()
            bgDelete.setType(ButtonType.FUNCTION)
            bgAC.setType(ButtonType.FUNCTION)
            bgComma.setType(ButtonType.FUNCTION)
            // The comma key shows the current language's decimal separator, and that label is what
            // setKeyEvent later looks up.
            buttonComma.text = LangData.currentLanguage.value.decimalDetermine
        }
    }

    private fun setupEvents() = viewBinding.run {
        header.buttonLeft.setOnClickListener {
            onBackIfHaveReview { findNavController().popBackStack() }
        }
        lnFromCurrency.setOnClickListener { showCurrencyDialog(SelectCurrencyType.FROM) }
        lnToCurrency.setOnClickListener { showCurrencyDialog(SelectCurrencyType.TO) }
        setKeyEvent(
            lnKeyboard.button0, lnKeyboard.button1, lnKeyboard.button2, lnKeyboard.button3,
            lnKeyboard.button4, lnKeyboard.button5, lnKeyboard.button6, lnKeyboard.button7,
            lnKeyboard.button8, lnKeyboard.button9, lnKeyboard.button00, lnKeyboard.buttonComma
        )
        lnKeyboard.buttonDelete.setOnClickListener {
            // Delete and AC are sent by fixed map keys rather than by their labels.
            MAP_STRING_TO_CACULATOR_ENTITY["backspace"]?.let { viewModel.onChangeKeyboard(it) }
        }
        lnKeyboard.buttonAC.setOnClickListener {
            MAP_STRING_TO_CACULATOR_ENTITY["AC"]?.let { viewModel.onChangeKeyboard(it) }
        }
        cardSwap.setOnClickListener {
            showBanner()
            viewModel.swap()
        }
    }

    private fun setKeyEvent(vararg key: TextView) = key.forEach { button ->
        button.setOnClickListener {
            // The label is read at click time; a label with no entry in the map makes the click do
            // nothing.
            MAP_STRING_TO_CACULATOR_ENTITY[button.text]?.let { viewModel.onChangeKeyboard(it) }
        }
    }

    private fun showCurrencyDialog(type: SelectCurrencyType) {
        // type tells the dialog which side its choice applies to. The dialog is shown on the
        // activity's fragment manager, not on this fragment's child manager.
        SelectCurrencyDialogFragment().apply { this.type = type }
            .show(requireActivity().supportFragmentManager, "select_currency")
    }

    private fun observeData() {
        lifecycleScope.launchWhenStarted {
            // Collects only while the view is at least STARTED, and starts collecting again each
            // time it returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.warningInput.collect {
                    if (it) {
                        Toast.makeText(requireContext(), getString(R.string.warningInput12), Toast.LENGTH_SHORT).show()
                        // Resets the flag after the toast, so one warning shows one toast.
                        viewModel.warningInput12(false)
                    }
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.currentcyInput.collect {
                    viewBinding.editValue.setText(it.convertNumberSurdByLocale())
                    // The input is shown formatted for the locale, and then the output is
                    // recalculated from it.
                    viewModel.calculate()
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.currentcyOutput.collect {
                    viewBinding.editValue2.setText(it)
                    // Logs the success event for every non-empty output, not once per session.
                    if (it.isNotEmpty()) {
                        FirebaseAnalytic.getInstance().logEvent("tool_currency_converter_success", null)
                    }
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectFromCurrentcy.collect {
                    // isChangeCurrencyValue decides whether a currency change also shows the
                    // banner.
                    if (viewModel.isChangeCurrencyValue) showBanner()
                    // The target choices are every currency but this one.
                    viewModel.onChangeListToCurrency(viewModel.listCurrency.value.filter { c -> c.code != it?.code })
                    // A null currency leaves the label and the saved choice as they were, but the
                    // other list is still refilled.
                    it?.let { currency ->
                        viewBinding.textCurrency.text = currency.code
                        context?.let { context -> SPUtils.setFromCurrency(context, currency) }
                    }
                    // Does nothing until both sides have a currency.
                    showRate()
                    viewModel.calculate()
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectToCurrentcy.collect {
                    if (viewModel.isChangeCurrencyValue) showBanner()
                    // Mirror of the from side: the source choices leave out the chosen target, so
                    // picking EUR here removes EUR from the from list.
                    viewModel.onChangeListFromCurrency(viewModel.listCurrency.value.filter { c -> c.code != it?.code })
                    it?.let { currency ->
                        viewBinding.textCurrency2.text = currency.code
                        context?.let { context -> SPUtils.setToCurrency(context, currency) }
                    }
                    showRate()
                    viewModel.calculate()
                }
            }
        }
    }

    /**
     * For example "1 USD ≈ 0.9455 EUR".
     */
    private fun showRate() {
        // Both per values are quoted against one source currency, so the rate is to.per divided by
        // from.per.
        val from: CurrencyEntity = viewModel.selectFromCurrentcy.value ?: return
        val to: CurrencyEntity = viewModel.selectToCurrentcy.value ?: return
        // Built from toString(), so the decimal digits shown are kept rather than the double's
        // binary expansion. The quotient keeps 8 places, rounded half up, minus trailing zeros.
        // With from.per 0.9 and to.per 150, 150 / 0.9 gives 166.66666667. A from.per of 0 makes
        // divide throw ArithmeticException.
        val rate = BigDecimal(to.per.toString())
            .divide(BigDecimal(from.per.toString()), 8, RoundingMode.HALF_UP)
            .stripTrailingZeros().toPlainString()
        viewBinding.tvHorizonDescription.text = "1 ${from.code} ≈ ${rate.convertNumberSurdByLocale()} ${to.code}"
    }
}
