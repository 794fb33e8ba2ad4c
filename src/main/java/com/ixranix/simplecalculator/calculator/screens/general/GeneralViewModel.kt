/*
 * Backs a calculator screen: key presses edit a list of display tokens, and evaluation turns those
 * tokens into a formula string that a recursive string evaluator reduces to a Double. onPressKey
 * is the entry point for key presses; it edits refArrTxt and publishes a copy through setArrTxt,
 * while numGroup counts brackets still open. Pressing "=" or switching DEG/RAD runs
 * calculatorWhenTyPIng, which rewrites the tokens, closes open brackets and calls calculator,
 * leaving the value in equal and a division-by-zero flag in chiaKhong. Successful results go to
 * endEqual, to lastArrTxt for undo, and to history through helper objects launched on the IO
 * dispatcher.
 */
package com.ixranix.simplecalculator.calculator.screens.general

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.text.Spanned
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.ButtonType
import com.ixranix.simplecalculator.calculator.data.models.CaculatorHistoryEntity
import com.ixranix.simplecalculator.calculator.data.models.entity.CaculatorEntity
import com.ixranix.simplecalculator.calculator.data.repository.MainRepository
import com.ixranix.simplecalculator.calculator.utils.Constant
import com.ixranix.simplecalculator.calculator.utils.doubleToStringByLocale
import com.ixranix.simplecalculator.calculator.utils.getUID
import com.ixranix.simplecalculator.calculator.utils.isInteger
import com.ixranix.simplecalculator.calculator.utils.isNumeric
import com.ixranix.simplecalculator.calculator.utils.search
import com.ixranix.simplecalculator.calculator.utils.splice
import com.ixranix.simplecalculator.calculator.utils.toDoubleWithoutComma
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import javax.inject.Inject
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acosh
import kotlin.math.asinh
import kotlin.math.atanh
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Keeps calculator state in plain mutable fields and StateFlows, the flows being what the UI
 * collects; the injected repository supplies the history stream.
 */
class GeneralViewModel @Inject constructor(internal val repository: MainRepository) : ViewModel() {

