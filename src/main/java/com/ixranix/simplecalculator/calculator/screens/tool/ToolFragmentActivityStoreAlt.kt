package com.ixranix.simplecalculator.calculator.screens.tool

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Helper class để thay thế lambda { requireActivity().viewModelStore } trong delegate thứ hai
internal class ToolFragmentActivityStoreAlt(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Also activity-scoped, so this throws when the fragment is not attached.
        return fragment.requireActivity().viewModelStore
    }
}
