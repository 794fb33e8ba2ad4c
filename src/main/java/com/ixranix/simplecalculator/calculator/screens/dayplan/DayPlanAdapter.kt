/*
 * Lists DayPlanEntity rows through DayPlanVH, diffs them with DayPlanItemDC, and gives the tap
 * listener to each new holder.
 */
package com.ixranix.simplecalculator.calculator.screens.dayplan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.ixranix.simplecalculator.calculator.data.models.DayPlanEntity
import com.ixranix.simplecalculator.calculator.databinding.ItemDayPlanBinding
import javax.inject.Inject

/**
 * The plans; a tap reports the row's position.
 */
class DayPlanAdapter @Inject constructor() : ListAdapter<DayPlanEntity, DayPlanVH>(DayPlanItemDC()) {

    /**
     * Each holder receives this when it is created, so assign it before the list is submitted. The
     * Any? result type lets any lambda fit.
     */
    var itemSelectListener: ((position: Int) -> Any?)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayPlanVH {
        val binding = ItemDayPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DayPlanVH(binding, itemSelectListener)
    }

    override fun onBindViewHolder(holder: DayPlanVH, position: Int) {
        holder.displayData(getItem(position))
    }
}
