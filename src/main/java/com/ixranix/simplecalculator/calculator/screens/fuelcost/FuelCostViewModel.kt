/*
 * Holds the fuel cost screen's inputs as raw strings and its computed cost and gasoline amount as
 * doubles, both zero until set.
 */
package com.ixranix.simplecalculator.calculator.screens.fuelcost

import androidx.lifecycle.ViewModel
import com.ixranix.simplecalculator.calculator.data.repository.MainRepository
import javax.inject.Inject

class FuelCostViewModel @Inject constructor(
    private val repository: MainRepository
) : ViewModel() {
    var estimatedCost: Double = 0.0
    var gasPrice: String = ""
    var travelDistance: String = ""
    var fuelEfficiency: String = ""
    var estimatedAmountOfGasoline: Double = 0.0
}
