package com.ixranix.simplecalculator.calculator.data.models.entity

/**
 * A currency row of Constant.LIST_COUNTRY: key is the rate pair it is quoted in ("USDAED"), flag
 * the two-letter country code, code the currency code, symbol its sign, image its flag drawable
 * and defaultToUnit the currency it converts to by default.
 */
data class CountryEntity(
    var key: String = "",
    var name: String = "",
    var flag: String = "",
    var code: String = "",
    var symbol: String = "",
    var image: Int = 0,
    var defaultToUnit: String = ""
)
