package com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs

import com.ixranix.simplecalculator.calculator.data.models.entity.CountryEntity

/**
 * What the screen that opened SelectCountryDialogFragment hears back: the country picked, or a
 * cancel.
 */
interface OnCountryEventListener {
    fun onSubmit(entity: CountryEntity)
    fun onCancel()
}
