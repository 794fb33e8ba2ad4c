package com.ixranix.simplecalculator.calculator.screens.savingtracker

/**
 * What the entered amount is: the deposit (fixed deposit), the monthly installment (installment
 * saving), or the target to reach (either type).
 */
enum class TargetMargin {
    MARGIN_LEVEL,
    MONTHLY_RATE,
    TARGET_LEVEL
}
