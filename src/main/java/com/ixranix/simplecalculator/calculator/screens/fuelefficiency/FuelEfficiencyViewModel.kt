/*
 * Keeps the fuel efficiency screen's four text inputs and its single computed result, which starts
 * at zero, across configuration changes.
 */
package com.ixranix.simplecalculator.calculator.screens.fuelefficiency

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class FuelEfficiencyViewModel @Inject constructor() : ViewModel() {
    var calculatedResult: Double = 0.0
    var distanceBefore: String = ""
    var remainingFuel: String = ""
    var amountFuel: String= ""
    var distanceAfter: String = ""
}
