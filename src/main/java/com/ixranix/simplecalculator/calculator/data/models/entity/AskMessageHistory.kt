/*
 * Room table ask_message_history, with one row per message holding its text, image, audio, reply,
 * creation time and file id.
 */
package com.ixranix.simplecalculator.calculator.data.models.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixranix.simplecalculator.calculator.data.models.BaseEntity

/**
 * The image property is stored in the column named imageUrl, so queries must use that name; id 0
 * lets Room generate the key.
 */
@Entity(tableName = "ask_message_history")
data class AskMessageHistory(
    @PrimaryKey(autoGenerate = true)
    override var id: Int= 0,
    val askId: Int? = 0,
    val message: String? = "",
    @ColumnInfo(name = "imageUrl")
    val image: String? = "",
    val audio: String? = "",
    val response: String? = "",
    val createdAt: Long? = 0,
    val fileId: String? ="",
): BaseEntity()
