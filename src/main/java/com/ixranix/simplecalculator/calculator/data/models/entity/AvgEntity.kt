package com.ixranix.simplecalculator.calculator.data.models.entity

import com.ixranix.simplecalculator.calculator.data.models.BaseEntity

/**
 * All fields are mutable and non-null, defaulting to zero or an empty name.
 */
data class AvgEntity(
    override var id: Int = 0,
    var subjectName : String = "",
    var credit : Double = 0.0,
    var grade : Double = 0.0,
) : BaseEntity()
