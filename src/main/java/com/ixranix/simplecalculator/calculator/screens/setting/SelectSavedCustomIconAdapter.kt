/*
 * Shows SavedImageModel items in a grid and marks the one at selectedIndex, with ImageModelItemDC
 * deciding which items changed. Each view holder keeps the itemSelectListener that was set when it
 * was created, so the listener must be assigned before the list is first laid out.
 */
package com.ixranix.simplecalculator.calculator.screens.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.ixranix.simplecalculator.calculator.databinding.ItemCustomIconGridBinding
import javax.inject.Inject

class SelectSavedCustomIconAdapter @Inject constructor() :
    ListAdapter<SavedImageModel, SelectSavedCustomIconVH>(ImageModelItemDC()) {
    var selectedIndex = 0
    var itemSelectListener: ((entity: SavedImageModel, index: Int) -> Any)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectSavedCustomIconVH {
        val itemVB =
            ItemCustomIconGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectSavedCustomIconVH(itemVB, itemSelectListener)
    }

    override fun onBindViewHolder(holder: SelectSavedCustomIconVH, position: Int) {
        holder.displayData(getItem(position), selectedIndex == position)
    }
}
