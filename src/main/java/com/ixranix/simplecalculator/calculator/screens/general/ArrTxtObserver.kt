/*
 * Feeds every arrTxt emission to an ArrTxtCollector, and suspends the caller while it collects.
 */
package com.ixranix.simplecalculator.calculator.screens.general

suspend fun GeneralFragment.observeArrTxt(model: GeneralViewModel, fragment: GeneralFragment) {
    model.arrTxt.collect(ArrTxtCollector(fragment, model))
}
