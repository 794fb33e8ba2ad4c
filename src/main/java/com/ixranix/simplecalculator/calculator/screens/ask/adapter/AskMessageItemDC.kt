package com.ixranix.simplecalculator.calculator.screens.ask.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ixranix.simplecalculator.calculator.data.service.AskMessageItem

/**
 * A row is the same message while its id stays; an answer filled in (or rated) under that id is a
 * change of contents, so the row is bound again.
 */
class AskMessageItemDC : DiffUtil.ItemCallback<AskMessageItem>() {
    override fun areItemsTheSame(oldItem: AskMessageItem, newItem: AskMessageItem) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AskMessageItem, newItem: AskMessageItem) =
        oldItem == newItem
}