    // database
    private val _listItem = repository
        .getHistoryEntities()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), listOf())

    val listItem: StateFlow<List<CaculatorHistoryEntity>> get() = _listItem

    // logic

    private val _warningInput = MutableStateFlow("")
    val warningInput: MutableStateFlow<String> get() = _warningInput

    /**
     * onPressKey passes localized strings here for digit limits and failed evaluations; the
     * default empty string clears the warning.
     */
    fun onChangeWarningInput(value: String = "") {
        _warningInput.value = value
    }

    /**
     * When true, "=" shows the result but keeps the tokens and skips history;
     * setArrTxtWithCalculator sets it, while setArrTxt and insertItem clear it.
     */
    var isAllowCalculator = false

    /**
     * refArrTxt gets its own mutable copy for later key edits, while arrTxt publishes the list to
     * the UI. Clearing isAllowCalculator here means any later key press returns "=" to its normal
     * behaviour. The flow is set to empty first, so an empty value leaves it empty.
     */
    fun setArrTxt(value: List<String> = listOf()) {

        isAllowCalculator = false

        arrTxt.value = listOf()
        refArrTxt = value.toMutableList()


        if (value.isNotEmpty()) {

            arrTxt.value = value

        }

    }

    /**
     * Loads a prepared token list and evaluates it at once by passing onPressKey an entity built
     * for the "=" key. isAllowCalculator is set before that call, so the "=" branch shows the
     * result without clearing the tokens or writing history; an empty list is loaded but not
     * evaluated.
     */
    fun setArrTxtWithCalculator(value: List<String> = listOf(),context: Context) {


        isAllowCalculator = true

        arrTxt.value = listOf()
        refArrTxt = value.toMutableList()


        if (value.isNotEmpty()) {

            arrTxt.value = value

            // Bấm =
            onPressKey(
                CaculatorEntity(
                    16, "icon", "=", 2, "icon", "=",
                    color3 = R.attr.background_equal_color,
                    color4 = -1,
                    buttonType = ButtonType.NONE,
                    icon = R.drawable.ic_equals
                ),
                context = context
            )

        }

    }

    /**
     * Token list shown to the UI; each element is one display token such as a number, an operator,
     * a bracket or a function name.
     */
    var arrTxt = MutableStateFlow<List<String>>(listOf())
    var endEqual = MutableStateFlow("")
    /**
     * Angle mode read during evaluation, "DEG" or "RAD"; setDegRad keeps it equal to degRad.value.
     */
    var refDegRad: String
    /**
     * Working copy of the tokens that onPressKey edits in place; each editing branch ends by
     * calling setArrTxt with a copy so the UI sees the change.
     */
    var refArrTxt: MutableList<String>
    /**
     * Formatted result currently shown. A non-empty value tells onPressKey that the next operator,
     * constant or function continues from tempEqualEnd, and tells backspace to clear only the
     * result.
     */
    var refEndEqual: String
    /**
     * Raw value of the last calculatorWhenTyPIng run; NaN marks a formula that could not be
     * evaluated.
     */
    var equal = 0.0


    /**
     * Conversion factors for the current mode: in DEG deg1 is π/180 and deg2 is 180/π, in RAD both
     * are 1.0. init and setDegRad recompute them.
     */
    var deg1: Double
    var deg2: Double


    /**
     * Count of "(" tokens not yet closed. calculatorWhenTyPIng appends this many ")" before
     * evaluating, and the "()" key uses it to choose between opening and closing.
     */
    var numGroup = 0
    var numGroup1: Nothing? = null
    /**
     * Numeric copy of the last shown result. Continuation keys insert it as a plain string through
     * toBigDecimal().stripTrailingZeros().toPlainString(), so 12.0 becomes "12" and 2.50 becomes
     * "2.5".
     */
    var tempEqualEnd = 0.0
    /**
     * Set to 1 while calculatorWhenTyPIng has opened an extra "(" before a function name and has
     * not yet met the ")" that closes its argument; it is counted when the missing brackets are
     * closed.
     */
    var stateFu = 0
    /**
     * True when the last evaluation found a zero token directly after a "÷" token; "=" then warns
     * instead of showing a result.
     */
    var chiaKhong = false
    /**
     * Snapshot of the last successfully evaluated tokens and bracket count; undo restores it and a
     * DEG/RAD switch re-evaluates it.
     */
    var lastArrTxt: LastArrTxt? = null
    /**
     * Negative intermediate results of bracket groups, kept under generated keys so their minus
     * sign is not read as an operator; calculator removes an entry once it resolves the key.
     */
    var arrAm = mutableSetOf<ArrAmModel>()
    var isPressEqual = false
    var isShowPermission = false

    /**
     * When false (the popup calculator), no result is stored in history: neither "=" nor the
     * recalculation after a DEG/RAD switch.
     */
    var isSaveHistory = true

    var expression: Spanned = Html.fromHtml("", Html.FROM_HTML_MODE_LEGACY)


    /**
     * Angle mode published to the UI, starting as "DEG".
     */
    var degRad = MutableStateFlow("DEG")

    /**
     * Runs after the property initializers above it, so degRad, endEqual and arrTxt already hold
     * the starting values that the ref fields copy.
     */
    init {
        refDegRad = degRad.value


        refEndEqual = endEqual.value
        refArrTxt = arrTxt.value.toMutableList()

        deg1 = if (refDegRad == "RAD") 1.0 else PI / 180


        deg2 = if (refDegRad == "RAD") 1.0 else 180 / PI
    }

    /**
     * Changes the angle mode and, only when isCalculating is true and a result is shown,
     * re-evaluates the expression saved in lastArrTxt under the new mode. For example sin(30 gives
     * 0.5 in DEG; after switching to RAD it is recomputed as the sine of 30 radians, about -0.988,
     * stored as the new lastArrTxt, written to history when isSaveHistory is set, and shown while
     * the input is cleared.
     */
    fun setDegRad(value: String = "DEG", isCalculating: Boolean = false) {
        refDegRad = value
        degRad.value = value

        // An empty value still sets both mode strings but leaves deg1 and deg2 unchanged.
        if (value.isNotEmpty()) {
            deg1 = if (refDegRad == "RAD") 1.0 else PI / 180
            deg2 = if (refDegRad == "RAD") 1.0 else 180 / PI
        }


        if (isCalculating && endEqual.value.isNotEmpty()) {

            // The safe-call chain makes a missing snapshot or an empty token list skip the
            // re-evaluation.
            if (lastArrTxt?.arrTxt?.isNotEmpty()?.or(false) == true) {
                try {
                    refArrTxt = lastArrTxt?.arrTxt?.toMutableList()!!
                    numGroup = lastArrTxt?.numGroup ?: 0

                    // calculatorWhenTyPIng calls onChangetStateShowRD, which calls setDegRad again
                    // without isCalculating, so there is no recursion; that inner call keeps the
                    // new mode when the formula contains sin(, cos( or tan(, and resets it to DEG
                    // otherwise.
                    calculatorWhenTyPIng()

                    // A division by zero, an infinite or a NaN value skips the update: lastArrTxt,
                    // the shown result and tempEqualEnd stay as they were, although refArrTxt and
                    // numGroup already hold the snapshot.
                    if (chiaKhong == false && !equal.isInfinite() && !equal.isNaN()) {
                        val arrTxt = refArrTxt.toMutableList()
                        lastArrTxt = LastArrTxt(arrTxt = arrTxt, numGroup = numGroup)

                        if (isSaveHistory) {
                            viewModelScope.launch {
                                withContext(Dispatchers.IO) {
                                    saveHistoryInBackground(arrTxt)
                                }
                            }
                        }

                        setArrTxt(listOf())
                        numGroup = 0
                        setEndEqual(equal)
                        tempEqualEnd = equal
                    }

                } catch (e: Exception) {
                    // An exception during re-evaluation is printed and the mode change still
                    // stands.
                    e.printStackTrace()
                }
            }

        }
    }

    /**
     * Both the flow and refEndEqual are set, since key handlers read refEndEqual to know whether a
     * result is shown; the default NaN clears both, so the next key no longer continues from the
     * result.
     */
    fun setEndEqual(value: Double = Double.NaN) {
        if (value.isNaN()) {
            refEndEqual = ""
            endEqual.value = ""
        } else {
            refEndEqual = doubleToStringByLocale(value)
            endEqual.value = doubleToStringByLocale(value)
        }

    }


    var stateShowRD = MutableStateFlow(false)
    /**
     * Records whether the DEG/RAD control is shown. Showing it keeps the current mode; hiding it,
     * including the default false used by the delete key, forces "DEG" through setDegRad.
     */
    fun onChangetStateShowRD(value: Boolean = false) {

        stateShowRD.value = value

        if (value) {
            setDegRad(refDegRad)
        } else {
            setDegRad()
        }
    }

    var isExtend = MutableStateFlow(false)
    fun onChangeIsExtend() {
        isExtend.value = !isExtend.value
    }


    /**
     * Toggled by the "reverse" key in onPressKey.
     */
    var isMoreChangeInExtendKeyboard = MutableStateFlow(false)
    fun onChangeMoreChangeInExtendKeyboard() {
        isMoreChangeInExtendKeyboard.value = !isMoreChangeInExtendKeyboard.value
    }


    /**
     * Key layout list, starting from Constant.CALCULATOR_VERTICAL_EXT.
     */
    private val _listKb = MutableStateFlow(Constant.CALCULATOR_VERTICAL_EXT)
    val listKb: MutableStateFlow<List<CaculatorEntity>> get() = _listKb

    /**
     * Stores a copy of value, so later changes to the caller's list do not reach the flow; a
     * non-empty layout is emptied first.
     */
    fun setSelectListKb(value: List<CaculatorEntity>) {

        // clean

        if (_listKb.value.isNotEmpty()) {
            _listKb.value = listOf()
        }

        // append
        _listKb.value = value.toList()

    }


    /**
     * History entry currently selected; null until setCurrentHistory is called.
     */
    private val _currentHistory = MutableStateFlow<CaculatorHistoryEntity?>(null)
    val currentHistory: StateFlow<CaculatorHistoryEntity?> get() = _currentHistory

    fun setCurrentHistory(value: CaculatorHistoryEntity) {
        _currentHistory.value = value
    }

    private val _isHorizontal = MutableStateFlow(false)
    val isHorizontal: MutableStateFlow<Boolean> get() = _isHorizontal

    fun setIsHorizontal(value:Boolean) {
        _isHorizontal.value = value
    }


    val isShowFromPopup = MutableStateFlow(false)




    // arrang text

    fun onPressKey(item: CaculatorEntity,context:Context) {


        // Each key is dispatched on item.code: editing branches change refArrTxt and numGroup and
        // then call setArrTxt, "=" evaluates, and control keys handle undo, clear, backspace and
        // DEG/RAD. Any exception is caught at the end and printed.
        try {

            // code picks the branch, while name is the token text that editing branches add, so
            // the two can differ; the function branch, for example, adds name rather than code.
            val code: String = item.code
            val name: String = item.name.toString()

            // last is the final token and oL the one before it; each falls back to an empty string
            // when the list is too short, which the branches treat as the start of input.
            var last = ""
            try {
                last = "${refArrTxt[refArrTxt.size - 1]}"
            } catch (_: Exception) {
                last = ""
            }

            var oL = ""
            try {
                oL = "${refArrTxt[refArrTxt.size - 2]}"
            } catch (_: Exception) {
                oL = ""
            }


            // max is true while the final token still has room: fewer than 10 digits after a
            // decimal point, or fewer than 15 digits when it has none. For "123.4567890123" the
            // fraction has 10 digits, so max is false and further digits are refused.
            val numOfLast = last.split(".")
            val max =
                (numOfLast[if (last.indexOf(".") != -1) 1 else 0]).length < (if (last.indexOf(".") != -1) 10 else 15)

            // l2l is the last character of the last token; it decides implicit multiplication and
            // operator replacement below.
            var l2l = ""

            try {
                l2l = last[last.length - 1].toString()
            } catch (_: Exception) {
                l2l = ""
            }

            // lastNum is true only for a non-empty last token that isNumeric accepts.
            val lastNum = !(last == "" || !last.isNumeric())


            // True when the input ends with "(" followed by "-", the pair the minus key adds for a
            // negative operand after ÷, × or ^.
            val isLast2DG = last == "-" && oL == "("


            val isEnNum = listOf(
                "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "00"
            ).indexOf(code) != -1


            // A digit key pressed when max is false only shows this warning; the digit branches
            // below check max themselves and add nothing. The message differs when the last token
            // has a decimal point.
            if (!max && isEnNum) {
                onChangeWarningInput(
                    if (numOfLast.size > 1) context.getString(R.string.input_num_2)
                    else context.getString(R.string.input_num_1)
                )
            }


            if (code == "reverse") {
                onChangeMoreChangeInExtendKeyboard()
                return
            } else if (code == "=") {//---------------- Bấm =

                // An empty expression makes "=" do nothing.
                if (!refArrTxt.isEmpty()) {
                    calculatorWhenTyPIng()

                    // Checks run in this order: division by zero, then infinity, then NaN; each
                    // shows its message and returns before anything is stored.
                    if (chiaKhong) {

                        onChangeWarningInput(context.getString(R.string.toast_mes_2))

                        return

                    }else if(equal.isInfinite()) {

                        onChangeWarningInput(context.getString(R.string.toast_mes_1))

                        return
                    }else if(equal.isNaN())  {

                        onChangeWarningInput(context.getString(R.string.error_formula))

                        return
                    }

                    else{

                        // The copy keeps lastArrTxt apart from refArrTxt, which setArrTxt replaces
                        // next.
                        val arrTxt = refArrTxt.toMutableList()

                        lastArrTxt = LastArrTxt(arrTxt = arrTxt, numGroup = this.numGroup)

                        // This saves the expression and result to history (unless isSaveHistory is
                        // off) and clears the input. When isAllowCalculator is set, both are skipped.
                        if (!isAllowCalculator) {
                            if (isSaveHistory) {
                                viewModelScope.launch {
                                    withContext(Dispatchers.IO) {
                                        updateArrTxtInBackground(arrTxt)
                                    }
                                }
                            }
                            setArrTxt(listOf())
                            this.numGroup = 0
                        }

                        // The result is shown whether or not the tokens were cleared; tempEqualEnd
                        // keeps the number for keys that continue from it.
                        setEndEqual(this.equal)

                        tempEqualEnd = this.equal

                    }




                }



            }else if ((code == "more") || (code == "history")) {
                // no action for these keys
            } else if (code == "undo") {//---------------- undo
                // Undo is one step: it restores the tokens and bracket count of the last
                // evaluation and sets lastArrTxt to null, so a second undo only sets numGroup to 0
                // and leaves the tokens alone.
                val eqUd = lastArrTxt?.arrTxt?.toMutableList()
                numGroup = lastArrTxt?.numGroup ?: 0
                lastArrTxt = null
                eqUd?.toList()?.let { setArrTxt(it) }
            }
            else if (code == "DEG_RAD") {//---------------- chuyển đổi rad và đegree
                // Toggles the mode and asks setDegRad to re-evaluate the shown result, if there is
                // one.
                setDegRad(if (refDegRad == "RAD") "DEG" else "RAD",true)
            }
            else if (code == "delete") {//---------------- xóa toàn bộ
                // Clearing everything also hides the DEG/RAD control, which resets the mode to
                // DEG.
                onChangetStateShowRD()
                setArrTxt(listOf())
                setEndEqual()
                numGroup = 0
                lastArrTxt = null
            } else if (code == "backspace") {//---------------- xóa 1 ký tự
                // While a result is shown, backspace only clears it and keeps the tokens.
                if (!(refEndEqual == "")) {
                    setEndEqual()
                } else if (!refArrTxt.isEmpty()) {

                    // mdl is the removed token; last still holds the same text, captured before
                    // the removal.
                    val mdl = refArrTxt.removeAt(refArrTxt.size - 1)

                    if (last.search("/e\\+|e-/".toRegex()
                        ) == -1
                    ) {


                        // Function tokens; when "(" is erased right after one of them, the
                        // function name is erased too.
                        val arrFu = listOf(
                            "log",
                            "ln",
                            "√",
                            "abs",
                            "sin",
                            "cos",
                            "tan",
                            "sin⁻¹",
                            "cos⁻¹",
                            "tan⁻¹",
                            "sinh",
                            "cosh",
                            "tanh",
                            "sinh⁻¹",
                            "cosh⁻¹",
                            "tanh⁻¹"
                        )

                        // Example: tokens "2","×","sin","(" lose "(" above and "sin" here, leaving
                        // "2","×", and numGroup drops by one for the removed bracket.
                        if (last == "(" && arrFu.indexOf(oL) != -1) {
                            refArrTxt.removeAt(refArrTxt.size - 1)
                            numGroup = numGroup - 1
                        } else {
                            // Otherwise the removed token loses its last character and is put back
                            // if anything remains, so "123" becomes "12" and a lone "5"
                            // disappears; removing "(" lowers numGroup and removing ")" raises it.
                            this.numGroup += if (mdl == "(") -1 else if (mdl == ")") 1 else 0

                            val mdlCut = mdl.substring(0, mdl.length - 1)

                            if (mdlCut != "") refArrTxt.add(mdlCut)
                        }

                    }

                    setArrTxt(refArrTxt.toList())
                }
            } else if ((listOf("0", "00")).indexOf(code) != -1) {//---------------------- bấm KH là số
                // Zeros are added only within the digit limit and never after a lone "0" without a
                // decimal point, so "0" cannot grow into "00".
                if ((max && ((numOfLast.size == 2) || last != "0"))) {
                    if (lastNum) {
                        // Appending to a number: "12" with "00" becomes "1200". When the part
                        // being extended already has 9 fractional or 14 integer digits, a single
                        // "0" is appended instead, so "00" cannot pass the limit.
                        refArrTxt =
                            splice(
                                arr = refArrTxt,
                                start = refArrTxt.size - 1,
                                deleteCount = 1,
                                listOf(
                                    last + if (last != "" && ((numOfLast[if (last.indexOf(".") != -1) 1 else 0]).length < (if (last.indexOf(
                                            "."
                                        ) != -1
                                    ) 9
                                    else 14))
                                    ) name else "0"
                                )
                            )


                    } else {

                        // After a closing bracket, a constant or a percent, a multiplication is
                        // implied: ")" then "0" gives ")","×","0". The "00" key adds a single "0"
                        // whenever it starts a new token.
                        if ((listOf(
                                ")", "π", "e", "Φ", "%"
                            )).indexOf(l2l) != -1) {
                            refArrTxt.add("×")
                            refArrTxt.add("0")
                        } else {

                            refArrTxt.add("0")

                        }


                    }
                    setArrTxt(refArrTxt.toList())
                }


            } else if (code == ".") {//-------------- bấm KH là dấu thập phân
                // A decimal point is accepted only when the last token has none: "12" becomes
                // "12."; after a bracket, constant or percent it adds "×","0."; otherwise a new
                // "0." token starts.
                if (numOfLast.size == 1) {
                    if (lastNum) {
                        refArrTxt = splice(
                            arr = refArrTxt,
                            start = refArrTxt.size - 1,
                            deleteCount = 1,
                            listOf(
                                "${if (last != "") last else ""}${name}"
                            )
                        )


                    } else if ((listOf(")", "π", "e", "Φ", "%")).indexOf(l2l) != -1) {
                        refArrTxt.add("×")
                        refArrTxt.add("0.")
                    } else {

                        refArrTxt.add("0.")

                    }

                    setArrTxt(refArrTxt.toList())
                }
            } else if ((listOf(
                    "insert",
                    "PI",
                    "E",
                    "FI",
                    "1",
                    "2",
                    "3",
                    "4",
                    "5",
                    "6",
                    "7",
                    "8",
                    "9"
                )).indexOf(code) != -1) {//----------------- bấm KH là các số khác
                // A constant key pressed while a result is shown starts from that result: with 2.5
                // shown, the PI key gives "2.5","×" and then the key's name, and the shown result
                // is cleared. Digit and insert keys do not take this path.
                if (listOf(
                        "PI", "E", "FI"
                    ).indexOf(code) != -1 && refEndEqual != "") {
                    refArrTxt.add(tempEqualEnd.toBigDecimal().stripTrailingZeros().toPlainString())
                    refArrTxt.add("×")
                    setEndEqual()
                }


                if (max) {
                    // After ")", a constant or "%", a "×" is implied before the new token.
                    if ((listOf(")", "π", "e", "Φ", "%")).indexOf(l2l) != -1) {
                        refArrTxt.add("×")

                        if (code == "insert") {
                            // An inserted list of more than one token is wrapped in brackets so it
                            // stays one operand; these brackets are not counted in numGroup.
                            if (item.data != null && item.data.size > 1) refArrTxt.add("(")
                            item.data.let {
                                for (it in it!!) refArrTxt.add(it)
                            }
                            if (item.data != null && item.data.size > 1) refArrTxt.add(")")
                        } else {
                            refArrTxt.add(name)
                        }


                    } else if (lastNum) {

                        // A trailing decimal point is dropped before a constant or insert: "12."
                        // then PI gives "12","×" and the constant. For a digit this is overwritten
                        // below, because the digit is appended to the original last, so "12." then
                        // "3" gives "12.3".
                        if ((listOf(".")).indexOf(l2l) != -1) {
                            val lastTxt2 = last.substring(0, last.length - 1)
                            refArrTxt = splice(
                                arr = refArrTxt,
                                start = refArrTxt.size - 1,
                                deleteCount = 1,
                                listOf(
                                    lastTxt2
                                )
                            )
                        }


                        if ((listOf(
                                "PI", "E", "FI", "insert"
                            )).indexOf(code) != -1) {

                            if (last != "") {
                                refArrTxt.add("×")
                            }


                            if (code == "insert") {
                                var lengt = false

                                // Here brackets are added only when the expression already has
                                // more than one token and the inserted list has more than one
                                // element.
                                if (refArrTxt.size > 1) {
                                    if (item.data != null && item.data.size > 1) {
                                        lengt = true
                                        refArrTxt.add("(")
                                    }

                                }


                                item.data.let {
                                    for (it in it!!) refArrTxt.add(it)
                                }
                                if (lengt) {
                                    refArrTxt.add(")")
                                }


                            } else {
                                refArrTxt.add(name)
                            }

                        } else {

                            // A digit extends the current number, replacing a lone "0": "0" then
                            // "5" gives "5", and "12" then "3" gives "123".
                            var lastCurrent = ""

                            lastCurrent = if (last != "0") last else ""

                            refArrTxt = splice(
                                arr = refArrTxt,
                                start = refArrTxt.size - 1,
                                deleteCount = 1,
                                listOf(
                                    lastCurrent + name
                                )
                            )


                        }


                    } else {


                        // After an operator or an open bracket, the digit, constant or inserted
                        // list is added as new tokens.
                        if (code == "insert") {
                            if (item.data != null && item.data.size > 1) refArrTxt.add("(")
                            item.data.let {
                                for (it in it!!) refArrTxt.add(it)
                            }
                            if (item.data != null && item.data.size > 1) refArrTxt.add(")")
                        } else {
                            refArrTxt.add(name)
                        }
                    }


                }


                Log.d("onPressItem", refArrTxt.toString())


                setArrTxt(refArrTxt.toList())
            } else if (code == "-") {//--------------------------- bấm KH là phép trừ


                // Bấm - mà có group bắt đầu từ endEqual
                if (refEndEqual != "") {
                    // Minus pressed while a result is shown continues from it: result 7 gives "7"
                    // followed by the minus token, and the shown result is cleared.
                    refArrTxt.add(tempEqualEnd.toBigDecimal().stripTrailingZeros().toPlainString())
                    refArrTxt.add(name)

                    setEndEqual()

                } else {


                    // A minus after "+" or "-" replaces that sign: "5","+" then minus gives "5"
                    // and the minus token.
                    if (listOf(
                            "+", "-"
                        ).indexOf(l2l) != -1) {
                        refArrTxt =
                            splice(
                                arr = refArrTxt,
                                start = refArrTxt.size - 1,
                                deleteCount = 1,
                                listOf(
                                    name
                                )
                            )


                    } else if ((listOf(".")).indexOf(l2l) != -1) {
                        val last2 = last.substring(0, last.length - 1)
                        refArrTxt =
                            splice(
                                arr = refArrTxt,
                                start = refArrTxt.size - 1,
                                deleteCount = 1,
                                listOf(
                                    last2
                                )
                            )
                        refArrTxt.add(name)
                    } else if (l2l == "" || listOf(
                            "÷", "×", "^"
                        ).indexOf(l2l) != -1) {
                        // A minus at the start or right after ÷, × or ^ opens a bracket for a
                        // negative operand: "2","×" then minus gives "2","×","(" and the minus
                        // token, and numGroup rises so evaluation closes the bracket.
                        refArrTxt.add("(")
                        this.numGroup += 1
                        refArrTxt.add(name)
                    } else refArrTxt.add(name)


                }


                setArrTxt(refArrTxt.toList())
            } else if ((listOf(
                    "%",
                    "^",
                    "/",
                    "×",
                    "+"
                )).indexOf(code) != -1) {//--------------------------- bấm KH là các dấu khác. + ,× ,/ ,^ ,%
                // These operators also continue from a shown result: with result 4, the "×" key
                // gives "4" followed by the key's name.
                if (refEndEqual != "") {
                    refArrTxt.add(tempEqualEnd.toBigDecimal().stripTrailingZeros().toPlainString())
                    refArrTxt.add(name)
                    setEndEqual()
                } else if (isLast2DG) {
                    // After the "(","-" pair, the keys with codes "/", "×" and "+" remove the "-";
                    // "%" and "^" change nothing here.
                    if ((listOf(
                            "/", "×", "+"
                        )).indexOf(code) != -1) refArrTxt.removeAt(refArrTxt.size - 1)


                } else if (!(l2l == "") && ((code == "%" && (listOf(
                        "(", "^", "%", "÷", "×", "+", "-"
                    )).indexOf(l2l) != -1) || (listOf(
                        "(", "^", "", "."
                    )).indexOf(l2l) != -1)) {


                    // Reached when the last character is "(", "^", "." or, for "%", one of "(",
                    // "^", "%", "÷", "×", "+", "-". A trailing ÷, ×, + or - is replaced, so
                    // "5","+" then "%" gives "5" and the percent token; a trailing "." is dropped
                    // before the operator is added; otherwise the operator is appended.
                    if ((listOf(
                            "÷", "×", "+", "-"
                        )).indexOf(l2l) != -1) {
                        refArrTxt =
                            splice(
                                arr = refArrTxt,
                                start = refArrTxt.size - 1,
                                deleteCount = 1,
                                listOf(
                                    name
                                )
                            )
                    } else if ((listOf(".")).indexOf(l2l) != -1) {
                        val last2 = last.substring(0, last.length - 1)
                        refArrTxt =
                            splice(
                                arr = refArrTxt,
                                start = refArrTxt.size - 1,
                                deleteCount = 1,
                                listOf(
                                    last2
                                )
                            )
                        refArrTxt.add(name)

                    } else refArrTxt.add(name)
                } else {


                    refArrTxt.add(name)


                }

                setArrTxt(refArrTxt.toList())

            } else if (code == "()") {//--------------------------- bấm KH là dấu ngoặc đơn
                // With a result shown, the brackets key starts a multiplied group: result 3 gives
                // "3","×","(" and one more open group.
                if (refEndEqual != "") {
                    refArrTxt.add(tempEqualEnd.toBigDecimal().stripTrailingZeros().toPlainString())
                    refArrTxt.add("×")
                    refArrTxt.add("(")
                    this.numGroup += 1
                    setEndEqual()
                } else if (l2l == "" || (listOf(
                        "÷", "×", "+", "-", "(", "^"
                    ).indexOf(l2l) != -1)) {

                    // At the start, or after an operator or "(", the key always opens a bracket.
                    this.numGroup += 1
                    refArrTxt.add("(")


                } else if ((listOf(".")).indexOf(l2l) != -1) {

                    val last2 = last.substring(0, last.length - 1)
                    refArrTxt =
                        splice(
                            arr = refArrTxt,
                            start = refArrTxt.size - 1,
                            deleteCount = 1,
                            listOf(
                                last2
                            )
                        )
                    // After a trailing "." is dropped, the key closes a group if one is open and
                    // otherwise starts a multiplied one: "(","2." gives "(","2",")", while "2."
                    // with no open group gives "2","×","(".
                    if (this.numGroup > 0) {
                        this.numGroup -= 1
                        refArrTxt.add(")")

                    } else {
                        this.numGroup += 1
                        refArrTxt.add("×")
                        refArrTxt.add("(")
                    }


                } else if (lastNum && ((listOf(
                        "π", "e", "Φ", "%", ")"
                    )).indexOf(l2l) != -1)) {

                    this.numGroup -= 1
                    refArrTxt.add(")")

                } else {
                    // Default rule: with no group open the key inserts "×","(", so "2" gives
                    // "2","×","("; with a group open it closes it, so "(","2" gives "(","2",")".
                    if (this.numGroup <= 0) {
                        this.numGroup += 1
                        refArrTxt.add("×")
                        refArrTxt.add("(")
                    } else {
                        this.numGroup -= 1
                        refArrTxt.add(")")

                    }
                }
                setArrTxt(refArrTxt.toList())

            } else if ((listOf(
                    "abs",
                    "log",
                    "ln",
                    "sqrt",
                    "sin",
                    "cos",
                    "tan",
                    "sin1",
                    "cos1",
                    "tan1",
                    "sinh",
                    "cosh",
                    "tanh",
                    "sinh1",
                    "cosh1",
                    "tanh1"
                )).indexOf(code) != -1) {//--------------------------- bấm KH là các hàm số
                // A function key pressed on a shown result multiplies it: result 2 then the sin
                // key gives "2","×", then the function and "(". Each function token is followed by
                // its own "(", counted in numGroup.
                if (refEndEqual != "") {
                    refArrTxt.add(tempEqualEnd.toBigDecimal().stripTrailingZeros().toPlainString())
                    refArrTxt.add("×")
                    setEndEqual()
                }
                if (l2l == "" || (listOf(
                        "÷", "×", "+", "-", "(", "^"
                    ).indexOf(l2l) != -1)) {
                    // The |x| key's name is stored as "abs", the name calculator searches for.
                    refArrTxt.add(if (name == "|x|") "abs" else name)
                    refArrTxt.add("(")
                    this.numGroup += 1
                } else if ((listOf(".")).indexOf(l2l) != -1) {

                    val last2 = last.substring(0, last.length - 1)

                    refArrTxt =
                        splice(
                            arr = refArrTxt,
                            start = refArrTxt.size - 1,
                            deleteCount = 1,
                            listOf(
                                last2
                            )
                        )
                    refArrTxt.add("×")
                    refArrTxt.add(if (name == "|x|") "abs" else name)
                    refArrTxt.add("(")
                    this.numGroup += 1

                } else {
                    // After a number, constant or ")", a multiplication is implied: "2" then the
                    // sin key gives "2","×", the function name and "(".
                    refArrTxt.add("×")
                    refArrTxt.add(if (name == "|x|") "abs" else name)
                    refArrTxt.add("(")
                    this.numGroup += 1

                }

                setArrTxt(refArrTxt.toList())
            }


        } catch (err: Exception) {
            err.printStackTrace()

        }


    }



    /**
     * Evaluates refArrTxt into equal: tokens are rewritten and joined into a formula, display
     * symbols become the names calculator reads, a trailing decimal point is dropped and open
     * brackets are closed before calculator runs. For example "2","×","sin","(","30" becomes
     * "2×(sin(30", then "2*(sin(30))", which gives 1 in DEG. chiaKhong and stateFu are reset on
     * each run; an empty token list returns at once with equal unchanged.
     */
    @SuppressLint("SuspiciousIndexOf")
    fun calculatorWhenTyPIng() {
        try {

            if (refArrTxt.isEmpty()) return


            var check = refArrTxt.toMutableList()

            var eq = ""

            chiaKhong = false
            this.stateFu = 0



            eq = check.mapIndexed { idx, it ->

                var itx = it

                // A zero token right after "÷" flags division by zero: "5","÷","0" and
                // "5","÷","0.0" both set chiaKhong, and the evaluation still runs.
                if (refArrTxt.size > 1) {
                    if (idx > 0
                        && itx.isNumeric()
                        && it.toDouble() == 0.0
                    ) {

                        if (refArrTxt[idx - 1] == "÷") {

                            chiaKhong = true
                        }
                    }
                }



                if (it.search("e-|e\\+".toRegex()) != -1) {


                    val bd = BigDecimal(itx).stripTrailingZeros().toPlainString()
                    val tempEq = bd.split("e")

                    try {
                        tempEq[1].toString()
                    } catch (_: Exception) {
                    }
                    itx = "${tempEq[0]}×(10^${tempEq[1]})"



                } else if (itx == ")" && this.stateFu > 0) {
                    // This ")" closes the argument of a wrapped function, so it gets a second ")"
                    // for the extra bracket opened before the function name.
                    this.stateFu = 0
                    itx = "$it)"

                } else {
                    // A token ending in one of these letters, the last letters of names such as
                    // abs, log, ln, sin, cos, tan and sinh, is taken as a function and gets an
                    // extra "(" in front, so sin(30) becomes (sin(30)) and the function with its
                    // argument forms one bracket group for calculator.
                    val arrTemp = listOf(
                        "s", "g", "n", "t", "h"
                    )
                    val s = itx.substring(itx.length - 1, itx.length)

                    if (arrTemp.indexOf(s) != -1) {
                        this.stateFu = 1
                        itx = "($it"
                    }

                }


                itx

            }.joinToString("")

            eq = eq.replace("÷".toRegex(), "/")
            // A minus followed by a bracket right after "(" becomes a multiplication by (-1), so
            // "(-(5" reads "((-1)×(5"; the × is turned into * two lines below.
            eq = eq.replace("\\(-\\(".toRegex(), "((-1)×(")
            eq = eq.replace("%".toRegex(), "%")
            eq = eq.replace("×".toRegex(), "*")
            eq = eq.replace("π".toRegex(), "PI")
            eq = eq.replace("e".toRegex(), "E")
            eq = eq.replace("Φ".toRegex(), "FI")
            eq = eq.replace("√".toRegex(), "sqrt")
            // Inverse names become asin, acos, atan and asinh, acosh, atanh; "sinh⁻¹" is not
            // touched by the "sin⁻¹" pattern because its "h" sits between.
            eq = eq.replace("sin⁻¹".toRegex(), "asin")
            eq = eq.replace("cos⁻¹".toRegex(), "acos")
            eq = eq.replace("tan⁻¹".toRegex(), "atan")
            eq = eq.replace("sinh⁻¹".toRegex(), "asinh")
            eq = eq.replace("cosh⁻¹".toRegex(), "acosh")
            eq = eq.replace("tanh⁻¹".toRegex(), "atanh")

            // The DEG/RAD control is shown only while a trig call is present; asin( also matches
            // because it contains sin(. Hiding it resets the mode to DEG through setDegRad.
            onChangetStateShowRD(
                eq.search("sin\\(|cos\\(|tan\\(".toRegex()
                ) != -1 || false
            )


            // A formula ending in an operator or "(" is not evaluated and equal becomes NaN, as
            // for "5+".
            if (eq.isNotEmpty() && (listOf(
                    "-", "+", "/", "*", "^", "("
                )).indexOf(eq[eq.length - 1].toString()) == -1
            ) {

                // two or more operators in a row make the formula invalid
                if (eq.search("[\\+| \\-| \\*| \\\\| \\.]{2,}".toRegex()
                    ) != -1
                ) {
                    equal = Double.NaN
                    return
                }


                // A trailing decimal point is dropped, so "2." is evaluated as "2".
                var lastEQ = eq[eq.length - 1].toString()

                if (lastEQ == ".") eq = eq.substring(0, eq.length - 1)


                // Closes each bracket still open: numGroup counts those from the tokens and
                // stateFu the extra one before a function. When the sum is 0 or less, the range is
                // empty and nothing is appended.
                for (idx in (1..(this.numGroup + this.stateFu))) {

                    eq = "$eq)"

                }

                equal = calculator(str = eq)


                // This round-trips the value through a plain BigDecimal string to drop trailing
                // zeros, and turns a zero into 0.0. An infinite equal (or a division by zero) is
                // kept as it is, so the key handler can warn about it; for a NaN equal,
                // BigDecimal.valueOf throws, and the catch below stores NaN.
                if (!(chiaKhong || Math.abs(equal).isInfinite())) {


                    // With no exponent part in the plain string, eqNum stays NaN and the plain
                    // digits are parsed back; a value that parses to zero, including -0.0, leaves
                    // result at 0.0.
                    val bigDec = BigDecimal.valueOf(equal)

                    val eqSplit = bigDec.stripTrailingZeros().toPlainString().split("e")

                    val eqString = bigDec.stripTrailingZeros().toPlainString()

                    val tempEq = eqString.split("e")

                    var eqNum = Double.NaN
                    try {
                        eqNum = tempEq[1].toDouble()
                    } catch (_: Exception) {

                    }

                    val eqNumZero = tempEq[0].toDoubleWithoutComma()

                    var result: Double = 0.0

                    if (eqNumZero != 0.0) {

                        val edb = BigDecimal.valueOf(eqNumZero)

                        result = "${edb.stripTrailingZeros()
                            .toPlainString()}${if (eqNum.isNaN()) "" else "e${eqNum.toLong()}"}".toDouble()


                    }

                    equal = result


                }
            } else equal = Double.NaN


        } catch (e: Exception) {
            // Any exception, such as an unparsable token, sets equal to NaN, which "=" reports as
            // a formula error.
            this.equal = Double.NaN
            print("calculatorWhenTyPIng: ${e.printStackTrace()}")

        }
    }



    /**
     * Recursively evaluates a formula string to a Double, NaN on any exception. Brackets are
     * handled first by evaluating each top-level group. Without brackets, a percent expression is
     * rewritten; a string with + - * / is split into operands, folding * and / before + and -;
     * anything else is a single operand: a number, an arrAm key, a power chain, a function name
     * with its argument, or a constant. "2+3*4" becomes operands 2, 3, 4, then "2+12", then 14.
     */
    fun calculator(str: String): Double {

        var result: Double = 0.0

        try {

            var arrStr = str

            arrStr = arrStr.replace(" ", "")
            // arrSplit holds single characters; split("") yields empty strings at both ends, which
            // the filter drops.
            var arrSplit = arrStr.split("").filter { it.isNotEmpty() }.toMutableList()

            // With no brackets at all, the branches below handle percent, binary operators and
            // single operands.
            if (arrSplit.indexOf("(") == -1 && arrSplit.indexOf(")") == -1) {

                // Percent rules apply only when no "%^" appears; a lone negative percent such as
                // "-20%" returns -0.2 directly.
                if (arrSplit.indexOf("%") != -1 && arrStr.search("%\\^".toRegex()) == -1) {
                    if ("^-[0-9|.]+%$".toRegex().matches(arrStr)) {

                        val num = arrStr.substring(0, arrStr.length - 1)

                        return BigDecimal(num).multiply(BigDecimal(
                            0.01.toString()
                        )).toDouble()


                    } else {

                        var operator: String
                        var valueOfstr = ""
                        var result = ""
                        // Other percent forms are scanned right to left. After "+" or "-" the
                        // percent applies to what precedes it: "50+10%" becomes "(50)*1.1", that
                        // is 55. After "*", "/" or "^" it is divided by 100: "50*10%" becomes
                        // "50*0.1", that is 5. idx is the state: 0 copies characters, 1 collects
                        // percent digits, 2 copies after a +/- percent was rewritten.
                        arrSplit.reverse()

                        operator = ""

                        var idx = 0

                        for (value in arrSplit) {

                            if (idx == 0 && value == "%") {
                                idx = 1
                                valueOfstr = ""
                            }

                            else if (idx == 1 && (listOf(
                                    "+", "-"
                                )).indexOf(value) != -1) {
                                idx = 2

                                // For "+" the factor is 1 + 10/100 = 1.1, for "-" it is 1 - 10/100
                                // = 0.9; the sign comes from parsing "+1" or "-1".
                                valueOfstr = numToString(
                                    BigDecimal
                                        .valueOf(1)
                                        .add(
                                            BigDecimal
                                                .valueOf("${value}1".toDouble())
                                                .multiply(
                                                    BigDecimal
                                                        .valueOf(
                                                            calculator(
                                                                valueOfstr
                                                            )
                                                        )
                                                )
                                                .divide(BigDecimal.valueOf(100), 20, RoundingMode.DOWN)
                                        )
                                        .stripTrailingZeros()
                                        .toDouble()
                                )

                                // operator is built right to left, and this ")" closes everything
                                // before the percent term; the matching "(" is added at the front
                                // in the final call.
                                operator = ")*$valueOfstr$operator"

                                valueOfstr = ""
                            } else if (idx == 1 && (listOf(
                                    "*", "/", "^"
                                )).indexOf(
                                    value
                                ) != -1) {
                                idx = 0

                                operator = "$value${
                                    numToString(
                                        BigDecimal.valueOf(calculator(valueOfstr)).divide(
                                            BigDecimal.valueOf(100), 20, RoundingMode.DOWN
                                        ).stripTrailingZeros().toDouble()
                                    )
                                }$operator"

                                valueOfstr = ""

                            } else if (idx == 1) {
                                valueOfstr = "${value}$valueOfstr"
                            } else {

                                operator = "${value}$operator"
                            }

                        }


                        // A percent with no operator before it, such as "20%", leaves its digits
                        // in valueOfstr and becomes 20 × 0.01 = 0.2.
                        if (valueOfstr.isNotEmpty() && valueOfstr.isNumeric()) {


                            var value = valueOfstr.toDouble()

                            if (arrAm.any { it.arrKey == valueOfstr }) {
                                val a = arrAm.first { it.arrKey == valueOfstr }
                                value = a.arrValue
                                arrAm = arrAm.filter { it.arrKey != valueOfstr }.toMutableSet()

                            }

                            val valueof = BigDecimal.valueOf(value)
                                .multiply(BigDecimal.valueOf(0.01))

                            operator = "${numToString(valueof.toDouble())}${operator}"
                            valueOfstr = ""

                        }


                        return calculator(
                            "${if (operator.indexOf(")") != -1) "(" else ""}${operator}"
                        )

                    }

                } else if ((arrStr.search("\\+|-|\\/|\\*".toRegex()
                    ) != -1) && (arrStr.search("\\^-|s-|g-|n-|t-|h-".toRegex()
                    ) == -1)
                ) {

                    // Reached when +, -, * or / appears and none of "^-", "s-", "g-", "n-", "t-",
                    // "h-" does, so a minus right after ^ or a letter stays with its operand for
                    // the power and function handling below. A string that is already a number is
                    // returned as is.
                    if (arrStr.isNumeric()) {
                        return arrStr.toDouble()
                    }

                    var type: String
                    var valueType = ""
                    var valueOfstr: String
                    var spliceHandle: String
                    var spliceHandleTemp: MutableList<String> = mutableListOf()

                    arrSplit = arrSplit.filter { it.isNotEmpty() }.toMutableList()

                    type = ""

                    spliceHandle = ""
                    // Splits into alternating operands and operators; each operand is evaluated by
                    // a recursive call and stored as a plain number string, so "2+3*4" becomes [2,
                    // +, 3, *, 4]. A leading or repeated operator adds no empty operand.
                    for (value in arrSplit) {

                        if ((listOf(
                                "+", "-", "*", "/"
                            )).indexOf(value) != -1) {

                            valueOfstr = spliceHandle

                            if (valueOfstr.isNotEmpty()) spliceHandleTemp.add(
                                numToString(
                                    calculator(valueOfstr)
                                )
                            )
                            spliceHandleTemp.add(value)
                            spliceHandle = ""
                        } else {

                            spliceHandle = "${spliceHandle}${value}"

                        }


                    }


                    if (spliceHandle.isNotEmpty()) {

                        var arrStrTemp = spliceHandle


                        for (it in arrAm) {


                        }

                        // The last operand is added only when it evaluates to a number; a NaN
                        // operand is dropped.
                        var mght = calculator(arrStrTemp)
                        if (!mght.isNaN()) {


                            spliceHandleTemp.add(
                                numToString(
                                    mght
                                )
                            )
                        }

                    }



                    // When * or / is present, runs of multiplication and division are folded
                    // first, and the + and - between them are kept in result, which is evaluated
                    // again: [2, +, 3, *, 4] gives result "2+12". A "-" right after * or / is held
                    // in valueType as the sign of the next operand.
                    if (spliceHandleTemp.joinToString("").search("\\*|\\/".toRegex()
                        ) != -1) {


                        spliceHandle = ""

                        var result = ""

                        type = ""
                        spliceHandleTemp.filter { it.isNotEmpty() }.forEach { value ->

                            if (value == "*" || value == "/") {
                                type = if (value == "*") "*" else "/"
                            } else if (type != "") {
                                if (value == "-") {
                                    valueType = value
                                } else {
                                    var arrStrTempIt = if (valueType != "") valueType + value else value

                                    // Arithmetic goes through BigDecimal built from the Double
                                    // values; division keeps 20 decimal places rounded down, so
                                    // 1/3 becomes 0.33333333333333333333 before conversion back to
                                    // Double.
                                    if (type == "*") spliceHandle = numToString(
                                        BigDecimal.valueOf(
                                            calculator(
                                                spliceHandle
                                            )
                                        ).multiply(
                                            BigDecimal.valueOf(
                                                calculator(
                                                    arrStrTempIt
                                                )
                                            )
                                        ).toDouble()
                                    )
                                    else spliceHandle = numToString(
                                        BigDecimal.valueOf(
                                            calculator(
                                                spliceHandle
                                            )
                                        ).divide(
                                            BigDecimal.valueOf(
                                                calculator(arrStrTempIt)
                                            ), 20, RoundingMode.DOWN
                                        ).stripTrailingZeros().toDouble()
                                    )


                                    type = ""
                                    valueType = ""
                                }
                            } else {

                                if (value == "-") {

                                    if (spliceHandle.isNotEmpty()) {
                                        // When the finished product is negative and result ends in
                                        // "+", that "+" is dropped, so "2+" and "-6" join as "2-6"
                                        // rather than "2+-6".
                                        result =
                                            if ((spliceHandle.isNumeric()) && spliceHandle.toDouble() < 0
                                                && result.isNotEmpty() && "${result[result.length - 1]}" == "+"
                                            ) result.substring(0, result.length - 1) + spliceHandle
                                            else
                                                "$result$spliceHandle"
                                    }

                                    spliceHandle = value
                                } else if (value == "+") {


                                    result =
                                        if ((spliceHandle.isNumeric()) && spliceHandle.toDouble() < 0
                                            && result.isNotEmpty() && "${result[result.length - 1]}" == "+"
                                        ) result.substring(0, result.length - 1) + spliceHandle
                                        else
                                            "$result$spliceHandle$value"

                                    spliceHandle = ""
                                } else spliceHandle = "$spliceHandle$value"


                            }
                        }



                        if (spliceHandle.isNotEmpty()) {

                            // If both parts are plain numbers they are added directly; otherwise
                            // they are joined and left for the recursive call.
                            result =
                                if ((result.isNumeric() && spliceHandle.isNumeric())) numToString(
                                    BigDecimal.valueOf(calculator(result)).add(
                                        BigDecimal.valueOf(
                                            calculator(spliceHandle)

                                        )
                                    ).toDouble()
                                )
                                else "$result$spliceHandle"

                            spliceHandle = ""

                        }


                        return calculator(result)


                    } else {


                        // Only + and - remain, folded left to right: [10, -, 3, +, 2] gives 7,
                        // then 9. An operator met before any operand is kept as text in
                        // spliceHandle, and a "-" right after an operator is the sign of the next
                        // operand.
                        spliceHandle = ""

                        type = ""

                        val spliceHandleTempFiltered =
                            spliceHandleTemp.filter { it.isNotEmpty() }


                        for (value in spliceHandleTempFiltered) {


                            if (type == "" && spliceHandle.isNotEmpty() && (value == "+" || value == "-")) {
                                type = if (value == "+") "+" else "-"

                            } else if (type != "") {
                                if (value == "-") {
                                    valueType = value
                                } else {
                                    var arrStrTempIt = if (valueType != "") valueType + value else value

                                    if (type == "+") spliceHandle =
                                        numToString(
                                            BigDecimal.valueOf(
                                                calculator(
                                                    spliceHandle
                                                )
                                            ).add(
                                                BigDecimal.valueOf(
                                                    calculator(arrStrTempIt)
                                                )
                                            ).toDouble()
                                        )
                                    else {

                                        spliceHandle = numToString(
                                            BigDecimal.valueOf(
                                                calculator(
                                                    spliceHandle
                                                )
                                            ).subtract(
                                                BigDecimal.valueOf(
                                                    calculator(arrStrTempIt)
                                                )
                                            ).toDouble()
                                        )

                                    }


                                    type = ""
                                    valueType = ""
                                }
                            } else {
                                spliceHandle = "$spliceHandle$value"
                            }

                        }

                        // The folded value is evaluated once more, so a plain number string comes
                        // back as a number.
                        return calculator(spliceHandle)


                    }
                } else {


                    // Single operand: a number is returned, and an arrAm key is replaced by its
                    // stored value and removed, before any name search, so the key text is not
                    // parsed as a function or constant.
                    if (arrStr.isNumeric()) {
                        return arrStr.toDouble()
                    }
                    if (arrAm.isNotEmpty()) {
                        for (it in arrAm) {
                            if (it.arrKey == arrStr) {
                                var value = arrAm.first { it.arrKey == arrStr }.arrValue
                                arrAm = arrAm.filter { it.arrKey != arrStr }.toMutableSet()

                                return value

                            }
                        }
                    }
                    // Powers are right-associative: "2^3^2" is 2^(3^2) = 2^9 = 512, each side
                    // evaluated recursively, then passed through cNumSC.
                    if (arrStr.search("\\^".toRegex()) != -1) {
                        var listMdl = arrStr.split("^")

                        var result = listMdl.reduceRight { item, accumulator ->
                            Math
                                .pow(
                                    calculator(item), calculator(accumulator)
                                )
                                .toString()
                        }

                        return cNumSC(result.toDouble())
                    } else {
                        // Function names are found by substring search, so longer names are tested
                        // before names they contain: asinh before sinh, asin before sin, and
                        // likewise for cos and tan; the argument is the rest of the string with
                        // the name removed.
                        if (arrStr.search("log".toRegex()) != -1) {
                            result = cNumSC(
                                Math.log10(calculator(arrStr.replace("log".toRegex(), "")))
                            )
                        } else if (arrStr.search("ln".toRegex()) != -1) {
                            result = cNumSC(Math.log(calculator(arrStr.replace("ln".toRegex(), ""))))
                        } else if (arrStr.search("sqrt".toRegex()) != -1) {
                            // sqrt and abs results are not passed through cNumSC, unlike log, ln
                            // and the trig functions.
                            result = Math.sqrt(calculator(arrStr.replace("sqrt".toRegex(), "")))
                        } else if (arrStr.search("abs".toRegex()) != -1) {
                            result = Math.abs(calculator(arrStr.replace("abs".toRegex(), "")))
                        } else if (arrStr.search("asinh".toRegex()) != -1) {
                            result = asinh(calculator(arrStr.replace("asinh".toRegex(), "")))
                        } else if (arrStr.search("sinh".toRegex()) != -1) {
                            result = Math.sinh(calculator(arrStr.replace("sinh".toRegex(), "")))
                        } else if (arrStr.search("asin".toRegex()) != -1) {
                            // Trig functions read the angle mode from refDegRad at evaluation
                            // time, so the same tokens give different results after a DEG/RAD
                            // switch.
                            result = cNumSC(
                                getAsin(
                                    calculator(arrStr.replace("asin".toRegex(), "")),
                                    refDegRad == "DEG"
                                )
                            )
                        } else if (arrStr.search("sin".toRegex()) != -1) {
                            result = cNumSC(
                                getSin(
                                    calculator(arrStr.replace("sin".toRegex(), "")),
                                    refDegRad == "DEG"
                                )
                            )
                        } else if (arrStr.search("acosh".toRegex()) != -1) {
                            result = acosh(calculator(arrStr.replace("acosh".toRegex(), "")))
                        } else if (arrStr.search("cosh".toRegex()) != -1) {
                            result = Math.cosh(calculator(arrStr.replace("cosh".toRegex(), "")))
                        } else if (arrStr.search("acos".toRegex()) != -1) {
                            result = cNumSC(
                                getAcos(
                                    calculator(arrStr.replace("acos".toRegex(), "")),
                                    refDegRad == "DEG"
                                )
                            )
                        } else if (arrStr.search("cos".toRegex()) != -1) {
                            result = cNumSC(
                                getCos(
                                    calculator(arrStr.replace("cos".toRegex(), "")),
                                    refDegRad == "DEG"
                                )
                            )
                        } else if (arrStr.search("atanh".toRegex()) != -1) {
                            result = atanh(calculator(arrStr.replace("atanh".toRegex(), "")))
                        } else if (arrStr.search("tanh".toRegex()) != -1) {
                            result = Math.tanh(calculator(arrStr.replace("tanh".toRegex(), "")))
                        } else if (arrStr.search("atan".toRegex()) != -1) {
                            result = cNumSC(
                                getAtan(
                                    calculator(arrStr.replace("atan".toRegex(), "")),
                                    refDegRad == "DEG"
                                )
                            )
                        } else if (arrStr.search("tan".toRegex()) != -1) {
                            // tan is sin over cos. At 90 in DEG, getCos returns exactly 0.0, so
                            // the quotient is infinite; cNumSC keeps infinity, and "=" then shows
                            // the infinity warning.
                            result = cNumSC(getSin(calculator(
                                arrStr.replace("tan".toRegex(), "")
                            ), refDegRad == "DEG") / getCos(
                                calculator(arrStr.replace("tan".toRegex(), "")),
                                refDegRad == "DEG"
                            ))
                        } else {

                            // Constants are found by substring: "PI" gives π, "E" gives e, "FI"
                            // gives the golden ratio (1 + √5) / 2; any other text is parsed as a
                            // Double, and a parse failure yields NaN through the catch below.
                            result = if (arrStr.search("PI".toRegex()) != -1) {
                                Math.PI
                            } else if (arrStr.search("E".toRegex()) != -1) {
                                Math.E
                            } else if (arrStr.search("FI".toRegex()) != -1) {
                                (1 + Math.sqrt(5.0)) / 2
                            } else arrStr.toDouble()

                        }


                        return result

                    }
                }

            } else {

                // gr is the bracket depth. Text outside top-level brackets collects in
                // spliceHandleTemp and text inside in spliceHandle; each top-level group is
                // evaluated on its own and its value spliced in. For "2*(3-5)" the group gives -2,
                // which is stored in arrAm under a generated key, and spliceHandleTemp becomes
                // "2*" followed by that key.
                var gr = 0

                // set when a closing bracket has no matching opening one
                var isError = false

                var spliceHandle: String

                var spliceHandleTemp = ""
                spliceHandle = ""
                for (value in arrSplit) {

                    if (value == "(") {
                        gr += 1
                        if (gr == 1) {
                            spliceHandleTemp += spliceHandle
                            spliceHandle = ""
                        } else spliceHandle = "$spliceHandle$value"
                    } else if (value == ")") {
                        val grNext = gr - 1
                        if (grNext == 0) {

                            // The key is "_so" followed by getUID called with a value drawn from
                            // 8..12; a negative group value goes under it because a minus sign
                            // spliced into the text would be read as an operator.
                            val am = "_so" + getUID((8..12).random())
                            val value = calculator(spliceHandle)
                            if (value >= 0) {
                                spliceHandleTemp += numToString(value)
                            } else {

                                arrAm.add(
                                    ArrAmModel(
                                        arrKey = am,
                                        arrValue = value
                                    )
                                )

                                spliceHandleTemp += am
                            }

                            spliceHandle = ""
                            gr = grNext

                        } else if (grNext <= 0) {
                            // A ")" with no open bracket sets isError, and the whole call returns
                            // NaN.
                            isError = true
                        } else {
                            spliceHandle = "$spliceHandle$value"
                            gr = grNext
                        }


                    } else spliceHandle = "$spliceHandle$value"


                }


                if (spliceHandle.isNotEmpty()) {

                    // Brackets left open at the end are closed here: inner ones by appending ")",
                    // the outermost by evaluating the collected text as one group, so "2*(3+1"
                    // gives 8.
                    if (gr != 0) {

                        while (gr > 1) {
                            gr -= 1
                            spliceHandle = "$spliceHandle)"
                        }


                        val am = "_so" + getUID((8..12).random())
                        val value = calculator(spliceHandle)
                        if (value >= 0f) {
                            spliceHandleTemp += numToString(value)

                        } else {

                            arrAm.add(
                                ArrAmModel(
                                    arrKey = am,
                                    arrValue = value
                                )
                            )

                            spliceHandleTemp += am

                        }

                        spliceHandle = ""

                    }


                    // Text after the last group, or all the text when gr is already 0, is appended
                    // unchanged.
                    spliceHandleTemp += spliceHandle


                }

                return if (isError) Double.NaN else calculator(spliceHandleTemp)


            }
        } catch (err: Exception) {
            print("calculator: ${err.printStackTrace()}")
            result = Double.NaN

        }

        return result

    }


    /**
     * Turns a Double into a plain decimal string for splicing into formulas: when isInteger
     * accepts the value it is written through Long, so 12.0 gives "12", and otherwise 0.1 gives
     * "0.1", never in exponent notation. NaN and infinity make BigDecimal.valueOf throw, so the
     * catch falls through to num.toString(), giving "NaN" or "Infinity".
     */
    private fun numToString(num: Double): String {
        try {

            val values = num

            val bigDec = BigDecimal.valueOf(values)

            val eqString = bigDec.stripTrailingZeros().toPlainString().lowercase(Locale.ROOT)


            val tempEq = eqString.split("e")


            var eqNum = Double.NaN

            try {
                eqNum = tempEq[1].toDouble()
            } catch (_: Exception) {

            }



            if (eqNum < 0) {


                val result = String.format(
                    "%" + (tempEq[0].length + abs(eqNum) - (if (tempEq[0].indexOf(
                            "."
                        ) != -1
                    ) 2
                    else 1
                            )), bigDec
                )

                return result


            } else if (eqNum > 0) {


                val tempEq2 = tempEq[0].split(".")


                var eqN = eqNum - (if (tempEq2[1].isNotEmpty()) tempEq2[1].length else 0)

                var eq = tempEq2[1]


                while (eqN > 0) {
                    eq += "0"
                    eqN -= 1
                }


                return tempEq2[0] + eq


            } else {


                val result = if (values.isInteger()) values.toLong()
                    .toString() else bigDec.stripTrailingZeros().toPlainString()



                return if (!values.isInteger() || (result.toLong() < Long.MAX_VALUE && result.toLong() > Long.MIN_VALUE))
                    result
                else
                    bigDec.stripTrailingZeros().toPlainString()

            }


        } catch (err: Exception) {
            print(err.printStackTrace())
        }

        return num.toString()

    }


    /**
     * Cuts a value to 10 decimal places with floor, then snaps it up to the next integer when it
     * lies within 1e-9 below it: 2.9999999999999 becomes 2.9999999999 and then 3.0, while
     * 0.49999999999 stays 0.4999999999. Because floor rounds toward negative infinity, a negative
     * value can move one step down in the tenth decimal. Infinity passes through, since its
     * comparison yields NaN and fails.
     */
    fun cNumSC(numSC: Double): Double {


        var num = numSC

        num = floor(num * 10_000_000_000.0) / 10_000_000_000.0


        var compare = ceil(num) - num

        if (compare <= 1.0 / 1000_000_000) {
            num = ceil(num)
        }


        return num
    }

    /**
     * Rounds up at the given number of decimal places: roundUp(1.231, 2.0) = ceil(123.1) / 100 =
     * 1.24. Negative values move toward zero, so roundUp(-1.239, 2.0) = -1.23.
     */
    fun roundUp(num: Double, precision: Double): Double {
        var nums = num
        val pow = 10.0.pow(precision)

        nums = ceil(nums * pow) / pow

        return nums
    }


    // get sin
    fun getSin(
        partResult: Double, isDeg: Boolean = true
    ): Double {

        // Degrees are converted to radians when isDeg, then common angles return exact values
        // before falling back to sin, so sin(30°) is exactly 0.5 rather than 0.49999999999999994.
        // In DEG the input is compared with whole degrees; in RAD the angle must equal the exact
        // double of the listed fraction of π.
        val angle = partResult * (if (isDeg) (PI / 180) else 1.0)

        if (isDeg) {
            if (partResult == -90.0) return -1.0

            if (partResult == -60.0) return -sqrt(3.0) / 2
            if (partResult == -45.0) return -sqrt(2.0) / 2
            if (partResult == -30.0) return -0.5
            if (partResult == 0.0) return 0.0
            if (partResult == 30.0) return 0.5

            if (partResult == 90.0) return 1.0
            if (partResult == 60.0) return sqrt(3.0) / 2
            if (partResult == 45.0) return sqrt(2.0) / 2
        } else {
            if (angle == -PI / 2) return -1.0
            if (angle == -PI / 3) return -sqrt(3.0) / 2
            if (angle == -PI / 4) return -sqrt(2.0) / 2
            if (angle == -PI / 6) return -0.5

            if (angle == 0.0) return 0.0

            if (angle == PI / 2) return 1.0

            if (angle == PI / 3) return sqrt(3.0) / 2
            if (angle == PI / 4) return sqrt(2.0) / 2
            if (angle == PI / 6) return 0.5
        }



        return sin(angle)


    }

    /**
     * Inverse sine with exact results for the common sine values: 0.5 gives exactly 30 in DEG or
     * π/6 in RAD. Other inputs use Math.asin, multiplied by 180/π in DEG; an input outside -1..1
     * gives NaN from Math.asin.
     */
    fun getAsin(
        partResult: Double, isDeg: Boolean = true
    ): Double {

        val dd = if (isDeg) 180 / PI else 1.0
        val angle = partResult

        if (angle == -1.0) return if (isDeg) -90.0 else -PI / 2
        if (angle == -sqrt(3.0) / 2) return if (isDeg) -60.0 else -PI / 3
        if (angle == -sqrt(2.0) / 2) return if (isDeg) -45.0 else -PI / 4
        if (angle == -0.5) return if (isDeg) -30.0 else -PI / 6
        if (angle == 0.0) return 0.0
        if (angle == 0.5) return if (isDeg) 30.0 else PI / 6

        if (angle == sqrt(3.0) / 2) return if (isDeg) 60.0 else PI / 3
        if (angle == sqrt(2.0) / 2) return if (isDeg) 45.0 else PI / 4
        if (angle == 1.0) return if (isDeg) 90.0 else PI / 2


        return Math.asin(angle) * dd

    }


    // get cos
    fun getCos(
        partResult: Double, isDeg: Boolean = true
    ): Double {


        // Common angles return exact values, so cos(90°) is 0.0 where cos(π/2) gives about
        // 6.1e-17; this exact zero is what makes tan(90°) infinite. Other angles use cos on the
        // converted value.
        val angle = partResult * (if (isDeg) (PI / 180) else 1.0)


        if (isDeg) {
            if (partResult == 180.0) return -1.0
            if (partResult == 150.0) return -sqrt(3.0) / 2

            if (partResult == 135.0) return -sqrt(2.0) / 2
            if (partResult == 120.0) return -0.5
            if (partResult == 0.0) return 1.0
            if (partResult == 60.0) return 0.5


            if (partResult == 90.0) return 0.0

            if (partResult == 30.0) return sqrt(3.0) / 2
            if (partResult == 45.0) return sqrt(2.0) / 2


        }

        if (!isDeg) {
            if (angle == PI) return -1.0


            if (angle == 5 * PI / 6) return -sqrt(3.0) / 2

            if (angle == 3 * PI / 4) return -sqrt(2.0) / 2
            if (angle == 2 * PI / 3) return -0.5
            if (angle == 0.0) return 1.0

            if (angle == PI / 3) return 0.5
            if (angle == PI / 2) return 0.0
            if (angle == PI / 6) return sqrt(3.0) / 2
            if (angle == PI / 4) return sqrt(2.0) / 2

        }

        return cos(angle)


    }


    // get acos
    fun getAcos(
        partResult: Double, isDeg: Boolean = true

        ): Double {


        // Exact inverse cosine for the common values: -0.5 gives 120 in DEG or 2π/3 in RAD, and 1
        // gives 0 in both. Other inputs go through Math.acos, scaled by 180/π in DEG.
        val dd = if (isDeg) 180 / PI else 1.0
        val angle = partResult


        if (angle == -1.0) return if (isDeg) 180.0 else PI
        if (angle == -sqrt(3.0) / 2) return if (isDeg) 150.0 else PI * 5 / 6
        if (angle == -sqrt(2.0) / 2) return if (isDeg) 135.0 else PI * 3 / 4
        if (angle == -0.5) return if (isDeg) 120.0 else PI * 2 / 3
        if (angle == 0.0) return if (isDeg) 90.0 else PI / 2
        if (angle == 0.5) return if (isDeg) 60.0 else PI / 3

        if (angle == sqrt(2.0) / 2) return if (isDeg) 45.0 else PI / 4
        if (angle == sqrt(3.0) / 2) return if (isDeg) 30.0 else PI / 6
        if (angle == 1.0) return 0.0

        return Math.acos(angle) * dd


    }


    // get atan
    fun getAtan(
        partResult: Double, isDeg: Boolean = true
    ): Double {

        // Fixed results for the inputs listed below, in degrees or radians by isDeg: ±1, ±√3 and
        // ±1/√3 give the exact angles ±45, ±60 and ±30 or their π fractions, and ±0.5, ±2 and ±3
        // give constants with a few decimals. Other inputs use Math.atan, scaled by 180/π in DEG.
        val dd = if (isDeg) 180 / PI else 1.0
        val angle = partResult


        if (angle == -3.0) return if (isDeg) -71.565 else -1.249

        if (angle == -2.0) return if (isDeg) -63.435 else -1.1071

        if (angle == -sqrt(3.0)) return if (isDeg) -60.0 else -PI / 3

        if (angle == -1.0) return if (isDeg) -45.0 else -PI / 4
        if (angle == -1 / sqrt(3.0) || angle == -sqrt(3.0) / 3) return if (isDeg) -30.0 else -PI / 6

        if (angle == -0.5) return if (isDeg) -26.565 else -0.4636

        if (angle == 0.0) return 0.0;

        if (angle == 3.0) return if (isDeg) 71.565 else 1.249

        if (angle == 2.0) return if (isDeg) 63.435 else 1.1071

        if (angle == sqrt(3.0)) return if (isDeg) 60.0 else PI / 3


        if (angle == 1.0) return if (isDeg) 45.0 else PI / 4

        if (angle == 1 / sqrt(3.0) || angle == sqrt(3.0) / 3) return if (isDeg) 30.0 else PI / 6


        if (angle == 0.5) return if (isDeg) 26.565 else 0.4636

        return Math.atan(angle) * dd

    }


    // history

    fun deleteAllHistory() {
        // Launched in viewModelScope and moved to the IO dispatcher, so the call returns at once
        // and the work is cancelled if the view model is cleared.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                deleteAllHistoryInBackground()
            }
        }
    }

    /**
     * Same launch pattern as deleteAllHistory; GeneralViewModelDeleteHistory receives this view
     * model and decides which rows go.
     */
    fun deleteHistory() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                deleteHistoryInBackground()
            }
        }
    }

    /**
     * A history result is re-entered through the "insert" key. The shown result, group count and
     * DEG mode are reset first. A single-element list adds no brackets. The token is the plain
     * number, like every other token; only the display formats it for the language.
     */
    fun insertItem(item: CaculatorHistoryEntity, context:Context) {
        onChangetStateShowRD(false)
        setEndEqual()
        numGroup = 0
        // Cleared so that a later "=" clears the input and writes history as usual.
        isAllowCalculator = false
        onPressKey(
            CaculatorEntity(
                id = 9999,
                text1 = "insert",
                data = listOf(item.equal.toBigDecimal().stripTrailingZeros().toPlainString()),
            ), context
        )

    }

    /**
     * Called from setDegRad after a re-evaluation; constructs GeneralViewModelSetDegRad with this
     * view model and the tokens and invokes it in the caller's IO context.
     */
    private suspend fun saveHistoryInBackground(arrTxt: MutableList<String>) {
        GeneralViewModelSetDegRad(this, arrTxt)()
    }

    /**
     * Called from the "=" branch of onPressKey with the evaluated tokens; delegates the same way
     * through GeneralViewModelOnPressKey.
     */
    private suspend fun updateArrTxtInBackground(arrTxt: MutableList<String>) {
        GeneralViewModelOnPressKey(this, arrTxt)()
    }

    /**
     * Delegates to GeneralViewModelDeleteAllHistory, invoked right after construction.
     */
    private suspend fun deleteAllHistoryInBackground() {
        GeneralViewModelDeleteAllHistory(this)()
    }

    private suspend fun deleteHistoryInBackground() {
        GeneralViewModelDeleteHistory(this)()
    }

}
