/*
 * Shows AskHistory rows and passes each holder whether its item is selected and whether the list
 * is in edit mode. Both flags live on the adapter as plain fields.
 */
package com.ixranix.simplecalculator.calculator.screens.ask.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.ixranix.simplecalculator.calculator.data.models.entity.AskHistory
import com.ixranix.simplecalculator.calculator.databinding.ItemAskHistoryBinding
import javax.inject.Inject

class AskHistoryAdapter @Inject constructor(
): ListAdapter<AskHistory, AskHistoryItemVH>(AskHistoryItemDC()) {
    /**
     * Selection is tested with contains, which uses AskHistory equality. Assigning this does not
     * redraw rows, so the caller must notify the adapter afterwards.
     */
    var listSelected: List<AskHistory> = emptyList()
    /**
     * Like listSelected, changing this refreshes only rows bound after the change unless the
     * caller notifies the adapter.
     */
    var isEdited: Boolean = false
    /**
     * Captured when each holder is created, so it must be set before the list is first shown.
     */
    var itemSelectListener: ((entity: AskHistory, position: Int) -> Any)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AskHistoryItemVH {
        val binding = ItemAskHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AskHistoryItemVH(parent.context, binding, itemSelectListener)
    }

    override fun onBindViewHolder(holder: AskHistoryItemVH, position: Int) {
        val isSelected = listSelected.contains(getItem(position))
        val entity = getItem(position)
        holder.displayData(entity, isSelected, isEdited)
    }
}
