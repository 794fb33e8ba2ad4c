/*
 * Draws one country row (flag, name, code and check box) and reports taps on the row or on its
 * check box to the listener given at construction.
 */
package com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs

import com.ixranix.simplecalculator.calculator.base.BaseViewHolder
import com.ixranix.simplecalculator.calculator.data.models.entity.CountryEntity
import com.ixranix.simplecalculator.calculator.databinding.ItemCurrencyBinding
import com.ixranix.simplecalculator.calculator.utils.show

class SelectCurrencyVH(
    private val itemVB: ItemCurrencyBinding,
    itemSelectListener: ((item: CountryEntity) -> Unit)?
) : BaseViewHolder<CountryEntity>(itemVB) {

    /**
     * The entity bound last. It stays null until the first bind, so a tap before that reports
     * nothing.
     */
    private var entity: CountryEntity? = null

    init {
        itemView.setOnClickListener { entity?.let { itemSelectListener?.invoke(it) } }
        // The check box takes its own clicks, so it needs the same handler as the row for the
        // country to be reported.
        itemVB.checkb.setOnClickListener { entity?.let { itemSelectListener?.invoke(it) } }
    }

    override fun displayData(entity: CountryEntity) {
        displayData(entity, false)
    }

    fun displayData(entity: CountryEntity, isSelected: Boolean) {
        this.entity = entity
        itemVB.cardImg.show()
        itemVB.imageFlag.setImageResource(entity.image)
        itemVB.tvCurrency.text = entity.name
        itemVB.tvLocale.text = entity.code
        itemVB.checkb.show()
        itemVB.checkb.isChecked = isSelected
    }
}
