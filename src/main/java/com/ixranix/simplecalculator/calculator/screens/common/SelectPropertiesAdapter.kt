/*
 * Lists string options as radio-style rows. It passes the selection callback to each holder it
 * creates and checks the row whose position equals selectedIndex.
 */
package com.ixranix.simplecalculator.calculator.screens.common

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.ixranix.simplecalculator.calculator.databinding.ItemPropertiesBinding

import javax.inject.Inject

class SelectPropertiesAdapter @Inject constructor() :
    ListAdapter<String, SelectPropertiesVH>(
        StringItemDC()
    ) {

    /**
     * Read only when a holder is created, so it must be set before rows are created; holders that
     * already exist keep the old value.
     */
    var onItemSelectListener: ((Int) -> Unit)? = null

    /**
     * -1 means no row is checked.
     */
    var selectedIndex: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectPropertiesVH {
        val binding =
            ItemPropertiesBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        return SelectPropertiesVH(binding, onItemSelectListener)
    }

    override fun onBindViewHolder(holder: SelectPropertiesVH, position: Int) {
        val item = getItem(position)
        // Only the row at selectedIndex is checked; for example, with selectedIndex 2 only the
        // third row shows the checked icon.
        holder.displayData(
            item,
            showIndicator = position < itemCount - 1,
            selectedIndex == position
        )
    }
}
