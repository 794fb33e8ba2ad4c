/*
 * Wraps a Kotlin function as a lifecycle Observer and forwards each change to that function.
 */
package com.ixranix.simplecalculator.calculator.screens.savingtracker

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverAdapter<X>(private val function: (X) -> Unit) :
    Observer<X>, FunctionAdapter {
    override fun onChanged(value: X) {
        function.invoke(value)
    }

    /**
     * Equality and hash both come from the wrapped function. Two adapters around the same function
     * therefore match each other, and equals stays consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
