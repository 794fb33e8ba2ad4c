/*
 * Holds the state of a unit conversion screen as state flows: the full unit list, the from and to
 * lists and selections, the typed input and the converted output. initListUnit loads the units on
 * the IO dispatcher and picks default from and to units from saved preferences, or falls back to
 * kg and lb. onChangeKeyboard edits the input string one key at a time, and swap exchanges both
 * the selections and the lists. calculate multiplies the input by the ratio from standardized, so
 * it needs both selections set first and otherwise leaves the output as it is.
 */
package com.ixranix.simplecalculator.calculator.screens.unit

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixranix.simplecalculator.calculator.data.models.entity.CaculatorEntity
import com.ixranix.simplecalculator.calculator.data.models.entity.UnitEntity
import com.ixranix.simplecalculator.calculator.data.repository.MainRepository
import com.ixranix.simplecalculator.calculator.screens.language.LangData
import com.ixranix.simplecalculator.calculator.screens.language.LanguageModel
import com.ixranix.simplecalculator.calculator.screens.unit.dialogs.OnEventListener
import com.ixranix.simplecalculator.calculator.screens.unit.dialogs.SelectUnitType
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.convertNumberSurd
import com.ixranix.simplecalculator.calculator.utils.isInteger
import com.ixranix.simplecalculator.calculator.utils.removeZero
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlin.math.log10
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class UnitViewModel @Inject constructor(
    private val repository: MainRepository
) : ViewModel() {

    var onEventListener: OnEventListener? = null

    private val _isHorizontal: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * The same MutableStateFlow instance is exposed, so a write through isHorizontal also changes
     * _isHorizontal.
     */
    val isHorizontal: MutableStateFlow<Boolean> = _isHorizontal

    fun setIsHorizontal(value: Boolean) {
        _isHorizontal.value = value
    }

    private val _warningInput: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val warningInput: MutableStateFlow<Boolean> = _warningInput

    /**
     * onChangeKeyboard only ever sets this flag to true when the length limit is reached, so the
     * screen has to reset it with false.
     */
    fun warningInput12(value: Boolean) {
        _warningInput.value = value
    }

    private val _listUnit: MutableStateFlow<List<UnitEntity>> = MutableStateFlow(emptyList())
    val listUnit: MutableStateFlow<List<UnitEntity>> get() = _listUnit
    private fun onChangeListUnit(value: List<UnitEntity>) {
        _listUnit.value = value
    }

    private val _listFromUnit: MutableStateFlow<List<UnitEntity>> = MutableStateFlow(emptyList())
    val listFromUnit: MutableStateFlow<List<UnitEntity>> get() = _listFromUnit
    fun onChangeListFromUnit(value: List<UnitEntity>) {
        _listFromUnit.value = value
    }

    private val _selectFromUnit: MutableStateFlow<UnitEntity?> = MutableStateFlow(null)
    val selectFromUnit: MutableStateFlow<UnitEntity?> get() = _selectFromUnit
    /**
     * A swap passes isSwap true, which forces isChangeValue to false even though the unit on this
     * side changes.
     */
    fun onChangeFromSelectedUnit(value: UnitEntity?, isSwap: Boolean = false) {
        // Marks a change only when the new unit differs from the current one on this side
        isChangeValue = if (!isSwap) value?.code != _selectFromUnit.value?.code else false
        _selectFromUnit.value = value
    }

    private val _listToUnit: MutableStateFlow<List<UnitEntity>> = MutableStateFlow(emptyList())
    val listToUnit: MutableStateFlow<List<UnitEntity>> get() = _listToUnit
    fun onChangeListToUnit(value: List<UnitEntity>) {
        _listToUnit.value = value
    }

    private val _selectToUnit: MutableStateFlow<UnitEntity?> = MutableStateFlow(null)
    val selectToUnit: MutableStateFlow<UnitEntity?> get() = _selectToUnit
    fun onChangeToSelectedUnit(value: UnitEntity?, isSwap: Boolean = false) {
        // Marks a change only when the new unit differs from the current one on this side
        isChangeValue = if (!isSwap) value?.code != _selectToUnit.value?.code else false
        _selectToUnit.value = value
    }

    private val _UnitInput: MutableStateFlow<String> = MutableStateFlow("")
    val unitInput: MutableStateFlow<String> get() = _UnitInput
    fun onChangeUnitInput(value: String) {
        _UnitInput.value = value
    }

    private val _UnitOutput: MutableStateFlow<String> = MutableStateFlow("")
    val unitOutput: MutableStateFlow<String> get() = _UnitOutput
    fun onChangeUnitOutput(value: String) {
        _UnitOutput.value = value
    }

    /**
     * Both selections and lists are read before anything is written, because after
     * onChangeFromSelectedUnit the old from-unit can no longer be read from the flow. isSwap is
     * true, so isChangeValue ends up false.
     */
    fun swap() {
        val tempFromListCopy: List<UnitEntity> = listFromUnit.value.toList()
        var tempSelectFrom = selectFromUnit.value
        tempSelectFrom = tempSelectFrom?.copy()
        val tempToListCopy: List<UnitEntity> = listToUnit.value.toList()
        var tempSelectTo = selectToUnit.value
        onChangeFromSelectedUnit(tempSelectTo?.copy(), true)
        onChangeToSelectedUnit(tempSelectFrom, true)
        onChangeListFromUnit(tempToListCopy)
        onChangeListToUnit(tempFromListCopy)
    }

    /**
     * The defaults are chosen only when both selections have the same code, and that includes both
     * being null before the first load. A saved unit wins over the built-in choice. If kg or lb is
     * not in the list, filter(...)[0] throws, and the exception is caught and printed, so the
     * selections stay unset.
     */
    fun initListUnit(context: Activity): Job = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            try {
                val unitList = UnitHelper.getUnitList(context)
                onChangeListUnit(unitList)

                if (selectFromUnit.value?.code == selectToUnit.value?.code) {
                    val fromUnit =
                        if (SPUtils.getFromUnit(context) != null) SPUtils.getFromUnit(context) else {
                            (unitList.filter {
                                it.group == 1 && it.code == "kg"
                            })[0]
                        }

                    // With no saved to-unit, a from-unit in group 1 gives lb. A from-unit in
                    // another group gives the first other unit in its group, and a group with only
                    // one unit falls back to lb in group 1. For example, from kg gives lb.
                    val toUnit =
                        if (SPUtils.getToUnit(context) != null) SPUtils.getToUnit(context) else {
                            val temp = unitList.filter {
                                it.group == fromUnit?.group && it.code != fromUnit?.code
                            }
                            if (temp.isNotEmpty()) {
                                unitList.filter {
                                    if (it.group == 1 && fromUnit?.group == 1) it.code == "lb" else fromUnit?.group == it.group && it.code != fromUnit?.code
                                }[0]
                            } else (unitList.filter {
                                it.group == 1 && it.code == "lb"
                            })[0]
                        }

                    onChangeFromSelectedUnit(fromUnit, true)
                    onChangeToSelectedUnit(toUnit, true)
                }
            } catch (exception: Exception) {
                print(exception.printStackTrace())
            }

            // This runs after the try/catch, so isFirst is cleared even when loading fails.
            isFirst = false
        }
    }

    fun onHandleCalculatorUnit(
        keyboard: CaculatorEntity,
        input: String = "",
        fromUnit: UnitEntity?,
        toUnit: UnitEntity?
    ) {
    }

    /**
     * It starts true and is cleared only by initListUnit.
     */
    var isFirst = true
    fun onChangeKeyboard(keyboard: CaculatorEntity) {
        val code = keyboard.code
        // Every key starts from a normalized copy of the input: the convertNumberSurd result with
        // every "." removed and each "," turned into ".". The edited value is written back in that
        // form.
        var newInput = _UnitInput.value
            .convertNumberSurd()
            .replace("\\.".toRegex(), "")
            .replace(",".toRegex(), ".")
        // Digits are accepted while the length is below 12 with no "." or below 13 with one, so
        // the point does not use up the digit budget.
        val countLimitInput = 13

        when (code) {
            "backspace" -> {
                // Backspace removes the last character of the normalized string, and an empty
                // input stays unchanged.
                if (newInput.isNotEmpty())
                    _UnitInput.value = newInput.substring(0, (newInput.length - 1))
            }

            "swap" -> {
                swap()
            }

            "delete" -> {
                if (newInput.isNotEmpty())
                    _UnitInput.value = ""
            }

            "00" -> {
                // "00" is ignored on empty input, so it can never add leading zeros.
                if (newInput.isEmpty()) return

                // The limit is 12 characters without a decimal point and 13 with one, so the point
                // is not counted. For example, 10 digits still accept "00", and 11 digits
                // raise the warning.
                if (newInput.length + 1 < (if (newInput.indexOf(".") == -1) countLimitInput - 1 else countLimitInput)) {
                    if (newInput.isNotEmpty())
                        _UnitInput.value = "${newInput}00"
                } else {
                    warningInput12(true)
                }
            }

            "0" -> {
                // Unlike "00", a single "0" is accepted on empty input. With 11 digits and no
                // point, 11 < 12 still appends; with 12 digits it raises the warning.
                if (newInput.length < (if (newInput.indexOf(".") == -1) countLimitInput - 1 else countLimitInput)) {
                    _UnitInput.value = "${newInput}0"
                } else {
                    warningInput12(true)
                }
            }

            in listOf((LangData.currentLanguage.value as LanguageModel).decimalDetermine) -> {
                if (!newInput.contains(".")) {
                    if (newInput.isEmpty()) _UnitInput.value = "0."
                    else _UnitInput.value = "${newInput}."
                }
            }

            else -> {
                // Any other key code is appended as is, under the same length limit as "0".
                if (newInput.length < (if (newInput.indexOf(".") == -1) countLimitInput - 1 else countLimitInput)) {
                    _UnitInput.value = "${newInput}${code}"
                } else {
                    warningInput12(true)
                }
            }
        }
    }

    fun calculate() {
        try {
            if (_UnitInput.value.isEmpty()) {
                onChangeUnitOutput("")
                return
            }

            if (selectToUnit.value == null || selectFromUnit.value == null) return

            var input = _UnitInput.value.toString()
                .convertNumberSurd()
                .replace("\\.".toRegex(), "")
                .replace(",".toRegex(), ".")
                .replace("\uFEFF", "")

            val ratio = standardized()
            // An input with a decimal point and a whole-number ratio of at least 1 is rounded to
            // the decimals it can carry. For "1.25" with ratio 3: c2 is 0, location is 2, and 3.75
            // is formatted as "3.75". With ratio 1000: c2 is 3, location is -1 and is clamped to
            // 0, and 1250.0 is formatted as "1250".
            val result: String = if (ratio >= 1) {
                if (input.indexOf(".") != -1 && ratio.isInteger()) {
                    val decimal = input.split(".")[1].length.toLong()
                    val c1 = (input.toDouble() * ratio).toString()
                    // The power of ten, or 0 when the ratio is not one, so a ratio of 3 or 12
                    // gives 0 and a ratio of 1000 gives 3.
                    var c2 = log10(ratio).toLong()
                    c2 = if (log10(ratio) != c2.toDouble()) 0 else c2
                    var location = (decimal - c2)
                    location = if (location > 0) location else 0

                    val tempResult = String.format("%.${location}f", c1.toDouble())
                    tempResult.removeZero()
                } else {
                    // Whole-number input, or a ratio that is not a whole number, is multiplied as
                    // BigDecimal. toPlainString keeps the result out of exponent notation.
                    val inp1 = input.toDouble().toBigDecimal()
                    val inp2 = ratio.toBigDecimal()
                    inp1.multiply(inp2).stripTrailingZeros().toPlainString()
                }
            } else {
                // Ratios below 1, such as 1/3.0 for ft to yd, always take the BigDecimal path,
                // with trailing zeros stripped.
                val inp1 = input.toDouble().toBigDecimal()
                val inp2 = ratio.toBigDecimal()
                inp1.multiply(inp2).stripTrailingZeros().toPlainString()
            }

            onChangeUnitOutput(result)
        } catch (exception: Exception) {
            onChangeUnitOutput("")
        }
    }

    /**
     * isChangeValue is written by the selection setters. isNotSpecial is set true by standardized,
     * and nothing here sets it back to false.
     */
    var isChangeValue = false
    var isNotSpecial = false

    /**
     * Fixed factors are returned for the yard, foot and square-mile pairs. The 3.0 and 9.0 ratios
     * are whole numbers, so calculate rounds their results in its first branch.
     */
    fun standardized(): Double {
        val tempFrom = _selectFromUnit.value?.code
        val tempTo = _selectToUnit.value?.code

        if ((tempFrom == "yd" && tempTo == "ft-us") ||
            (tempFrom == "yd" && tempTo == "ft")
        ) {
            return 3.0
        }
        if ((tempFrom == "ft-us" && tempTo == "yd") ||
            (tempFrom == "ft" && tempTo == "yd")
        ) {
            return 1 / 3.0
        }
        if ((tempFrom == "yd2" && tempTo == "ft2")) {
            return 9.0
        }
        if ((tempFrom == "ft2" && tempTo == "yd2")) {
            return 1 / 9.0
        }

        if ((tempFrom == "mi2" && tempTo == "in2")) {
            return 4014489600.0
        }
        if ((tempFrom == "in2" && tempTo == "mi2")) {
            return 1 / 4014489600.0
        }

        if ((tempFrom == "mi2" && tempTo == "yd2")) {
            return 3097600.0
        }
        if ((tempFrom == "yd2" && tempTo == "mi2")) {
            return 1 / 3097600.0
        }
        if ((tempFrom == "mi2" && tempTo == "ac")) {
            return 640.0
        }
        if ((tempFrom == "ac" && tempTo == "mi2")) {
            return 1 / 640.0
        }
        if ((tempFrom == "mi2" && tempTo == "ft2")) {
            return 27878400.0
        }
        if ((tempFrom == "ft2" && tempTo == "mi2")) {
            return 1 / 27878400.0
        }

        // This is reached only when no fixed pair matched above.
        isNotSpecial = true
        return try {
            // The ratio is to.per / from.per at 50 decimal places with HALF_UP. For example, per 1
            // to per 1000 gives 1000.0. A null to-per yields 1.0 through the elvis. A null or zero
            // from-per makes divide throw, and the catch returns 1.0.
            val inputValue: BigDecimal? = _selectFromUnit.value?.per?.let { BigDecimal(it.toString()) }
            val outputValue: BigDecimal? = _selectToUnit.value?.per?.let { BigDecimal(it.toString()) }
            (outputValue?.divide(inputValue, 50, RoundingMode.HALF_UP) ?: 1f).toDouble()
        } catch (exception: Exception) {
            1.0
        }
    }

    /**
     * type defaults to FROM. These selection-list fields and the popup flag are held for the unit
     * picker and are not read by the methods here.
     */
    var type: SelectUnitType = SelectUnitType.FROM
    var list: List<UnitEntity> = emptyList()
    var filterList: List<UnitEntity> = emptyList()
    var selected: UnitEntity? = null
    var groups: List<UnitEntity> = emptyList()

    val isShowFromPopup: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
