/*
 * Defines the Room table ask_history, with one row per conversation holding a title, creation time
 * and pin time.
 */
package com.ixranix.simplecalculator.calculator.data.models.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixranix.simplecalculator.calculator.data.models.BaseEntity

/**
 * Room assigns a new id when a row is inserted with the default 0.
 */
@Entity(tableName = "ask_history")
data class AskHistory(
    val title: String? = "",
    val createdAt: Long? = 0,
    val pinTime: Long? = 0,
    @PrimaryKey(autoGenerate = true)
    override var id: Int = 0
) : BaseEntity()
