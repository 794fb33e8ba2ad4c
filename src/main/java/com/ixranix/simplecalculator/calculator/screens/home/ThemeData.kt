package com.ixranix.simplecalculator.calculator.screens.home

import com.ixranix.simplecalculator.calculator.R

/**
 * Same styles in the same order as themeData. Grid positions index themeData, so reordering one
 * list without the other pairs names with the wrong styles.
 */
var themes : List<ThemeEntity> = listOf(
    ThemeEntity(R.style.Theme_AndroidBP_Black, R.string.light),
    ThemeEntity(R.style.Theme_AndroidBP_Orange, R.string.orange),
    ThemeEntity(R.style.Theme_AndroidBP_Green, R.string.green),
    ThemeEntity(R.style.Theme_AndroidBP_Blue, R.string.blue),
    ThemeEntity(R.style.Theme_AndroidBP_Red, R.string.red),
    ThemeEntity(R.style.Theme_AndroidBP_Purple, R.string.purple),
    ThemeEntity(R.style.Theme_AndroidBP_Brown, R.string.brown),
    ThemeEntity(R.style.Theme_AndroidBP_GreenLight, R.string.light_green)
)
var themeData: List<Int> = listOf(
    R.style.Theme_AndroidBP_Black,
    R.style.Theme_AndroidBP_Orange,
    R.style.Theme_AndroidBP_Green,
    R.style.Theme_AndroidBP_Blue,
    R.style.Theme_AndroidBP_Red,
    R.style.Theme_AndroidBP_Purple,
    R.style.Theme_AndroidBP_Brown,
    R.style.Theme_AndroidBP_GreenLight
)
var currentTheme : Int = -1
var currentThemePos : Int = 0
