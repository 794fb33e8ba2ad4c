/*
 * Shows AskMessageItem rows in a RecyclerView, using AskMessageItemDC to diff list updates. Each
 * holder gets the comment listener when it is created.
 */
package com.ixranix.simplecalculator.calculator.screens.ask.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.ixranix.simplecalculator.calculator.data.service.AskMessageItem
import com.ixranix.simplecalculator.calculator.databinding.ItemChatBinding
import javax.inject.Inject

class AskAdapter @Inject constructor() :
    ListAdapter<AskMessageItem, AskMessageItemVH>(AskMessageItemDC()) {
    /**
     * This is read only in onCreateViewHolder, so it must be set before rows are created; holders
     * that already exist keep the old value.
     */
    var itemCommentListener: ((entity: AskMessageItem, position: Int) -> Any)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AskMessageItemVH {
        val binding = ItemChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AskMessageItemVH(parent.context, binding, itemCommentListener)
    }

    /**
     * The holder receives only the entity; it does not receive the position.
     */
    override fun onBindViewHolder(holder: AskMessageItemVH, position: Int) {
        val entity = getItem(position)
        holder.displayData(entity)
    }
}
