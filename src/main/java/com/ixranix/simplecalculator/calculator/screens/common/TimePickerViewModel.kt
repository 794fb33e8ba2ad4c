/*
 * Holds the picker dialog's state: currentTime seeds the picker, selectedTime tracks the choice,
 * and listener receives it on OK. Both times start at construction time.
 */
package com.ixranix.simplecalculator.calculator.screens.common

import androidx.lifecycle.ViewModel
import com.ixranix.simplecalculator.calculator.data.repository.MainRepository
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class TimePickerViewModel @Inject constructor(
    private val repository: MainRepository
) : ViewModel() {
    var listener: ((date: Date) -> Unit)? = null

    var currentTime = Calendar.getInstance()
    var selectedTime = Calendar.getInstance().time
}
