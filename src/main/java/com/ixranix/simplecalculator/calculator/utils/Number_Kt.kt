package com.ixranix.simplecalculator.calculator.utils

import com.ixranix.simplecalculator.calculator.screens.language.LangData
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.UUID
import kotlin.math.pow
import kotlin.random.Random

/**
 * Writes the value with the current language's separators and no exponent, e.g. 1234.5 gives
 * "1,234.5" in English and "1.234,5" in Vietnamese. NaN and the infinities are written as
 * Kotlin writes them.
 */
fun doubleToStringByLocale(value: Double): String {
    if (value.isNaN() || value.isInfinite()) return value.toString()
    val parts = BigDecimal.valueOf(value).stripTrailingZeros().toPlainString().split(".")
    val language = LangData.currentLanguage.value
    return convertNumber(parts[0], language.thousandDetermine) +
        if (parts.size > 1) language.decimalDetermine + parts[1] else ""
}

/**
 * Rounds up to precision decimals: 1.231 with 2 gives 1.24.
 */
fun roundUp(num: Double, precision: Int): Double =
    BigDecimal.valueOf(num).setScale(precision, RoundingMode.CEILING).toDouble()

/**
 * Rounds a money amount to cents: 10.555 gives 10.56.
 */
fun round(value: Double): Double = Math.round(value * 100.0) / 100.0

/**
 * The value as plain digits with "." as decimal mark, never in exponent form: 1.5E-4 gives
 * "0.00015".
 */
fun Double.nonScientific(): String =
    DecimalFormat("0.##########", DecimalFormatSymbols(Locale.US)).format(this)

/**
 * Drops trailing zeros of the fraction and a decimal mark left alone, using the default locale's
 * decimal mark (the one String.format writes): "4.50" gives "4.5" in English, "125,0" gives
 * "125" in Vietnamese.
 */
fun String.removeZero(): String {
    val separator = DecimalFormatSymbols.getInstance().decimalSeparator.toString()
    if (!contains(separator)) return this
    return trimEnd('0').removeSuffix(separator)
}

fun Double.isInteger(): Boolean = !isInfinite() && this % 1.0 == 0.0

/**
 * Like JavaScript's splice: removes deleteCount items at start (counted from the end when
 * negative), inserts items there, and returns the same (changed) list.
 */
fun splice(
    arr: MutableList<String>,
    start: Int,
    deleteCount: Int,
    items: List<String> = listOf()
): MutableList<String> {
    val from = if (start < 0) maxOf(arr.size + start, 0) else minOf(start, arr.size)
    repeat(minOf(deleteCount, arr.size - from)) {
        arr.removeAt(from)
    }
    arr.addAll(from, items)
    return arr
}

/**
 * Spreadsheet PMT: the payment per period for a loan or saving at rate per period over nper
 * periods, with present value pv and future value fv, paid at the end of each period. A
 * negative pv (money received) gives a positive payment.
 */
fun PMT(rate: Double, nper: Double, pv: Double, fv: Double = 0.0): Double {
    if (rate == 0.0) return -(pv + fv) / nper
    val factor = (1 + rate).pow(nper)
    return -rate * (fv + pv * factor) / (factor - 1)
}

fun generateUuidAsInt(): Int = UUID.randomUUID().hashCode() and Int.MAX_VALUE

/**
 * A random string of length digits.
 */
fun getUID(length: Int): String = (1..length).joinToString("") { Random.nextInt(10).toString() }
