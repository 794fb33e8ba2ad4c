package com.ixranix.simplecalculator.calculator.screens.unit.dialogs

import com.ixranix.simplecalculator.calculator.data.models.entity.UnitEntity

/**
 * Told which unit was picked, and for which side of the conversion.
 */
interface OnEventListener {
    fun onSubmit(entity: UnitEntity, type: SelectUnitType)
    fun onCancel()
}
