package com.ixranix.simplecalculator.calculator.data.models.entity

import com.ixranix.simplecalculator.calculator.data.models.BaseEntity

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class AskMessageHistory(
    override var id: Int= 0,
    val askId: Int? = 0,
    val message: String? = "",
    val image: String? = "",
    val audio: String? = "",
    val response: String? = "",
    val createTime: Long? = 0,
    val fileId: String? ="",
): BaseEntity()
