/*
 * Tells ListAdapter how to diff QuickSumEntity lists: two rows are the same item when their ids
 * match, and their contents count as unchanged only if the base comparison also agrees.
 */
package com.ixranix.simplecalculator.calculator.screens.scan

import com.ixranix.simplecalculator.calculator.base.BaseDiffCallBack
import com.ixranix.simplecalculator.calculator.data.models.QuickSumEntity

class QuickSumItemDC : BaseDiffCallBack<QuickSumEntity>() {

    override fun areItemsTheSame(
        oldItem: QuickSumEntity,
        newItem: QuickSumEntity
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: QuickSumEntity,
        newItem: QuickSumEntity
    ): Boolean {
        return super.areContentsTheSame(oldItem, newItem) && oldItem.id == newItem.id
    }

}
