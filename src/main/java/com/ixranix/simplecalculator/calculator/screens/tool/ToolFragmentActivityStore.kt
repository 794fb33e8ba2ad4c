package com.ixranix.simplecalculator.calculator.screens.tool

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Helper class để thay thế lambda { requireActivity().viewModelStore } trong delegate
internal class ToolFragmentActivityStore(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Activity scope shares the ViewModel across fragments and throws if detached.
        return fragment.requireActivity().viewModelStore
    }
}
