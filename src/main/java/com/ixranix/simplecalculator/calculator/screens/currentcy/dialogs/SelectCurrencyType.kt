package com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs

/**
 * Which side of the converter a picked currency fills; NONE hands the pick to the caller's
 * listener instead.
 */
enum class SelectCurrencyType {
    FROM, TO, NONE
}
