package com.ixranix.simplecalculator.calculator.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A table the database declares; no query reads or writes it.
 */
@Entity
data class ClearEntity(
    @PrimaryKey(autoGenerate = true)
    override var id: Int = 0
) : BaseEntity()
