/*
 * Holds a keyboard dialog's title, value, unit text, display flags, length limit and the listener
 * types declared on FuelKeyboardDialogFragment as plain mutable fields with defaults; it has no
 * logic of its own.
 */
package com.ixranix.simplecalculator.calculator.screens.keyboard

import androidx.lifecycle.ViewModel

import javax.inject.Inject

class KeyboardViewModel @Inject constructor() : ViewModel() {
    var title = ""
    var value = ""
    var unit = ""
    var unitTail = ""
    var onUnitListener : FuelKeyboardDialogFragment.OnUnitListener? = null
    var onValueListener : FuelKeyboardDialogFragment.OnValueListener? = null
    var showUnit: Boolean = true
    var displayComma: Boolean = true
    var maxLength: Int = 10

    var showFunc: Boolean = true
}
