/*
 * Room entity for world_time_table rows holding a country, city, utc value and resIdString.
 */
package com.ixranix.simplecalculator.calculator.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room assign the key on insert.
 */
@Entity(tableName = "world_time_table")
data class WorldTimeEntity(
    @PrimaryKey(autoGenerate = true)
    override var id: Int = 0,
    var country: String = "",
    var city: String = "",
    var utc: Double = 0.0,
    var resIdString: String = ""
) : BaseEntity()
