/*
 * Deletes the view model's current history entry by its id, and does nothing when none is set.
 */
package com.ixranix.simplecalculator.calculator.screens.general

internal class GeneralViewModelDeleteHistory(private val model: GeneralViewModel) {
    suspend operator fun invoke() {
        model.currentHistory.value?.let {
            model.repository.deleteCaculatorHistory(it.id)
        }
    }
}
