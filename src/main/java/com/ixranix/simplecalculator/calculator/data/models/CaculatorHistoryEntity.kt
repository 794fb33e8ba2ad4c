package com.ixranix.simplecalculator.calculator.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One calculation: the typed tokens (data) and the result (equal). time is set when the entry is
 * made, as "yyyy-MM-dd HH:mm:ss"; only rows with isHistory show in the history.
 */
@Entity(tableName = "caculator_history")
data class CaculatorHistoryEntity(
    @PrimaryKey(autoGenerate = true)
    override var id: Int = 0,
    var data: List<String> = emptyList(),
    var equal: String = "",
    var time: String? = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()),
    var isHistory: Boolean = true
) : BaseEntity()
