/*
 * Binds one LoanEntity to a summary row, showing its id and its payments and surplus as
 * two-decimal currency text, and reports taps by adapter position.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import com.ixranix.simplecalculator.calculator.base.BaseViewHolder
import com.ixranix.simplecalculator.calculator.data.models.LoanEntity
import com.ixranix.simplecalculator.calculator.databinding.ItemLoanResultSummaryBinding
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormat
import com.ixranix.simplecalculator.calculator.utils.nonScientific

class LoanSummaryVH(
    private val itemVB: ItemLoanResultSummaryBinding,
    itemSelectListener: ((Int) -> Any)?
) : BaseViewHolder<LoanEntity>(itemVB){
    private var entity: LoanEntity? = null
    init {
        itemView.setOnClickListener {
            // The position is read at tap time, so it can be NO_POSITION (-1) while the row is
            // being removed or not yet bound.
            itemSelectListener?.invoke(absoluteAdapterPosition)
        }
    }
    override fun displayData(entity: LoanEntity) {
        this.entity = entity
        itemVB.textIndex.text = entity.id.toString()
        itemVB.textPayments.text = entity.payments.nonScientific().asDoubleFormat(2).asCurrency()
        itemVB.textSurPlus.text = entity.surplus.nonScientific().asDoubleFormat(2).asCurrency()
    }
}
