/*
 * Shows one category row: its label, its icon unless the icon id is 0, and its selected state on
 * the root view. Clicks pass the row's adapter position to the listener given by the adapter.
 */
package com.ixranix.simplecalculator.calculator.screens.dayplan

import com.ixranix.simplecalculator.calculator.base.BaseViewHolder
import com.ixranix.simplecalculator.calculator.databinding.ItemSelectCategoryBinding
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show

import kotlin.Pair

class SelectCategoryViewHolder(
    private val itemViewBinding: ItemSelectCategoryBinding,
    private val onCatInteractListener: OnCatInteractListener?
) : BaseViewHolder<Pair<Int, String>>(itemViewBinding) {
    init {
        itemView.setOnClickListener {
            onCatInteractListener?.onCatClick(absoluteAdapterPosition)
        }
    }

    fun displayData(entity: Pair<Int, String>, isSelected: Boolean) {
        itemViewBinding.apply {
            textCategory.text = entity.second
            // An icon id of 0 hides the icon instead of loading a resource. Otherwise the icon is
            // shown again, since a recycled row may have hidden it.
            if (entity.first == 0) {
                imageIcon.gone()
            } else {
                imageIcon.show()
                imageIcon.setImageResource(entity.first)
            }
            // Sets the selected state on the root view, so selection-dependent drawables on the
            // row can switch.
            root.isSelected = isSelected
        }
    }

    // Binding goes through displayData(entity, isSelected) instead
    override fun displayData(entity: Pair<Int, String>) {
    }
}
