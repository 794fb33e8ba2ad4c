package com.ixranix.simplecalculator.calculator.calc

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.launchHome
import com.ixranix.simplecalculator.calculator.screens.general.GeneralViewModel
import com.ixranix.simplecalculator.calculator.utils.Constant
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The view model's key rules, pressed as the keypads press them (keys named as in Constant's map). */
@RunWith(RobolectricTestRunner::class)
class CalculatorRulesTest {
    private lateinit var context: Context
    private lateinit var vm: GeneralViewModel

    @Before
    fun setUp() {
        val home = launchHome().get()
        context = home
        vm = ViewModelProvider(home)[GeneralViewModel::class.java]
    }

    private fun press(vararg keys: String) = keys.forEach {
        vm.onPressKey(Constant.MAP_STRING_TO_CACULATOR_ENTITY.getValue(it), context)
    }

    /** Clears, types [keys], presses "=" and gives the result (NaN when nothing is shown). */
    private fun calc(vararg keys: String): Double {
        press("AC", *keys, "=")
        return if (vm.endEqual.value.isEmpty()) Double.NaN else vm.equal
    }

    @Test
    fun operatorsPercentPowersAndGoingOnFromAResult() {
        assertEquals(220.0, calc("2", "0", "0", "+", "1", "0", "%"), 0.0)
        assertEquals(180.0, calc("2", "0", "0", "-", "1", "0", "%"), 0.0)
        assertEquals(500.0, calc("5", "0", "÷", "1", "0", "%"), 0.0)
        assertEquals(0.1, calc("1", "0", "%"), 0.0)
        assertEquals(512.0, calc("2", "^", "3", "^", "2"), 0.0) // right to left: 2^9
        assertEquals(-1.0, calc("2", "-", "3"), 0.0)
        assertEquals(0.5, calc("1", "÷", "2"), 0.0)
        // An operator after a result goes on from it.
        press("+", "1", "=")
        assertEquals(1.5, vm.equal, 0.0)
    }

    @Test
    fun aTrailingPointAPercentAnOpenGroupAndATinyGroupValueGoOn() {
        assertEquals(
            listOf(8.0, 5.1, 5.0, 0.00002),
            listOf(
                calc("5", ".", "+", "3"),
                calc("1", "0", "%", "+", "5"),
                calc("abs", "abs", "5"),
                calc("( )", "1", "÷", "1", "0", "0", "0", "0", "0", "( )", "×", "2")
            )
        )
    }

    @Test
    fun functionsAndConstants() {
        assertEquals(4.0, calc("sqrt", "1", "6"), 0.0)
        assertEquals(3.0, calc("log", "1", "0", "0", "0"), 0.0)
        assertEquals(1.0, calc("ln", "E"), 0.0)
        assertEquals(Math.PI, calc("PI"), 1e-12)
        assertEquals((1 + Math.sqrt(5.0)) / 2, calc("FI"), 1e-12)
        assertEquals(2 * Math.PI, calc("2", "PI"), 1e-12) // a constant after a number multiplies
        assertEquals(5.0, calc("abs", "-", "5"), 0.0)
        // Inverse trigonometry answers in degrees (DEG is the default) ...
        assertEquals(30.0, calc("sin1", "0", ".", "5"), 0.0)
        assertEquals(60.0, calc("cos1", "0", ".", "5"), 0.0)
        assertEquals(45.0, calc("tan1", "1"), 0.0)
        assertEquals(1.0, calc("tan", "4", "5"), 0.0)
        assertEquals(0.0, calc("cos", "9", "0"), 0.0)
        // ... hyperbolic functions ignore the angle unit.
        assertEquals(1.0, calc("cosh", "0"), 0.0)
        assertEquals(Math.sinh(1.0), calc("sinh", "1"), 1e-9)
        assertEquals(0.5493061443, calc("tanh1", "0", ".", "5"), 1e-9)
    }

    @Test
    fun bracketKeyOpensClosesAndIsClosedAtEquals() {
        // After a number the key opens "×(", then closes the open group.
        press("AC", "2", "( )", "3", "+", "1", "( )")
        assertEquals(listOf("2", "×", "(", "3", "+", "1", ")"), vm.arrTxt.value)
        press("=")
        assertEquals(8.0, vm.equal, 0.0)
        // Groups still open at "=" are closed for the user.
        assertEquals(12.0, calc("( )", "( )", "1", "+", "2", "( )", "×", "4"), 0.0)
        // Backspace takes a function's "(" together with its name.
        press("AC", "3", "×", "sin", "backspace")
        assertEquals(listOf("3", "×"), vm.arrTxt.value)
        assertEquals(0, vm.numGroup)
    }

    @Test
    fun warningsLeaveNoResult() {
        fun warning(vararg keys: String): String {
            vm.onChangeWarningInput()
            assertEquals(Double.NaN, calc(*keys), 0.0)
            return vm.warningInput.value
        }
        assertEquals(context.getString(R.string.toast_mes_1), warning("1", "0", "^", "4", "0", "0"))
        assertEquals(context.getString(R.string.error_formula), warning("5", "+"))

        // Up to 10 decimals: the 11th is refused with its own warning.
        vm.onChangeWarningInput()
        press("AC", "1", ".")
        repeat(11) { press("3") }
        assertEquals(listOf("1." + "3".repeat(10)), vm.arrTxt.value)
        assertEquals(context.getString(R.string.input_num_2), vm.warningInput.value)
    }
}
