/*
 * Tells the unit picker which side of the conversion it is filling.
 */
package com.ixranix.simplecalculator.calculator.screens.unit.dialogs

enum class SelectUnitType {
    FROM, TO
}
