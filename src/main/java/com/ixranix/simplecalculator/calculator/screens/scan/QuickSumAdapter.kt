/*
 * Feeds a list of QuickSumEntity rows into a RecyclerView, diffing updates with QuickSumItemDC and
 * building a QuickSumItemVH for each row. Callers set the callback properties, each holder
 * receives them when it is created, and it invokes them on row taps and popup menu choices.
 */
package com.ixranix.simplecalculator.calculator.screens.scan

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.ixranix.simplecalculator.calculator.base.BaseViewHolder
import com.ixranix.simplecalculator.calculator.data.models.QuickSumEntity
import com.ixranix.simplecalculator.calculator.databinding.ItemQuicksumBinding

import javax.inject.Inject

class QuickSumAdapter @Inject constructor() :
    ListAdapter<QuickSumEntity, BaseViewHolder<QuickSumEntity>>(QuickSumItemDC()) {

    var itemSelectListener: ((QuickSumEntity, position: Int) -> Any)? = null
    var onShareItem: ((QuickSumEntity, position: Int) -> Any)? = null
    var onDeleteItem: ((QuickSumEntity, position: Int) -> Any)? = null
    var selectedIndex: Int = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuickSumItemVH {
        val itemVB = ItemQuicksumBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // The callbacks are handed to the holder at creation, so they must be assigned before the
        // list is first shown; reassigning a property later does not reach holders already built.
        return QuickSumItemVH(
            ctx = parent.context,
            itemVB = itemVB,
            itemSelectListener = this.itemSelectListener,
            onShareItem = this.onShareItem,
            onDeleteItem = onDeleteItem
        )
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<QuickSumEntity>,
        position: Int
    ) {
        holder.displayData(getItem(position))
    }
}
