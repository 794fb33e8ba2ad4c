package com.ixranix.simplecalculator.calculator.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.Base64
import com.ixranix.simplecalculator.calculator.screens.language.LangData
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

fun String.decode(): String {
    // Reverses encode by reading the decoded bytes as UTF-8. Malformed Base64 makes Base64.decode
    // throw IllegalArgumentException.
    val data = Base64.decode(this, Base64.DEFAULT)
    return String(data, charset = charset("UTF-8"))
}

fun String.encode(): String {
    val data = this.toByteArray(charset = charset("UTF-8"))
    // Base64.DEFAULT wraps the output into lines and ends it with a newline.
    return Base64.encodeToString(data, Base64.DEFAULT)
}

fun String.formatError(p: String, q: String): String {
    // Only q decides the outcome: "Error" whenever q is "0", whatever p holds, and otherwise the
    // receiver unchanged.
    return when {
        (q == "0" && p == "0") -> {
            return "Error"
        }

        (q == "0") -> {
            "Error"
        }

        else -> this
    }
}

@SuppressLint("DefaultLocale")
fun String.asCurrency(): String {
    // Any exception, including a missing current language, yields "".
    return try {
        var text = this.replace("Error", "").replace("NaN", "").replace("Infinity", "")
        if (text.isEmpty()) return ""
        // Parts after a second decimal separator are ignored. With "," as the separator, "1,2,3"
        // keeps only "1" and "2".
        val textDot = text.split(LangData.currentLanguage.value!!.decimalDetermine).toMutableList()
        // Input such as ",5" gets a whole part of 0, so it is formatted as "0" followed by ",5".
        if (textDot[0].isEmpty()) textDot[0] = "0"
        doubleToStringByLocale(textDot[0].replace(LangData.currentLanguage.value!!.thousandDetermine, "")
            .replace(LangData.currentLanguage.value!!.decimalDetermine, ".").toDouble()) + when {
            // With "." for thousands and "," for decimals, "1.234,5" parses its whole part as
            // 1234.0 and then gets ",5" appended.
            text.contains(LangData.currentLanguage.value!!.decimalDetermine) && textDot[1].isNotEmpty() -> LangData
                .currentLanguage.value!!.decimalDetermine + textDot[1]

            // A trailing separator is kept so that "12," stays visible while the user is still
            // typing the fraction.
            this.endsWith(LangData.currentLanguage.value!!.decimalDetermine) -> LangData
                .currentLanguage.value!!.decimalDetermine

            else -> ""
        }
    } catch (e: Exception) {
        ""
    }
}

@SuppressLint("DefaultLocale")
fun String.asDoubleFormat(decimal: Int = 3): String {
    val number = this.replace("Error", "").replace("NaN", "").replace("Infinity", "")
    // Exponent forms such as "1.5E-7" are first expanded to plain digits ("0.00000015") so that
    // they can be cut below. "Error" has already been stripped, so its "e" never lands here.
    var textDecimal = if (number.lowercase().contains("e")) {
        BigDecimal.valueOf(number.toDouble()).stripTrailingZeros().toPlainString()
    } else {
        number.replace(LangData.currentLanguage.value!!.decimalDetermine, ".")
    }
    val textArr = textDecimal.split(".")
    // The fraction is truncated, not rounded. With decimal = 3, "3.14159" becomes "3.141".
    if (textArr.size > 1 && textArr[1].length > decimal) {
        textDecimal = textArr[0] + "." + textArr[1].substring(0, decimal)
    }
    textDecimal = when {
        // A single zero fraction is dropped, so "12.0" becomes "12".
        textDecimal.endsWith(".0") -> textDecimal.replace(".0", "")
            .replace(".", LangData.currentLanguage.value!!.decimalDetermine)

        else -> textDecimal.replace(".", LangData.currentLanguage.value!!.decimalDetermine)
    }
    return textDecimal
}

fun String.convertNumberSurd(): String {
    return if (this.isNotEmpty()) {
        val textArr = this.split(".")
        // The fraction is split off first so that convertNumber groups only the whole part.
        // "1234567.89" becomes "1.234.567,89".
        convertNumber(textArr[0], ".") + if (textArr.size > 1) {
            ",${textArr[1]}".ifEmpty { "" }
        } else ""

    } else this
}

