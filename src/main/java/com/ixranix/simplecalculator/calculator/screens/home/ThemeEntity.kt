/*
 * Pairs a theme style resource id with its display-name string resource.
 */
package com.ixranix.simplecalculator.calculator.screens.home

data class ThemeEntity(
    var valueResId: Int,
    var nameResId: Int
)
