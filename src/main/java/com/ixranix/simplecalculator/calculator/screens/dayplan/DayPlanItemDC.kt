/*
 * Tells a list differ whether two DayPlanEntity rows are the same item and whether their content
 * changed, comparing id, nameDay, rememberBoard and dayPlanner.
 */
package com.ixranix.simplecalculator.calculator.screens.dayplan

import com.ixranix.simplecalculator.calculator.base.BaseDiffCallBack
import com.ixranix.simplecalculator.calculator.data.models.DayPlanEntity

class DayPlanItemDC : BaseDiffCallBack<DayPlanEntity>() {
    override fun areItemsTheSame(oldItem: DayPlanEntity, newItem: DayPlanEntity): Boolean {
        // Identity needs a matching id plus these three fields, so editing any of them makes the
        // row a different item rather than a content change.
        return oldItem.id == newItem.id && oldItem.nameDay == newItem.nameDay && oldItem.rememberBoard == newItem.rememberBoard && oldItem.dayPlanner == newItem.dayPlanner
    }

    override fun areContentsTheSame(oldItem: DayPlanEntity, newItem: DayPlanEntity): Boolean {
        return super.areContentsTheSame(oldItem, newItem) && oldItem.nameDay == newItem.nameDay && oldItem.rememberBoard == newItem.rememberBoard && oldItem.dayPlanner == newItem.dayPlanner
    }

}
