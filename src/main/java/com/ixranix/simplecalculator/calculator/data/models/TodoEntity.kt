package com.ixranix.simplecalculator.calculator.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room autogenerate the key on insert; type defaults to ALARM_TODO_TYPE.
 */
@Entity(tableName = "todo_list_table")
data class TodoEntity(
    @PrimaryKey(autoGenerate = true)
    override var id: Int = 0,
    var title: String = "",
    var status: Int = 0,
    var type: String = "ALARM_TODO_TYPE",
    var isReminderEnable: Boolean = false,
    var reminderTime: String = "",
    var repeatSelectDay: String = "",
    var listOfRepeatEveryDay: String = ""
) : BaseEntity()
