/*
 * Clears all stored history through the view model's repository, from a coroutine.
 */
package com.ixranix.simplecalculator.calculator.screens.general

internal class GeneralViewModelDeleteAllHistory(private val model: GeneralViewModel) {
    suspend operator fun invoke()  {
        model.repository.deleteAllHistory()
    }
}
