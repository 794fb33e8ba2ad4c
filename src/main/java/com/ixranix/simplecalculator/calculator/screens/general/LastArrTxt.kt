/*
 * Mutable holder pairing a text list with a group count.
 */
package com.ixranix.simplecalculator.calculator.screens.general

data class LastArrTxt(
    var arrTxt: List<String> = mutableListOf(),
    var numGroup: Int = 0,
)
