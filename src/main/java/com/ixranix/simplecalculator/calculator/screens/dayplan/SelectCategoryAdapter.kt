/*
 * Lists categories as pairs of an icon resource id and a label, diffed by CategoryDiffCallback,
 * and marks the row whose position equals selectedIndex as selected. The listener is handed to
 * each view holder when that holder is created.
 */
package com.ixranix.simplecalculator.calculator.screens.dayplan

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.ixranix.simplecalculator.calculator.databinding.ItemSelectCategoryBinding

import javax.inject.Inject

import kotlin.Pair

class SelectCategoryAdapter @Inject constructor() :
    ListAdapter<Pair<Int, String>, SelectCategoryViewHolder>(CategoryDiffCallback()) {
    /**
     * Must be set before rows are created: holders built earlier keep the listener they received
     * in onCreateViewHolder.
     */
    private var onCatInteractListener: OnCatInteractListener? = null
    /**
     * -1 means no row is selected, since no position equals it. Changing it does not rebind any
     * rows by itself.
     */
    var selectedIndex = -1

    fun setOnCatListener(onCatInteractListener: OnCatInteractListener) {
        this.onCatInteractListener = onCatInteractListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectCategoryViewHolder {
        return SelectCategoryViewHolder(
            itemViewBinding = ItemSelectCategoryBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ),
            onCatInteractListener = onCatInteractListener
        )
    }

    override fun onBindViewHolder(holder: SelectCategoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.displayData(item, selectedIndex == position)
    }
}
