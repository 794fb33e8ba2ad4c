/*
 * Adapts a list of WorldTimeEntity items for a RecyclerView. It inflates ItemWorldTimeBinding rows
 * into WorldTimeVH holders, diffs updates with WorldTimeItemDC, and each bind hands the item at
 * that position to the holder.
 */
package com.ixranix.simplecalculator.calculator.screens.worldtime

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.ixranix.simplecalculator.calculator.data.models.WorldTimeEntity
import com.ixranix.simplecalculator.calculator.databinding.ItemWorldTimeBinding
import javax.inject.Inject

class WorldTimeAdapter @Inject constructor() :
    ListAdapter<WorldTimeEntity, WorldTimeVH>(WorldTimeItemDC()) {

    var itemSelectListener: ((item: WorldTimeEntity, pos: Int) -> Any)? = null

    var selectedIndex = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorldTimeVH {
        // The listener's current value is passed when a holder is created, so it should be
        // assigned before rows are first laid out.
        val binding = ItemWorldTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WorldTimeVH(binding, itemSelectListener)
    }

    override fun onBindViewHolder(holder: WorldTimeVH, position: Int) {
        holder.displayData( getItem(position) )
    }
}