fun String.convertNumberSurdByLocale(): String {
    return if (this.isNotEmpty()) {
        val textArr = this.split(".")
        // Uses the same split as convertNumberSurd, but with the current language's separators in
        // place of fixed "." and ",".
        LangData.currentLanguage.value!!.thousandDetermine?.let { convertNumber(textArr[0], it) } + if (textArr.size > 1) {
            (LangData.currentLanguage.value!!.decimalDetermine + textArr[1])
                .ifEmpty { "" }
        } else ""

    } else this
}

fun String.convertNumberSurdFMT(): String {
    if (this.isNotEmpty()) {
        val textArr = this.split(".")
        var suffix = ""
        var suffixOut = ""
        if (textArr.size > 1) {
            suffix =
                (LangData.currentLanguage.value!!.decimalDetermine + textArr[1]).ifEmpty { "" }
        }
        // A fraction of zeros only is dropped.
        if (suffix.trimEnd('0') == LangData.currentLanguage.value!!.decimalDetermine) {
            suffix = ""
        }
        if (textArr.size > 1) {
            // With "." for thousands and "," for decimals, "1234.5600" becomes "1.234,56".
            val textAf = textArr[1]
            // Cut the fraction's trailing zeros off (one of zeros only was dropped above)
            val end = textAf.trimEnd('0').length
            // This applies only when there were trailing zeros and some non-zero digit remains. A
            // fraction without trailing zeros keeps its suffix as is.
            if (end in 1 until textAf.length) {
                suffixOut =
                    textAf.substring(0, end).let { if (textArr.size > 1) (LangData.currentLanguage.value!!.decimalDetermine + it).ifEmpty { "" } else "" }
                suffix = suffixOut
            }
        }
        return convertNumber(
            textArr[0],
            LangData.currentLanguage.value!!.thousandDetermine.toString()
        ) + suffix
    }
    return this
}

fun String.toDoubleWithoutComma(): Double {
    return when {
        this.endsWith(".0") -> this.toDouble()
        this.toDoubleOrNull() != null -> this.toDouble()
        else -> this.toDoubleNumber()
    }
}

// Inserts the separator before every group of three digits
fun convertNumber(num: String = "", dot: String = "."): String {
    // The pattern matches a non-boundary position followed by whole groups of three digits up to
    // the end of the digit run. Applied to "1234.5678", it would also group the fraction as
    // "5.678", which is why callers split it off first.
    val regex = "\\B(?=(\\d{3})+(?!\\d))".toRegex()
    return num.replace(regex, dot)
}

// Strips Vietnamese diacritics and collapses repeated spaces
fun String.changeAlias(): String {
    var str = this.lowercase()
    str = str.replace(Regex("à|á|ạ|ả|ã|â|ầ|ấ|ậ|ẩ|ẫ|ă|ằ|ắ|ặ|ẳ|ẵ"), "a")
    str = str.replace(Regex("è|é|ẹ|ẻ|ẽ|ê|ề|ế|ệ|ể|ễ"), "e")
    str = str.replace(Regex("ì|í|ị|ỉ|ĩ"), "i")
    str = str.replace(Regex("ò|ó|ọ|ỏ|õ|ô|ồ|ố|ộ|ổ|ỗ|ơ|ờ|ớ|ợ|ở|ỡ"), "o")
    str = str.replace(Regex("ù|ú|ụ|ủ|ũ|ư|ừ|ứ|ự|ử|ữ"), "u")
    str = str.replace(Regex("ỳ|ý|ỵ|ỷ|ỹ"), "y")
    str = str.replace(Regex("đ"), "d")
    // The pattern matches two or more spaces, so "a   b" becomes "a b" while single spaces are
    // left alone. Input is lowercased first, so only lowercase letters need mapping.
    str = str.replace(Regex(" + "), " ")
    str = str.trim()
    return str
}

