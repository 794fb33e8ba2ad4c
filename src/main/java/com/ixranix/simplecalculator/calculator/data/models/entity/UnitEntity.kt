package com.ixranix.simplecalculator.calculator.data.models.entity

/**
 * A unit of measure, or a group of them (children). per is how many of this unit make one base
 * unit of its group.
 */
data class UnitEntity(
    var id: Long = 0,
    var code: String = "",
    var name: String = "",
    var group: Int = 0,
    var per: Double = 1.0,
    var children: List<UnitEntity>? = null
)
