/*
 * Shows calculator history in a RecyclerView that mixes date-heading rows and expression rows in
 * one list. A row whose equal field holds "title" is a heading: getItemViewType maps it to type 0,
 * and onCreateViewHolder inflates a HistoryTitleVH for it. Every other row is type 1 and gets a
 * HistoryVH. onBindViewHolder repeats the same test, so each holder is cast to the class that was
 * created for its type.
 */
package com.ixranix.simplecalculator.calculator.screens.general.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.ixranix.simplecalculator.calculator.base.BaseViewHolder
import com.ixranix.simplecalculator.calculator.data.models.CaculatorHistoryEntity
import com.ixranix.simplecalculator.calculator.databinding.ItemExpressionBinding
import com.ixranix.simplecalculator.calculator.databinding.ItemHistoryTitleBinding
import javax.inject.Inject

class HistoryAdapter @Inject constructor(

) : ListAdapter<CaculatorHistoryEntity, BaseViewHolder<CaculatorHistoryEntity>>(HistoryItemDC()) {
    var selected: CaculatorHistoryEntity? = null
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).equal == "title") 0 else 1
    }

    /**
     * Receives the tapped entity, an action string and the view to anchor to. Each HistoryVH
     * copies this value when it is created, so it must be assigned before the holders are built.
     */
    var itemSelectListener: ((item: CaculatorHistoryEntity, action: String, anchor: View) -> Unit)? =
        null

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<CaculatorHistoryEntity> {
        return if (viewType == 0) {
            HistoryTitleVH(
                ItemHistoryTitleBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            HistoryVH(
                ItemExpressionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                itemSelectListener
            )
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<CaculatorHistoryEntity>, position: Int) {
        val entity = getItem(position)
        // HistoryVH is bound through its two-argument displayData, which stores the entity for its
        // click listeners.
        if (entity.equal != "title") {
            (holder as HistoryVH).displayData(entity, false)
        } else {
            (holder as HistoryTitleVH).displayData(entity)
        }

    }

}
