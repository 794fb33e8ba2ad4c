/*
 * Wraps a fixed fragment as a producer that returns that same instance on every call.
 */
package com.ixranix.simplecalculator.calculator.screens.general

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
