/*
 * Saves one history record that pairs the given text list with the view model's equal value as a
 * string.
 */
package com.ixranix.simplecalculator.calculator.screens.general

import com.ixranix.simplecalculator.calculator.data.models.CaculatorHistoryEntity

/**
 * The text list is fixed at construction, while equal is read only when invoked.
 */
internal class GeneralViewModelOnPressKey(private val model: GeneralViewModel, private val tmpArrTxt: List<String>) {
    suspend operator fun invoke() {
        model.repository.insertCaculatorHistory(
            CaculatorHistoryEntity(
                data = tmpArrTxt,
                equal = model.equal.toString()
            )
        )
    }
}
