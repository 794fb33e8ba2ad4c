package com.ixranix.simplecalculator.calculator.data.models

/**
 * One period of a loan schedule: the payment, its interest and capital parts, and what is left.
 */
data class LoanEntity(
    override var id: Int = 0,
    var payments: Double = 0.0,
    var interest: Double = 0.0,
    var originalCapital: Double = 0.0,
    var surplus: Double = 0.0
) : BaseEntity()
