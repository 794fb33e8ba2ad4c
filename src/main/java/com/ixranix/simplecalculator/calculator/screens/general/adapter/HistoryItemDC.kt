package com.ixranix.simplecalculator.calculator.screens.general.adapter

import com.ixranix.simplecalculator.calculator.base.BaseDiffCallBack
import com.ixranix.simplecalculator.calculator.data.models.CaculatorHistoryEntity

/**
 * Date headers all carry id 99999, so a row is told apart by its id together with its time.
 */
class HistoryItemDC : BaseDiffCallBack<CaculatorHistoryEntity>() {

    override fun areItemsTheSame(
        oldItem: CaculatorHistoryEntity,
        newItem: CaculatorHistoryEntity
    ): Boolean {
        return oldItem.id == newItem.id && oldItem.time == newItem.time
    }

    override fun areContentsTheSame(
        oldItem: CaculatorHistoryEntity,
        newItem: CaculatorHistoryEntity
    ): Boolean {
        return super.areContentsTheSame(oldItem, newItem) && oldItem == newItem
    }
}
