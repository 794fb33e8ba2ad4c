package com.ixranix.simplecalculator.calculator.screens.smarttip

import androidx.lifecycle.Observer

class SmartTipObserverWrapper(private val function: (Boolean) -> Unit) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        function(value)
    }

    // Two wrappers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // A new wrapper around an already wrapped function compares equal to the earlier one.
        return other is SmartTipObserverWrapper && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
