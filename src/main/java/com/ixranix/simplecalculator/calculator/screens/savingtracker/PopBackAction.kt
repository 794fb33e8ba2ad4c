/*
 * Pops the fragment's navigation back stack. It returns true only when a destination was actually
 * popped.
 */
package com.ixranix.simplecalculator.calculator.screens.savingtracker

import androidx.navigation.fragment.findNavController

private class PopBackAction(private val fragment: SavingTrackerFragment) : () -> Boolean {
    override fun invoke(): Boolean {
        return fragment.findNavController().popBackStack()
    }
}
