/*
 * Tells ListAdapter how to diff country lists: rows are matched by key, and a matched row is
 * rebound only when the two entries are not equal.
 */
package com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs

import androidx.recyclerview.widget.DiffUtil
import com.ixranix.simplecalculator.calculator.data.models.entity.CountryEntity

/**
 * Countries are the same row when their rate keys match.
 */
class SelectCurrencyItemDC : DiffUtil.ItemCallback<CountryEntity>() {
    override fun areItemsTheSame(oldItem: CountryEntity, newItem: CountryEntity): Boolean =
        oldItem.key == newItem.key

    override fun areContentsTheSame(oldItem: CountryEntity, newItem: CountryEntity): Boolean =
        oldItem == newItem
}
