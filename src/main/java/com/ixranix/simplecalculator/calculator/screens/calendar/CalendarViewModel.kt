package com.ixranix.simplecalculator.calculator.screens.calendar

import android.view.View
import androidx.lifecycle.ViewModel
import com.ixranix.simplecalculator.calculator.data.repository.MainRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The calendar screen's state, shared with its date pickers (activity-scoped): the date shown, the
 * lunar fields as texts (a leap month ends with "+"), and the picker's start date and listener.
 */
@HiltViewModel
class CalendarViewModel @Inject constructor(
    private val repository: MainRepository
) : ViewModel() {
    /**
     * The day, month and year fields, in that order; currentFocus indexes the one in focus.
     */
    var listFocus: List<View> = emptyList()
    var currentFocus = 0
    val typeDay = mutableListOf<String>()
    val typeMonth = mutableListOf<String>()
    val typeYear = mutableListOf<String>()

    private val _isLunarToSolar = MutableStateFlow(ConvertType.None)
    val isLunarToSolar: StateFlow<ConvertType> = _isLunarToSolar

    fun onChangeIsSwap(value: ConvertType) {
        _isLunarToSolar.value = value
    }

    var selectedDate: Calendar = Calendar.getInstance()
    var currentLunarDay = ""
    var currentLunarMonth = ""
    var currentLunarYear = ""
    var currentLunarLeaf = "0"

    /**
     * The date a picker opens at, the date it shows picked, and who gets it on OK.
     */
    var currentTime: Calendar = Calendar.getInstance()
    var selectedTime: Date = Date()
    var listener: ((date: Date) -> Unit)? = null

    /**
     * The spinner dialog's range: which end it sets, the date it opens at, and the two ends.
     */
    val selectType = MutableStateFlow<SelectType?>(null)
    val selectDate = MutableStateFlow<Date?>(null)
    val fromDate = MutableStateFlow<Calendar?>(null)
    val toDate = MutableStateFlow<Calendar?>(null)

    fun onChangeFromDate(day: Int, month: Int, year: Int) {
        fromDate.value = Calendar.getInstance().apply { set(year, month, day) }
    }

    fun onChangeToDate(calendar: Calendar) {
        toDate.value = calendar
    }
}
