/*
 * Loads the selectable world-time entries off the main thread and publishes them through the
 * listItem state flow for the search screen to collect. initListTime exposes the full parsed list,
 * while initListTimeAndCurrent drops entries already in a given list. Both return the launched
 * Job, so callers can wait for or cancel the load.
 */
package com.ixranix.simplecalculator.calculator.screens.worldtime

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixranix.simplecalculator.calculator.data.models.WorldTimeEntity
import com.ixranix.simplecalculator.calculator.data.repository.MainRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class WorldTimeSearchViewModel @Inject constructor(
    private val repository: MainRepository
) : ViewModel() {

    val listItem = MutableStateFlow< List<WorldTimeEntity> >( arrayListOf() )

    fun initListTime(context: Activity): Job =
        viewModelScope.launch {
            // Parsing reads a raw resource, so it runs on the IO dispatcher; the state flow's
            // value can be set from that thread.
            withContext(Dispatchers.IO) {
                listItem.value = WorldTimeHelper.getWorldTimeList(context)
            }
        }

    fun initListTimeAndCurrent(context: Activity, currentListWorldTime: List<WorldTimeEntity>): Job =
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Matching is by city name alone. With Paris in the current list, every parsed
                // entry whose city is Paris is removed, whatever its country.
                val listWorldTime = WorldTimeHelper.getWorldTimeList(context)

                // Keep only the cities that are not already in the current list
                listItem.value = listWorldTime
                    .filter { item ->
                        item.city !in currentListWorldTime.map { it.city }
                    }
            }
        }
}
