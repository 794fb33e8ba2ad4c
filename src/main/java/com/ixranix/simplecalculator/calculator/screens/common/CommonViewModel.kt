/*
 * Holds a dialog's title, content, action label, centering and HTML flags, and event listener in a
 * ViewModel.
 */
package com.ixranix.simplecalculator.calculator.screens.common

import androidx.lifecycle.ViewModel

import javax.inject.Inject

class CommonViewModel @Inject constructor() : ViewModel() {
    var title: String = ""
    var content: String = ""
    var actionName: String = ""
    var isCenter: Boolean = false
    var isHtml: Boolean = false
    var listener: CommonDialogFragment.OnEventListener? = null
}
