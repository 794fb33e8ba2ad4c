/*
 * Room table avg_table, with one row per subject holding its name, credit and grade.
 */
package com.ixranix.simplecalculator.calculator.data.models.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixranix.simplecalculator.calculator.data.models.BaseEntity

/**
 * Every field is mutable with a non-null default, so a blank row can be built and filled in later.
 */
@Entity(tableName = "avg_table")
data class AvgEntity(
    @PrimaryKey(autoGenerate = true)
    override var id: Int = 0,
    var subjectName : String = "",
    var credit : Double = 0.0,
    var grade : Double = 0.0,
) : BaseEntity()
