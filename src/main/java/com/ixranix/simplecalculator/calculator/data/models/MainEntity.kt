package com.ixranix.simplecalculator.calculator.data.models

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One tool tile of the home grid and the tool list.
 */
@Entity(tableName = "main_entity")
data class MainEntity(
    @PrimaryKey(autoGenerate = true)
    override var id: Int = 0,
    var imageResId: Int = 0,
    var title: String = "",
    var subTitle: String = "",
    var isSelected: Boolean = false,
    var isNew: Boolean = false
) : BaseEntity() {
    /**
     * The tool-list form: image (or icon) is the tile's drawable, name its title and description
     * its subtitle.
     */
    @Ignore
    constructor(id: Int = 0, image: Int = 0, name: String, description: String = "", icon: Int = 0) :
            this(id = id, imageResId = if (image != 0) image else icon, title = name, subTitle = description)
}
