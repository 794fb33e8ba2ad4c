/*
 * Merges the keyboard list, angle mode and flag into one three-item list, once each source has a
 * value, for AdapterUpdateCollector.
 */
package com.ixranix.simplecalculator.calculator.screens.general

import kotlinx.coroutines.flow.combine

suspend fun GeneralFragment.observeCombinedState(model: GeneralViewModel, fragment: GeneralFragment) {
    combine(model.listKb, model.degRad, model.stateShowRD) { listKb, degRad, stateShowRD ->
        listOf(listKb, degRad, stateShowRD)
    }.collect(AdapterUpdateCollector(fragment))
}
