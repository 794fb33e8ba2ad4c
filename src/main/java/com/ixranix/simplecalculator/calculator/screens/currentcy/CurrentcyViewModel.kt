/*
 * Holds the state of a currency converter screen as state flows: the full currency list, the from
 * and to lists and selections, the typed amount, the converted result, a layout flag and an
 * input-length warning. initListCurrency loads rate data on the IO dispatcher and seeds both
 * selections. onChangeKeyboard edits the amount string one key at a time, and calculate turns that
 * string into the output using the two selected rates. swap exchanges both selections and both
 * lists together. Plain fields at the end hold country data and dialog objects for the screen.
 */
package com.ixranix.simplecalculator.calculator.screens.currentcy

import android.app.Activity
import android.text.TextWatcher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.models.entity.CaculatorEntity
import com.ixranix.simplecalculator.calculator.data.models.entity.CountryEntity
import com.ixranix.simplecalculator.calculator.data.models.entity.CurrencyEntity
import com.ixranix.simplecalculator.calculator.data.repository.MainRepository
import com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs.SelectCurrencyDialogFragment
import com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs.SelectCurrencyType
import com.ixranix.simplecalculator.calculator.screens.language.LangData
import com.ixranix.simplecalculator.calculator.screens.language.LanguageModel
import com.ixranix.simplecalculator.calculator.utils.Constant
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.convertNumberSurd
import com.ixranix.simplecalculator.calculator.utils.convertNumberSurdFMT
import com.ixranix.simplecalculator.calculator.utils.isInternetAvailable
import com.ixranix.simplecalculator.calculator.utils.readRawText
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

