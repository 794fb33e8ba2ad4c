package com.ixranix.simplecalculator.calculator.data.models.entity

/**
 * A currency with its rate: per is how many of it make one unit of the rates' base currency.
 */
data class CurrencyEntity(
    var code: String = "",
    var per: Double = 1.0
)
