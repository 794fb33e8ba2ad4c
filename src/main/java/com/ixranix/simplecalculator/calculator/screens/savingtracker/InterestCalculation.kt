/*
 * Enumerates five interest calculation modes: one simple and four gross variants.
 */
package com.ixranix.simplecalculator.calculator.screens.savingtracker

enum class InterestCalculation {
    SIMPLE_INTEREST,
    MONTHLY_GROSS,
    QUARTER_GROSS,
    HALF_YEAR_GROSS,
    ANNUAL_GROSS
}
