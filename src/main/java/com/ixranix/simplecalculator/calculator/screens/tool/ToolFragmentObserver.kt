package com.ixranix.simplecalculator.calculator.screens.tool

import androidx.lifecycle.Observer

// Helper class để thay thế arrow function trong observe()
internal class ToolFragmentObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Hai observer bằng nhau khi bọc cùng một function
    override fun equals(other: Any?): Boolean {
        // This lets LiveData.removeObserver match a new wrapper around the same function.
        return other is ToolFragmentObserver && function == other.function
    }

    override fun hashCode(): Int {
        // Must follow function so that equal wrappers hash alike.
        return function.hashCode()
    }
}
