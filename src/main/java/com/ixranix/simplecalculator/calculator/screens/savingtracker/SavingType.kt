package com.ixranix.simplecalculator.calculator.screens.savingtracker

/**
 * A lump sum left on deposit, or a sum paid in every month.
 */
enum class SavingType {
    FIXED_DEPOSIT,
    INSTALLMENT_SAVING
}
