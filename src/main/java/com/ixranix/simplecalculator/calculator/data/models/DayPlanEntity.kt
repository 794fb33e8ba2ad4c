package com.ixranix.simplecalculator.calculator.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A planned day: its name, the note on it and the day in milliseconds.
 */
@Entity(tableName = "day_plan_table")
data class DayPlanEntity(
    @PrimaryKey(autoGenerate = true)
    override var id: Int = 0,
    var nameDay: String = "",
    var rememberBoard: String = "",
    var dayPlanner: Long = 0
) : BaseEntity()