@HiltViewModel
class CurrentcyViewModel @Inject constructor(
    private val repository: MainRepository,
) : ViewModel() {
    var selected: CountryEntity? = null
    private val _isHorizontal = MutableStateFlow(false)
    val isHorizontal = _isHorizontal

    fun setIsHorizontal(isHorizontal: Boolean) {
        _isHorizontal.value = isHorizontal
    }


    private val _warningInput = MutableStateFlow(false)
    val warningInput = _warningInput

    /**
     * Sets the warning flag to whatever is passed. Within this class only true is passed, by
     * onChangeKeyboard when a key would push the amount past its length limit.
     */
    fun warningInput12(isHorizontal: Boolean) {
        _warningInput.value = isHorizontal
    }

    /**
     * initListCurrency seeds default selections only while this is not NONE.
     */
    var type = SelectCurrencyType.FROM
    private val _listCurrency = MutableStateFlow<List<CurrencyEntity>>(emptyList())
    val listCurrency = _listCurrency

    private fun onChangeListCurrency(value: List<CurrencyEntity>) {
        _listCurrency.value = value
    }

    var list: List<CurrencyEntity> = emptyList()
    var countryList: List<CountryEntity> = emptyList()

    private val _listFromCurrentcy = MutableStateFlow<List<CurrencyEntity>>(emptyList())
    val listFromCurrentcy = _listFromCurrentcy
    fun onChangeListFromCurrency(value: List<CurrencyEntity>) {
        _listFromCurrentcy.value = value
    }

    private val _selectFromCurrentcy = MutableStateFlow<CurrencyEntity?>(null)
    val selectFromCurrentcy = _selectFromCurrentcy
    /**
     * Becomes true only when a non-swap call selects a currency whose code differs from the
     * current one. Swaps and the initial seeding pass isSwap = true, so they leave it false.
     */
    var isChangeCurrencyValue = false
    fun onChangeFromSelectedCurrency(value: CurrencyEntity?, isSwap: Boolean = false) {
        isChangeCurrencyValue = if (isSwap) false else value?.code != selectFromCurrentcy.value?.code
        _selectFromCurrentcy.value = value
    }

    private val _listToCurrentcy = MutableStateFlow<List<CurrencyEntity>>(emptyList())
    val listToCurrentcy = _listToCurrentcy
    fun onChangeListToCurrency(value: List<CurrencyEntity>) {
        _listToCurrentcy.value = value
    }

    private val _selectToCurrentcy = MutableStateFlow<CurrencyEntity?>(null)
    val selectToCurrentcy = _selectToCurrentcy
    fun onChangeToSelectedCurrency(value: CurrencyEntity?, isSwap: Boolean = false) {
        isChangeCurrencyValue = if (isSwap) false else value?.code != selectToCurrentcy.value?.code
        _selectToCurrentcy.value = value
    }

    private val _currentcyInput = MutableStateFlow("")
    val currentcyInput = _currentcyInput
    fun onChangeCurrencyInput(value: String) {
        _currentcyInput.value = value
    }

    private val _currentcyOutput = MutableStateFlow("")
    val currentcyOutput = _currentcyOutput
    fun onChangeCurrencyOutput(value: String) {
        _currentcyOutput.value = value
    }

    var textChangedJob: Job? = null
    /**
     * Both lists and both selections are snapshotted before any setter runs, because each setter
     * overwrites a flow the other side still needs to read.
     */
    fun swap() {
        val firstList = listFromCurrentcy.value.toList()
        val firstSelected = selectFromCurrentcy.value?.copy()
        val secondList = listToCurrentcy.value.toList()
        val secondSelected = selectToCurrentcy.value?.copy()
        onChangeFromSelectedCurrency(secondSelected, true)
        onChangeToSelectedCurrency(firstSelected, true)
        onChangeListFromCurrency(secondList)
        onChangeListToCurrency(firstList)
    }


    /**
     * Reading this before the screen assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var textListener: TextWatcher
    /**
     * Decides the rate source in three steps. With no connection, the bundled raw JSON is used. A
     * remote call that times out or returns an empty object also falls back to the bundled JSON.
     * The parsed list is then published.
     */
    fun initListCurrency(context: Activity) = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            // Offline, timed out or empty responses fall back to the bundled rates
            val jsonObject = if (!context.isInternetAvailable()) {
                JSONObject(context.readRawText(R.raw.data_response))
            } else {
                val remote = try {
                    repository.getCurrency("YOUR_API_KEY", 1)
                } catch (e: SocketTimeoutException) {
                    JSONObject(context.readRawText(R.raw.data_response))
                }
                if (remote.length() == 0) {
                    JSONObject(context.readRawText(R.raw.data_response))
                } else remote
            }

            // Any exception from parsing or seeding is only printed. The list flow may already
            // hold the new currencies while the selections stay unchanged.
            try {
                val currencies = CurrencyHelper.getCurrencyList(context, jsonObject)
                onChangeListCurrency(currencies)
                if (type != SelectCurrencyType.NONE) {
                    // Both codes are null before the first load, so this check seeds both
                    // selections on first run. It also reseeds them whenever from and to have
                    // ended up on the same currency.
                    if (selectFromCurrentcy.value?.code == selectToCurrentcy.value?.code) {
                        // A saved choice from SPUtils wins. Without one, the first two list
                        // entries are used, so with fewer than two currencies currencies[1] throws
                        // into the catch below.
                        val firstCurrency = if (SPUtils.getFromCurrency(context, currencies) != null) {
                            SPUtils.getFromCurrency(context, currencies)
                        } else {
                            currencies[0]
                        }
                        val secondCurrency = if (SPUtils.getToCurrency(context, currencies) != null) {
                            SPUtils.getToCurrency(context, currencies)
                        } else {
                            currencies[1]
                        }
                        onChangeFromSelectedCurrency(firstCurrency, true)
                        onChangeToSelectedCurrency(secondCurrency, true)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun onChangeKeyboard(keyboard: CaculatorEntity) {
        // Every "." left after convertNumberSurd is removed, then each "," becomes ".". The
        // resulting string is what the keys below extend.
        val currentString = currentcyInput.value.convertNumberSurd().replace("[.]".toRegex(), "")
        val currentNumberValue = currentString.replace(",".toRegex(), ".")
        when (keyboard.code) {
            "backspace" -> {
                if (currentNumberValue.isNotEmpty()) {
                    _currentcyInput.value = currentNumberValue.substring(0, currentNumberValue.length - 1)
                }
            }
            "swap" -> {
                swap()
            }
            "delete" -> {
                if (currentNumberValue.isNotEmpty()) {
                    _currentcyInput.value = ""
                }
            }
            "00" -> {
                if (currentNumberValue.isEmpty()) return
                // The limit is 12 characters, or 13 when a "." is present, because the point
                // itself counts toward the length. For example, "123456789012" has length 12 and
                // is not below 12, so the next digit raises the warning instead of being added.
                val lengthCheck = if (currentNumberValue.indexOf(".") == -1) 12 else 13
                if (currentNumberValue.length < lengthCheck) {
                    if (currentNumberValue.isNotEmpty()) {
                        _currentcyInput.value = currentNumberValue + "00"
                    }
                } else {
                    warningInput12(true)
                }
            }
            else -> {
                // A "0" is a digit like any other, except that none follows a lone "0".
                if (keyboard.code == "0" && currentNumberValue == "0") return
                // The key counts as the decimal key only when it equals the current language's
                // decimalDetermine. A second point is ignored, and on empty input the key produces
                // "0.".
                val list =
                    listOf((LangData.currentLanguage.value as LanguageModel).decimalDetermine)
                if (list.contains(keyboard.code)) {
                    if (!currentNumberValue.contains(".")) _currentcyInput.value =
                        if (currentNumberValue.isEmpty()) "0." else "$currentNumberValue."
                } else {
                    val lengthCheck = if (currentNumberValue.indexOf(".") == -1) 12 else 13
                    if (currentNumberValue.length < lengthCheck) {
                        _currentcyInput.value = currentNumberValue + keyboard.code
                    } else {
                        warningInput12(true)
                    }
                }
            }
        }
    }

    /**
     * Nothing happens until both currencies are selected. An empty amount clears the output.
     */
    fun calculate() {
        if (selectToCurrentcy.value == null || selectFromCurrentcy.value == null) return

        if (currentcyInput.value.isEmpty()) {
            onChangeCurrencyOutput("")
            return
        }
        val currentString = currentcyInput.value.convertNumberSurd().replace("[.]".toRegex(), "")
        // Besides the separator handling used in onChangeKeyboard, this also strips U+FEFF
        // characters. A string that still fails to parse is printed and treated as 0.0.
        val value = currentString.replace(",".toRegex(), ".").replace("\uFEFF", "")

        var currentNumberValue = 0.0
        try {
            if (value.isNotEmpty()) currentNumberValue = value.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Each value goes through its decimal string so BigDecimal does not carry binary
        // floating-point noise.
        val currentcy1 = BigDecimal(currentNumberValue.toString())
        val currentcy2 = BigDecimal(selectToCurrentcy.value!!.per.toString())
        val currentcy3 = BigDecimal(selectFromCurrentcy.value!!.per.toString())
        // The rate is to.per divided by from.per at 50 decimal places. For example, an input of 3
        // with from.per 2 and to.per 1 gives a rate of 0.5, an amount of 1.5 and the output "1.5".
        val per = currentcy2.divide(currentcy3, 50, RoundingMode.HALF_UP)
        val amount = currentcy1.multiply(per).toDouble()
        // Truncates toward negative infinity at 8 decimal places, so 0.123456789 becomes
        // 0.12345678. Going through BigDecimal then turns forms such as "1.0E-5" into "0.00001"
        // and drops trailing zeros.
        val result =
            (floor(amount * 100000000).div(100000000)).toString().toBigDecimal()
                .stripTrailingZeros().toPlainString()
        onChangeCurrencyOutput(result.convertNumberSurdFMT())
    }

    val listCountry = Constant.LIST_COUNTRY
    var filterList: List<CountryEntity> = emptyList()
    var customTitle = ""
    /**
     * A single dialog instance is created along with the ViewModel and kept for its lifetime.
     */
    var currencyDialogFragment = SelectCurrencyDialogFragment()
    var onEventListener: SelectCurrencyDialogFragment.OnEventListener? = null
}
