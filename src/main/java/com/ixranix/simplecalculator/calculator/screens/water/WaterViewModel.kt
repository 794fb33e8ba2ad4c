/*
 * Holds the water screen's state: weight, reminder flag and reminder time are plain mutable
 * fields, while the water amount is a state flow that only setAmountOfWater changes, so collectors
 * receive each new value.
 */
package com.ixranix.simplecalculator.calculator.screens.water

import androidx.lifecycle.ViewModel
import com.ixranix.simplecalculator.calculator.data.repository.MainRepository
import com.ixranix.simplecalculator.calculator.screens.todo.DEFAULT_TIME
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class WaterViewModel @Inject constructor(private val repository: MainRepository) : ViewModel(){
    var weight = ""
    var isReminderEnable = false
    private val _amountOfWater = MutableStateFlow(0.0)
    val amountOfWater: StateFlow<Double> = _amountOfWater.asStateFlow()
    var reminderTime = DEFAULT_TIME

    fun setAmountOfWater(value: Double) {
        _amountOfWater.value = value
    }
}
