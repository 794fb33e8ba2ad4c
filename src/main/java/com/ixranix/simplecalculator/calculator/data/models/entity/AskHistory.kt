package com.ixranix.simplecalculator.calculator.data.models.entity

import com.ixranix.simplecalculator.calculator.data.models.BaseEntity

/**
 * Fields default to empty or zero, so null appears only when passed explicitly.
 */
data class AskHistory(
    val title: String? = "",
    val createTime: Long? = 0,
    val pinTime: Long? = 0,
    override var id: Int = 0
) : BaseEntity()
