/*
 * Holds the world-time list for the screen and performs inserts, deletes and flag back-fills
 * through the repository. The repository's list flow is shared as a StateFlow that starts empty
 * and stays active for two seconds after the last collector stops. Each operation is launched in
 * viewModelScope, and deleteItem indexes the latest emitted list, so positions must match that
 * list.
 */
package com.ixranix.simplecalculator.calculator.screens.worldtime

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixranix.simplecalculator.calculator.data.models.WorldTimeEntity
import com.ixranix.simplecalculator.calculator.data.repository.MainRepository
import com.ixranix.simplecalculator.calculator.utils.FirebaseAnalytic
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class WorldTimeViewModel @Inject constructor(
    private val repository: MainRepository
) : ViewModel() {
    /**
     * The 2000 ms stop timeout keeps the upstream running through short gaps in collection.
     */
    private val _listItem = repository.getWorldTimeList().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(2000),
        initialValue = listOf()
    )

    val listItem: StateFlow<List<WorldTimeEntity>>
        get() = _listItem

    // Fills in missing flag resources by matching the country against the helper list
    fun updateFlag(context: Activity, list: List<WorldTimeEntity>) = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            val worldTimeHelperList = WorldTimeHelper.getWorldTimeList(context = context)
            list.forEach { value ->
                if (value.resIdString.isEmpty()) {
                    // first throws NoSuchElementException if no helper entry has the same country.
                    val item = worldTimeHelperList.first { helperItem ->
                        helperItem.country == value.country
                    }
                    value.resIdString = item.resIdString
                    // The row is deleted and reinserted with the filled-in resIdString rather than
                    // updated in place.
                    repository.deleteWorldTime(value.id)
                    repository.insertWorldTime(value)
                }
            }
        }
    }

    fun insertItem(entity: WorldTimeEntity) = viewModelScope.launch {
        // A fresh entity is built by copying only these four fields, so the passed entity's id is
        // not carried over.
        val updateEntity = WorldTimeEntity().apply {
            country = entity.country
            city = entity.city
            utc = entity.utc
            resIdString = entity.resIdString
        }
        repository.insertWorldTime(updateEntity)
        FirebaseAnalytic.getInstance().logEvent("tool_world_time_success", null)
    }

    fun deleteItem(position: Int) = viewModelScope.launch {
        repository.deleteWorldTime(listItem.value[position].id)
    }
}
