package com.ixranix.simplecalculator.calculator.screens.dayplan

import androidx.recyclerview.widget.DiffUtil

/**
 * Menu entries (icon, label) are the same when both parts match.
 */
class CategoryDiffCallback : DiffUtil.ItemCallback<Pair<Int, String>>() {
    override fun areItemsTheSame(oldItem: Pair<Int, String>, newItem: Pair<Int, String>): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: Pair<Int, String>, newItem: Pair<Int, String>): Boolean =
        oldItem == newItem
}