@SuppressLint("DefaultLocale")
fun String.asDoubleFormatWithPrecision(pre: Int): String {
    if (this.isEmpty()) return this
    // Locale.US fixes "." as the decimal symbol, which the code below maps to the language's
    // separator.
    val decimalFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
    decimalFormat.applyPattern("0." + "#".repeat(pre))
    // Rounding DOWN truncates toward zero. With pre = 2, "2.71828" gives "2.71".
    decimalFormat.roundingMode = RoundingMode.DOWN
    return decimalFormat.format(this.toDoubleNumber()).let {
        when {
            it.endsWith(".0") -> it.replace(".0", "").replace(".", LangData.currentLanguage.value!!.decimalDetermine)

            else -> it.replace(".", LangData.currentLanguage.value!!.decimalDetermine)
        }
    }
}

fun String.toDoubleNumber(): Double {
    try {
        // The plain form wins. With "." for thousands, "1.5" is read as 1.5, not 15. Empty input
        // gives 0.0.
        return this.toDoubleOrNull() ?: if (this.isNotEmpty()) this.replace(
            LangData.currentLanguage.value!!.thousandDetermine,
            ""
        )
            .replace(LangData.currentLanguage.value!!.decimalDetermine, ".").toDouble()
        else 0.0
    } catch (e: Exception) {
        // Any failure, including a missing current language, ends in 0.0.
        try {
            return if (this.isNotEmpty()) this.replace(
                LangData.currentLanguage.value!!.thousandDetermine,
                ""
            )
                .replace(LangData.currentLanguage.value!!.decimalDetermine, ".").toDouble()
            else 0.0
        } catch (e: Exception) {
            return 0.0
        }
    }
}


fun String.search(pattern: Regex): Int {
    // Returns the start index of the first match, or -1. For example, "ab12" with \d gives 2.
    return if (pattern.find(this, 0) != null)
        this.let { pattern.find(it, 0)?.range?.first }!!
    else
        -1
}

@SuppressLint("DiscouragedApi")
fun String.getStringResourceByName(context: Context): String {
    val packageName = context.packageName
    // getIdentifier returns 0 for an unknown name, and getString(0) then throws
    // Resources.NotFoundException.
    val resId = context.resources.getIdentifier(this, "string", packageName)
    return context.getString(resId)
}

fun String.isNumeric(): Boolean {
    return this.toDoubleOrNull() != null
}

@SuppressLint("DefaultLocale")
fun Double.getNumberShowWithRoundUp(pre: Int): String {
    val value = roundUp(this, pre)
    // Going through Double.toString and BigDecimal removes trailing zeros and expands exponent
    // forms such as "1.0E10". This yields the "."-decimal text that convertNumberSurdFMT expects.
    return BigDecimal(value.toString()).stripTrailingZeros().toPlainString().convertNumberSurdFMT()
}

fun formatArrTex(v: String): String {
    return when {
        v.isNumeric() -> {
            when {
                // Numbers with a fraction only swap "." for the language's decimal separator.
                // Their whole part is not grouped.
                v.contains(".") -> return v.replace(".", LangData.currentLanguage.value!!.decimalDetermine)

                else -> doubleToStringByLocale(v.toDouble())
            }
        }

        else -> {
            // Non-numeric text is treated as a whole part and a fraction around the first "."
            // only.
            val textDot = v.split(".")
            when {
                (textDot[0].isNumeric()) -> {
                    doubleToStringByLocale(textDot[0].toDouble()) + if (textDot.size > 1) (LangData.currentLanguage.value!!.decimalDetermine + textDot[1])
                        .ifEmpty { "" } else ""
                }

                else -> {
                    // A non-numeric whole part is grouped by the language's thousands separator
                    // instead of being parsed.
                    textDot[0].convertNumberSurdByLocale() + if (textDot.size > 1) (LangData.currentLanguage.value!!.decimalDetermine + textDot[1])
                        .ifEmpty { "" } else ""
                }
            }
        }
    }
}

fun String?.indexesOf(substr: String, ignoreCase: Boolean = false): List<Int> =
    this?.let { text ->
        var ind = 0
        val res = mutableListOf<Int>()
        // The search stops once indexOf returns -1 or the index passes the end. A null receiver or
        // empty text yields an empty list.
        while (ind >= 0 && ind < text.length) {
            ind = text.indexOf(substr, ind, ignoreCase)
            if (ind != -1) {
                res.add(ind)
                // Skipping the whole match makes the hits non-overlapping, so "aaaa" with "aa"
                // gives [0, 2].
                ind += substr.length
            }
        }
        res
    } ?: listOf()
