package com.ixranix.simplecalculator.calculator.utils

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Connectivity as last reported by NetworkChangeReceiver.
 */
object NetworkState {
    val isHasInternet = MutableStateFlow(false)
}
