package com.ixranix.simplecalculator.calculator.screens.language

/**
 * One language row. displayComma is the thousands separator and displayDecimal the decimal
 * separator that the calculator shows while this language is current.
 */
data class LanguageModel(
    val id: Int,
    val langName: String,
    val flagId: Int,
    val langCode: String,
    private val displayComma: String = ".",
    private val displayDecimal: String = ","
) {
    val thousandDetermine: String get() = displayComma
    val decimalDetermine: String get() = displayDecimal
}
