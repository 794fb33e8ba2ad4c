/*
 * Wraps a one-argument function as a LiveData observer that forwards each emitted value to it.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    private val function: Function1<Any?, Any?>,
) : androidx.lifecycle.Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same function
     * compare equal, keeping lookups of an observer by equals and hashCode consistent.
     */
    override fun equals(other: Any?): Boolean = other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
