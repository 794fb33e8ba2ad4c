/*
 * Shows each non-empty warning string as a short toast, after first calling onChangeWarningInput
 * on the model; empty strings are skipped.
 */
package com.ixranix.simplecalculator.calculator.screens.general

import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun observeWarningInput(model: GeneralViewModel, fragment: GeneralFragment) {
    model.warningInput.collect(object : FlowCollector<String> {
        override suspend fun emit(value: String) {
            if (value.isNotEmpty()) {
                model.onChangeWarningInput()
                Toast.makeText(
                    fragment.requireContext(), value, Toast.LENGTH_SHORT
                ).show()
            }
        }

    })
}
