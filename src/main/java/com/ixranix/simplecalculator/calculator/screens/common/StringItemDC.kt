package com.ixranix.simplecalculator.calculator.screens.common

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows of plain text: the same text is the same row.
 */
class StringItemDC : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}
