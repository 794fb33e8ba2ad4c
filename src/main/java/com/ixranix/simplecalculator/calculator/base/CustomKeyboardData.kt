/*
 * Shared keypad corner radius, set by BaseActivity.setupTheme and read by CustomButton.
 */
package com.ixranix.simplecalculator.calculator.base

object CustomKeyboardData {
    var cornerRadius: Int = 16
}
