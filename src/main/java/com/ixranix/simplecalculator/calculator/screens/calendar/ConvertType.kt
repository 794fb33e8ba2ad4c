package com.ixranix.simplecalculator.calculator.screens.calendar

/**
 * The calendar screen's direction. None is the first view: a solar date shown with its lunar date,
 * like LunarToSolar; SolarToLunar takes a solar date in the fields.
 */
enum class ConvertType {
    None, SolarToLunar, LunarToSolar
}
