/*
 * Holds the grade-average screen state: entries streamed from the repository, plus two totals that
 * the view writes back. Insert, update, delete and clear each launch one repository call in
 * viewModelScope and return its Job. The list changes only when the repository's flow emits.
 */
package com.ixranix.simplecalculator.calculator.screens.avg

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixranix.simplecalculator.calculator.data.models.entity.AvgEntity
import com.ixranix.simplecalculator.calculator.data.repository.MainRepository
import com.ixranix.simplecalculator.calculator.utils.toDoubleNumber
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AvgViewModel @Inject constructor(private val repository: MainRepository) : ViewModel() {

    /**
     * Keeps the repository flow running for 2 s after the last collector leaves, so a collector
     * that returns within that time reuses it. Starts as an empty list.
     */
    private val _listItem: StateFlow<List<AvgEntity>> =
        repository.getAvgList().stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), listOf())

    val listItem:  StateFlow<List<AvgEntity>>
        get() = _listItem

    fun clearAvgList(): Job = viewModelScope.launch {
        repository.clearAvgList()
    }

    fun insertAvg(subjectName: String, credit: String, grade: String): Job = viewModelScope.launch {
        repository.insertAvg(
            AvgEntity().apply {
                this.subjectName = subjectName
                this.credit = credit.toDoubleNumber()
                this.grade = grade.toDoubleNumber()
            })
    }

    fun updateAvg(id: Int, subjectName: String, credit: String, grade: String): Job =
        viewModelScope.launch {
            repository.updateAvg(
                AvgEntity().apply {
                    this.id = id
                    this.subjectName = subjectName
                    this.credit = credit.toDoubleNumber()
                    this.grade = grade.toDoubleNumber()
                }
            )
        }

    /**
     * Indexes the latest collected list, so position must be in range of listItem.value. That list
     * is empty before anything collects, and an out-of-range position throws.
     */
    fun deleteAvg(position: Int): Job = viewModelScope.launch {
        repository.deleteAvg(listItem.value[position].id)
    }

    private val _creditSum: MutableStateFlow<Double> = MutableStateFlow(0.0)
    val creditSum: StateFlow<Double> = _creditSum.asStateFlow()

    /**
     * Emit on a StateFlow never suspends, and a value equal to the current one is dropped.
     */
    suspend fun setCreditSum(sum: Double) {
        _creditSum.emit(sum)
    }

    private val _gradeAvg: MutableStateFlow<Double> = MutableStateFlow(0.0)
    val gradeAvg: StateFlow<Double> = _gradeAvg.asStateFlow()

    suspend fun setGradeAvg(sum: Double) {
        _gradeAvg.emit(sum)
    }
}
