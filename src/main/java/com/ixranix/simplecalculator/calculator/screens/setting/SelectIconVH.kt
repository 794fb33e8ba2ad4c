/*
 * Binds one preset icon cell: it hides the add tile, shows the icon card with the drawable, and
 * shows the check mark only for the selected row.
 */
package com.ixranix.simplecalculator.calculator.screens.setting

import com.ixranix.simplecalculator.calculator.base.BaseViewHolder
import com.ixranix.simplecalculator.calculator.databinding.ItemCustomIconGridBinding
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show

class SelectIconVH(
    private val itemVB: ItemCustomIconGridBinding,
    itemSelectListener: (iconResId: Int, index: Int) -> Unit
) : BaseViewHolder<Int>(itemVB) {
    /**
     * The resource id from the last bind, passed back on tap with the holder's current position.
     */
    private var iconResId = 0

    init {
        itemView.setOnClickListener {
            itemSelectListener(iconResId, absoluteAdapterPosition)
        }
    }

    fun displayData(iconResId: Int, isSelected: Boolean) {
        this.iconResId = iconResId
        itemVB.imageAdd.gone()
        itemVB.cardIcon.show()
        itemVB.imageIcon.setImageResource(iconResId)
        if (isSelected) itemVB.imageSelected.show() else itemVB.imageSelected.gone()
    }

    /**
     * Left empty; SelectIconAdapter binds through the overload that takes the selection flag.
     */
    override fun displayData(entity: Int) {
    }
}
