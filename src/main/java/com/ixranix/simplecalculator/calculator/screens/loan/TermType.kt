/*
 * Units in which a loan's tenor or interest term is counted.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

enum class TermType {
    MONTH,
    YEAR
}
