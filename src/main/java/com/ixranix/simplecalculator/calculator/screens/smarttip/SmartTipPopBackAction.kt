/*
 * Pops the fragment's navigation back stack and returns whether any destination was popped.
 */
package com.ixranix.simplecalculator.calculator.screens.smarttip

import androidx.navigation.fragment.findNavController

class SmartTipPopBackAction(private val fragment: SmartTipFragment) : (() -> Boolean) {
    override fun invoke(): Boolean {
        return fragment.findNavController().popBackStack()
    }
}
