/*
 * Keeps the selection dialog's title, items, selected index and confirm callback so a recreated
 * dialog can restore them.
 */
package com.ixranix.simplecalculator.calculator.screens.common

import androidx.lifecycle.ViewModel

import javax.inject.Inject

class SelectPropertiesViewModel @Inject constructor() : ViewModel() {
    var items: List<String> = listOf()

    var title: String = ""

    var selected: Int = -1

    var itemSelectListener: ((Int, String) -> Unit)? = null
}
