package com.ixranix.simplecalculator.calculator.data.models

/**
 * Utc is a Double, so non-whole values like 5.5 can be stored.
 */
data class WorldTimeEntity(
    override var id: Int = 0,
    var country: String = "",
    var city: String = "",
    var utc: Double = 0.0,
    var resIdString: String = ""
) : BaseEntity()
