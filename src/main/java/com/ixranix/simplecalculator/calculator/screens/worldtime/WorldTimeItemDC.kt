/*
 * Tells ListAdapter how to diff world-time entries: city plus country identify an item, and
 * contents match only when the base comparison also holds.
 */
package com.ixranix.simplecalculator.calculator.screens.worldtime

import com.ixranix.simplecalculator.calculator.base.BaseDiffCallBack
import com.ixranix.simplecalculator.calculator.data.models.WorldTimeEntity

class WorldTimeItemDC() : BaseDiffCallBack<WorldTimeEntity>() {
    override fun areContentsTheSame(oldItem: WorldTimeEntity, newItem: WorldTimeEntity): Boolean {
        return super.areContentsTheSame(oldItem, newItem)
                && oldItem.city == newItem.city
                && oldItem.country == newItem.country
    }

    /**
     * Two entries with the same city but different countries count as different items.
     */
    override fun areItemsTheSame(oldItem: WorldTimeEntity, newItem: WorldTimeEntity): Boolean {
        return oldItem.city == newItem.city
                && oldItem.country == newItem.country
    }
}
