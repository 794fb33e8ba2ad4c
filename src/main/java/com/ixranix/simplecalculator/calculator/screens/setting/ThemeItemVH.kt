/*
 * Binds a ThemeEntity to a row that shows its localized name and a radio button, checked when the
 * adapter marks it as selected.
 */
package com.ixranix.simplecalculator.calculator.screens.setting

import com.ixranix.simplecalculator.calculator.base.BaseViewHolder
import com.ixranix.simplecalculator.calculator.databinding.ItemThemeHorizontalBinding
import com.ixranix.simplecalculator.calculator.screens.home.ThemeEntity

class ThemeItemVH(
    private val itemVB: ItemThemeHorizontalBinding, itemSelectListener:
        ((entity: ThemeEntity, index: Int) -> Any)?
) :
    BaseViewHolder<ThemeEntity>(itemVB) {
    private lateinit var entity: ThemeEntity

    init {
        // Only the radio button reports taps, passing the last bound entity and its absolute
        // adapter position.
        itemVB.radioValue.setOnClickListener {
            itemSelectListener?.invoke(entity, absoluteAdapterPosition)
        }
    }

    fun displayData(entity: ThemeEntity, isSelected: Boolean) {
        // Stored for the click handler, which is set once in init and reused across rebinds.
        this.entity = entity
        itemVB.apply {
            textName.text = itemView.context.getString(entity.nameResId)
            radioValue.isChecked = isSelected
        }
    }

    override fun displayData(entity: ThemeEntity) {
    }
}
