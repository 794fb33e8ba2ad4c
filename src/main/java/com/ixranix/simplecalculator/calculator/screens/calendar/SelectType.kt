/*
 * Marks which end of a range, From or To, the spinner dialog applies its chosen date to.
 */
package com.ixranix.simplecalculator.calculator.screens.calendar

enum class SelectType {
    From,To
}
