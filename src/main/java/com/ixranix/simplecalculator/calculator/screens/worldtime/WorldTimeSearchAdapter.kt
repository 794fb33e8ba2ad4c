/*
 * Backs the search list of world-time entries. Rows come from ItemWorldTimeSearchBinding inside
 * WorldTimeSearchVH, updates are diffed by WorldTimeItemDC, and a tap reports only the chosen
 * entity, without its position.
 */
package com.ixranix.simplecalculator.calculator.screens.worldtime

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.ixranix.simplecalculator.calculator.data.models.WorldTimeEntity
import com.ixranix.simplecalculator.calculator.databinding.ItemWorldTimeSearchBinding
import javax.inject.Inject

class WorldTimeSearchAdapter @Inject constructor() :
    ListAdapter<WorldTimeEntity, WorldTimeSearchVH>(WorldTimeItemDC()) {

    var itemSelectListener: ((item: WorldTimeEntity) -> Any)? = null

    var selectedIndex = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorldTimeSearchVH {
        // The listener is captured per holder when it is created, so it must be assigned before
        // the list first shows rows.
        val binding = ItemWorldTimeSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WorldTimeSearchVH(binding, itemSelectListener)
    }

    override fun onBindViewHolder(holder: WorldTimeSearchVH, position: Int) {
        holder.displayData( getItem(position) )
    }
}
