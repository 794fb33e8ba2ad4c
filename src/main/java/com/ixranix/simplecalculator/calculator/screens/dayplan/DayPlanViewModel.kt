/*
 * Exposes the repository's day plans as a StateFlow and runs inserts, updates and deletes in
 * viewModelScope. Update and delete take a position that is looked up in the current list
 * reversed, so positions count from the end of the repository's list.
 */
package com.ixranix.simplecalculator.calculator.screens.dayplan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixranix.simplecalculator.calculator.data.models.DayPlanEntity
import com.ixranix.simplecalculator.calculator.data.repository.MainRepository

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DayPlanViewModel @Inject constructor(
    private val repository: MainRepository
) : ViewModel() {
    var fromDate = Calendar.getInstance()
    var toDate = Calendar.getInstance()

    /**
     * Collection of the repository flow stops 2000 ms after the last subscriber leaves; until the
     * first value arrives, listItem holds an empty list.
     */
    private val _listItem: StateFlow<List<DayPlanEntity>> = repository.getDayPlanList()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(2000),
            initialValue = listOf()
        )
    val listItem: StateFlow<List<DayPlanEntity>> get() = _listItem

    fun insertDayPlan(
        name: String,
        detail: String,
        date: Long
    ): Job = viewModelScope.launch {
        val entity = DayPlanEntity()
        entity.nameDay = name
        entity.rememberBoard = detail
        entity.dayPlanner = date
        repository.insertDayPlan(entity)
    }

    fun updateDayPlan(
        position: Int,
        name: String,
        detail: String,
        date: Long
    ): Job = viewModelScope.launch {
        // With three items, position 0 picks the last stored item. Fields are set on a copy rather
        // than on the item held in listItem.
        val entity = listItem.value.asReversed()[position].copy()
        entity.nameDay = name
        entity.rememberBoard = detail
        entity.dayPlanner = date
        repository.updateDayPlan(entity)
    }

    fun deleteDayPlan(position: Int): Job =
        viewModelScope.launch {
            // Same reversed lookup as updateDayPlan; a position outside the current list throws
            // inside the launched coroutine.
            val id = listItem.value.asReversed()[position].id
            repository.deleteDayPlan(id)
        }
}
