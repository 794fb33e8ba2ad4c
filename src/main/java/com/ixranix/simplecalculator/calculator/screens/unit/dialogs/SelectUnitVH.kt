/*
 * Binds one unit row of the picker, showing the name, the code and a check box that marks whether
 * this is the selected unit. Tapping either the row or the check box hands the bound entity to the
 * shared select listener.
 */
package com.ixranix.simplecalculator.calculator.screens.unit.dialogs

import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseViewHolder
import com.ixranix.simplecalculator.calculator.data.models.entity.UnitEntity
import com.ixranix.simplecalculator.calculator.databinding.ItemCurrencyBinding
import com.ixranix.simplecalculator.calculator.utils.getColorFromAttr
import com.ixranix.simplecalculator.calculator.utils.show

class SelectUnitVH(
    private val itemVB: ItemCurrencyBinding,
    itemSelectListener: ((item: UnitEntity) -> Any)?
) : BaseViewHolder<UnitEntity>(itemVB) {

    /**
     * Set on each bind; until then both click handlers do nothing.
     */
    var entity: UnitEntity? = null

    init {
        itemView.setOnClickListener {
            entity?.let { itemSelectListener?.invoke(it) }
        }
        itemVB.checkb.setOnClickListener {
            entity?.let { itemSelectListener?.invoke(it) }
        }
    }

    /**
     * Left empty, since rows are drawn only through the overload that also takes the selection
     * state.
     */
    override fun displayData(entity: UnitEntity){

    }

    fun displayData(entity: UnitEntity, isSelected: Boolean) {
        this.entity = entity
        // Colours are read from theme attributes on every bind, so the row follows the current
        // theme.
        itemView.setBackgroundColor(itemView.context.getColorFromAttr(R.attr.background_primary_color))
        itemVB.tvCurrency.setTextColor(itemView.context.getColorFromAttr(R.attr.primary_text_color))
        itemVB.tvCurrency.text = entity.name.toString()
        itemVB.tvLocale.setTextColor(itemView.context.getColorFromAttr(R.attr.primary_text_color))
        itemVB.tvLocale.text = entity.code.toString()
        itemVB.checkb.show()
        // Set on every bind, so a recycled row never keeps another unit's tick.
        itemVB.checkb.isChecked = isSelected
    }
}
