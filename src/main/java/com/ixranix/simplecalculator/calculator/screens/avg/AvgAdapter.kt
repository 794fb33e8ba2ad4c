/*
 * Shows grade entries in a RecyclerView, and ListAdapter diffs each submitted list through
 * AvgItemDC. Each new holder gets the select, edit and delete callbacks, and each bind hands it
 * its entry. The adapter also stores a selected index for callers.
 */
package com.ixranix.simplecalculator.calculator.screens.avg

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.ixranix.simplecalculator.calculator.data.models.entity.AvgEntity
import com.ixranix.simplecalculator.calculator.databinding.ItemAvgBinding
import javax.inject.Inject

class AvgAdapter @Inject constructor() : ListAdapter<AvgEntity, AvgItemVH>(AvgItemDC()) {

    /**
     * Starts at 0; nothing here checks it against the list size.
     */
    private var selectedIndex: Int = 0

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    private var itemSelectListener: ((entity: AvgEntity, position: Int) -> Any)? = null

    fun getItemSelectListener(): ((entity: AvgEntity, position: Int) -> Any)? {
        return itemSelectListener
    }

    fun setItemSelectListener(itemSelectListener: ((entity: AvgEntity, position: Int) -> Any)?) {
        this.itemSelectListener = itemSelectListener
    }

    private var onEditItem: ((entity: AvgEntity, position: Int) -> Any)? = null

    fun getOnEditItem(): ((entity: AvgEntity, position: Int) -> Any)? {
        return onEditItem
    }

    fun setOnEditItem(onEditItem: ((entity: AvgEntity, position: Int) -> Any)?) {
        this.onEditItem = onEditItem
    }

    private var onDeleteItem: ((entity: AvgEntity, position: Int) -> Any)? = null

    fun getOnDeleteItem(): ((entity: AvgEntity, position: Int) -> Any)? {
        return onDeleteItem
    }

    fun setOnDeleteItem(onDeleteItem: ((entity: AvgEntity, position: Int) -> Any)?) {
        this.onDeleteItem = onDeleteItem
    }

    /**
     * The callbacks are read here, once per new holder, so they must be set before the first list
     * is shown. A later setter call leaves holders that already exist on the old callbacks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvgItemVH {
        val itemVB: ItemAvgBinding = ItemAvgBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AvgItemVH(parent.context, itemVB, itemSelectListener, onEditItem, onDeleteItem)
    }

    override fun onBindViewHolder(holder: AvgItemVH, position: Int) {
        holder.displayData(getItem(position))
    }

}
