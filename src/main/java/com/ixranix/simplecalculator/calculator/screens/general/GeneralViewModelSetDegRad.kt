/*
 * Saves one history record pairing the given text list with the view model's equal value, which is
 * read as a string when invoked.
 */
package com.ixranix.simplecalculator.calculator.screens.general

import com.ixranix.simplecalculator.calculator.data.models.CaculatorHistoryEntity

internal class GeneralViewModelSetDegRad(private val model: GeneralViewModel, private val tmpArrTxt: List<String>) {
    suspend operator fun invoke() {
        model.repository.insertCaculatorHistory(
            CaculatorHistoryEntity(
                data = tmpArrTxt,
                equal = model.equal.toString()
            )
        )
    }
}
