/*
 * Sends each listItem emission to HistoryVisibilityCollector, which shows or hides the history
 * button.
 */
package com.ixranix.simplecalculator.calculator.screens.general

suspend fun GeneralFragment.observeListItem(model: GeneralViewModel, fragment: GeneralFragment) {
    model.listItem.collect(HistoryVisibilityCollector(fragment))
}
