/*
 * Pairs a string key with a numeric value, defaulting to empty and zero.
 */
package com.ixranix.simplecalculator.calculator.screens.general

data class ArrAmModel(
    var arrKey: String = "",
    var arrValue: Double = 0.0,
)
