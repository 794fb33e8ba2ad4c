package com.ixranix.simplecalculator.calculator.screens.tool

import androidx.navigation.fragment.findNavController

// Helper class để thay thế lambda trong setupEvents
internal class ToolFragmentPopBackAction(
    private val fragment: ToolFragment
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Returns false when the back stack has nothing to pop.
        return fragment.findNavController().popBackStack()
    }
}
