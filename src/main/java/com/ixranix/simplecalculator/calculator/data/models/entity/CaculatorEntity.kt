package com.ixranix.simplecalculator.calculator.data.models.entity

import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.ButtonType
import com.ixranix.simplecalculator.calculator.data.models.BaseEntity

/**
 * Only id and code lack defaults and must always be given. color defaults to a theme attribute id,
 * not a resolved color.
 */
data class CaculatorEntity(
    override var id: Int,
    var type_item: String = "char",
    var name: String? = "",
    var flex: Int = 1,
    var type: String? = "char",
    var code: String,
    var textShow:String?="",
    var isBgAttr: Boolean? = false,
    var isTxtAttr: Boolean? = false,
    var bg: Int? = -1,
    var color: Int? = R.attr.primary_text_color,
    var data: List<String> = emptyList(),
    var buttonType: ButtonType = ButtonType.NORMAL,
    var iconRes: Int = 0
) : BaseEntity()
