package com.ixranix.simplecalculator.calculator.data.models

/**
 * A push message the app knows by code: title and content are string resource ids.
 */
data class NotificationEntity(
    override var id: Int = 0,
    var title: Int = 0,
    var content: Int = 0,
    var code: String = ""
) : BaseEntity()
