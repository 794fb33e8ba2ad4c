package com.ixranix.simplecalculator.calculator.screens.ask.adapter

import com.ixranix.simplecalculator.calculator.base.BaseDiffCallBack
import com.ixranix.simplecalculator.calculator.data.models.entity.AskHistory

/**
 * A history row is matched by its id; a changed title or time redraws it.
 */
class AskHistoryItemDC : BaseDiffCallBack<AskHistory>() {
    override fun areItemsTheSame(oldItem: AskHistory, newItem: AskHistory) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AskHistory, newItem: AskHistory) = oldItem == newItem
}
