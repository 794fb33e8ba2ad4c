/*
 * Holds the to-do list as a StateFlow read from MainRepository and turns dialog actions into
 * repository writes paired with ScheduleHelper alarm calls. Each write runs in viewModelScope and
 * returns its Job. The list changes only through the repository flow, never directly here. Update,
 * status and delete find their to-do by position in listItem's current value read newest first, so
 * that value must already hold the row.
 */
package com.ixranix.simplecalculator.calculator.screens.todo

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixranix.simplecalculator.calculator.alarm.ScheduleHelper
import com.ixranix.simplecalculator.calculator.data.models.TodoEntity
import com.ixranix.simplecalculator.calculator.data.repository.MainRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The to-do list and the draft of the add/edit dialog, kept here so the dialog can be rebuilt
 * after a rotation. Positions are those of the list as shown, newest first (listItem reversed).
 */
@HiltViewModel
class TodoViewModel @Inject constructor(
    private val repository: MainRepository
) : ViewModel() {

    /**
     * WhileSubscribed(2000) keeps the query running for 2000 ms after the last collector leaves,
     * so a rotation does not restart it. Until the first emission the value is the empty list.
     */
    val listItem: StateFlow<List<TodoEntity>> = repository.getTodoList().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(2000),
        initialValue = listOf()
    )

    /**
     * True when the dialog opens fresh (its fields go to the draft); false when it is rebuilt
     * from the draft.
     */
    var reset = true
    var listener: AddTaskDialogFragment.OnAddTaskListener? = null
    var isEdit = false
    var taskName = ""
    var isReminderEnable = true
    var reminderTime = ""
    var repeatSelectDay = ""
    var listOfRepeatEveryDay: MutableList<Int> = mutableListOf()
    var editPosition = 0
    var isShowBanner = false

    fun insertTodoTask(
        context: Context,
        title: String,
        isReminderEnable: Boolean,
        reminderTime: String,
        repeatSelectDay: String,
        listOfRepeatEveryDay: List<Int>
    ): Job = viewModelScope.launch {
        // The repeat days are stored as one string, so [1, 3, 5] becomes "1,3,5".
        val entity = TodoEntity(
            title = title,
            isReminderEnable = isReminderEnable,
            reminderTime = reminderTime,
            repeatSelectDay = repeatSelectDay,
            listOfRepeatEveryDay = listOfRepeatEveryDay.joinToString(",")
        )
        // The returned row id goes on the entity before addTodoAlarm sees it, replacing the id the
        // entity was built with.
        entity.id = repository.insertTodo(entity).toInt()
        ScheduleHelper.addTodoAlarm(context, entity)
    }

    fun updateTodo(
        context: Context,
        position: Int,
        title: String,
        isReminderEnable: Boolean,
        reminderTime: String,
        repeatSelectDay: String,
        listOfRepeatEveryDay: List<Int>
    ): Job = viewModelScope.launch {
        // With listItem [A, B, C], position 0 is C. copy keeps the id and status of the row read.
        val old = listItem.value.asReversed()[position]
        val entity = old.copy(
            title = title,
            isReminderEnable = isReminderEnable,
            reminderTime = reminderTime,
            repeatSelectDay = repeatSelectDay,
            listOfRepeatEveryDay = listOfRepeatEveryDay.joinToString(",")
        )
        repository.updateTodo(entity)
        // The alarm is cancelled from the old values and set again only for a to-do still open
        // (status 0).
        ScheduleHelper.cancelTodoAlarm(context, old)
        if (entity.status == 0) ScheduleHelper.addTodoAlarm(context, entity)
    }

    /**
     * Done (1) becomes to do (0) and the reverse; a done to-do has no alarms.
     */
    fun updateTodoStatus(context: Context, position: Int): Job = viewModelScope.launch {
        val entity = listItem.value.asReversed()[position].copy()
        entity.status = if (entity.status == 0) 1 else 0
        repository.updateTodo(entity)
        if (entity.status == 0) ScheduleHelper.addTodoAlarm(context, entity) else ScheduleHelper.cancelTodoAlarm(context, entity)
    }

    fun deleteTodo(context: Context, position: Int): Job = viewModelScope.launch {
        val entity = listItem.value.asReversed()[position]
        repository.deleteTodo(entity.id)
        ScheduleHelper.cancelTodoAlarm(context, entity)
    }
}
