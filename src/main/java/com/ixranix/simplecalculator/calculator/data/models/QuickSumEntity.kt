package com.ixranix.simplecalculator.calculator.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One quick-sum result: the photo's path and the sum read from it. time is set when the entry is
 * made, as "yyyy-MM-dd HH:mm:ss".
 */
@Entity(tableName = "quick_sum")
data class QuickSumEntity(
    @PrimaryKey(autoGenerate = true)
    override var id: Int = 0,
    var path: String = "",
    var result: Long? = null,
    var time: String? = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
) : BaseEntity()
