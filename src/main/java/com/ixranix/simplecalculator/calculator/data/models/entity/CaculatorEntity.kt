package com.ixranix.simplecalculator.calculator.data.models.entity

import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.ButtonType
import com.ixranix.simplecalculator.calculator.data.models.BaseEntity

/**
 * One key of a keypad. The key tables give text1 (the key's code), text2 (its alternative text),
 * color1/color2 (whether bg and color are theme attributes), color3 (background), color4 (text or
 * icon colour) and icon; the keypads read them as code, textShow, isBgAttr, isTxtAttr, bg, color
 * and iconRes. color defaults to a theme attribute id, not a resolved color.
 */
class CaculatorEntity(
    override var id: Int = 0,
    var type_item: String = "char",
    var name: String? = "",
    var flex: Int = 1,
    var type: String? = "char",
    text1: String = "",
    text2: String? = "",
    color1: Boolean? = false,
    color2: Boolean? = false,
    color3: Int? = -1,
    color4: Int? = R.attr.primary_text_color,
    var data: List<String> = emptyList(),
    var buttonType: ButtonType = ButtonType.NORMAL,
    icon: Int = 0
) : BaseEntity() {
    var code: String = text1
    var textShow: String? = text2
    var isBgAttr: Boolean? = color1
    var isTxtAttr: Boolean? = color2
    var bg: Int? = color3
    var color: Int? = color4
    var iconRes: Int = icon
}
