/*
 * Decides how two AvgEntity lists differ, so the adapter redraws only the rows that changed.
 */
package com.ixranix.simplecalculator.calculator.screens.avg

import com.ixranix.simplecalculator.calculator.base.BaseDiffCallBack
import com.ixranix.simplecalculator.calculator.data.models.entity.AvgEntity

class AvgItemDC : BaseDiffCallBack<AvgEntity>() {
    /**
     * Every field, id included, must match. So an entry whose grade goes from 3.0 to 4.0 counts as
     * a different item and is removed and re-inserted, not updated in place.
     */
    override fun areItemsTheSame(oldItem: AvgEntity, newItem: AvgEntity): Boolean {
        return (oldItem.subjectName == newItem.subjectName
                && oldItem.credit == newItem.credit
                && oldItem.grade == newItem.grade
                && oldItem.id == newItem.id)
    }

    override fun areContentsTheSame(oldItem: AvgEntity, newItem: AvgEntity): Boolean {
        return (super.areContentsTheSame(oldItem, newItem)
                && oldItem.subjectName == newItem.subjectName
                && oldItem.credit == newItem.credit
                && oldItem.grade == newItem.grade)
    }
}
