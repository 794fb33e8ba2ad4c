/*
 * Callback through which a category row reports the position of a clicked item.
 */
package com.ixranix.simplecalculator.calculator.screens.dayplan

interface OnCatInteractListener {
    fun onCatClick(index: Int)
}
