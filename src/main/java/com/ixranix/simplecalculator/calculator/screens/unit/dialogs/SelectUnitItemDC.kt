/*
 * Tells DiffUtil which old and new unit rows match, and when a matched row must be rebound.
 */
package com.ixranix.simplecalculator.calculator.screens.unit.dialogs

import androidx.recyclerview.widget.DiffUtil
import com.ixranix.simplecalculator.calculator.data.models.entity.UnitEntity

/**
 * Units are the same row when their codes match.
 */
class SelectUnitItemDC : DiffUtil.ItemCallback<UnitEntity>() {
    override fun areItemsTheSame(oldItem: UnitEntity, newItem: UnitEntity): Boolean =
        oldItem.code == newItem.code

    /**
     * A matched row is rebound whenever UnitEntity's equals finds any difference.
     */
    override fun areContentsTheSame(oldItem: UnitEntity, newItem: UnitEntity): Boolean =
        oldItem == newItem
}
