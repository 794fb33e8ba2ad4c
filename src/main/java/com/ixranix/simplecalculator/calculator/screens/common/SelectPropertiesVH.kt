/*
 * Binds one option row: it shows the text and a checked or unchecked radio icon, and reports
 * clicks by adapter position to the listener given at construction.
 */
package com.ixranix.simplecalculator.calculator.screens.common

import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseViewHolder
import com.ixranix.simplecalculator.calculator.databinding.ItemPropertiesBinding

class SelectPropertiesVH(
    private val itemViewBinding: ItemPropertiesBinding,
    private val onItemSelectListener: ((Int) -> Unit)?
) :
    BaseViewHolder<String>(
        itemViewBinding
    ) {

    init {
        this.itemView.setOnClickListener {
            // The position is read at click time, so it reflects list changes made after binding.
            onItemSelectListener?.invoke(absoluteAdapterPosition)
        }
    }

    override fun displayData(entity: String) {

    }

    fun displayData(
        entity: String,
        showIndicator: Boolean,
        selected: Boolean
    ) {
        itemViewBinding.textValue.text = entity
        if (selected) {
            itemViewBinding.imageChecked.setImageResource(R.drawable.ic_checked_radio)
        } else {
            itemViewBinding.imageChecked.setImageResource(R.drawable.ic_uncheck_radio)
        }
    }
}
