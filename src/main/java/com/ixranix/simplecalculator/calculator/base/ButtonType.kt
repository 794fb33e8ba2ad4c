/*
 * Button styles; CustomButton picks its theme color attributes from these.
 */
package com.ixranix.simplecalculator.calculator.base

enum class ButtonType {
    NORMAL,
    FUNCTION,
    FUNCTION_HIGHLIGHT,
    HIGHLIGHT,
    NONE,
}
