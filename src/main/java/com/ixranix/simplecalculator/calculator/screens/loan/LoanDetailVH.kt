/*
 * Binds one LoanEntity schedule row into its item layout. Taps on the row are reported by adapter
 * position to an optional listener given at construction.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import com.ixranix.simplecalculator.calculator.base.BaseViewHolder
import com.ixranix.simplecalculator.calculator.data.models.LoanEntity
import com.ixranix.simplecalculator.calculator.databinding.ItemLoanResultDetailBinding
import com.ixranix.simplecalculator.calculator.utils.asCurrency
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormat
import com.ixranix.simplecalculator.calculator.utils.nonScientific

class LoanDetailVH(private val itemVB: ItemLoanResultDetailBinding, itemSelectListener: ((Int) -> Any?)?)
    : BaseViewHolder<LoanEntity>(itemVB) {
    private var entity: LoanEntity? = null

    init {
        // A null listener makes taps do nothing, and the listener's return value is ignored. The
        // position can be RecyclerView.NO_POSITION (-1) if a click arrives after the row was
        // removed.
        itemView.setOnClickListener {
            itemSelectListener?.invoke(absoluteAdapterPosition)
        }
    }

    override fun displayData(entity: LoanEntity) = itemVB.run {
        this@LoanDetailVH.entity = entity
        // The entity id is shown as the row number.
        textIndex.text = entity.id.toString()
        // Each amount goes through nonScientific, asDoubleFormat and then asCurrency, the same
        // order the fragment uses for its totals.
        textPayments.text = entity.payments.nonScientific().asDoubleFormat().asCurrency()
        textInterest.text = entity.interest.nonScientific().asDoubleFormat().asCurrency()
        textCapital.text = entity.originalCapital.nonScientific().asDoubleFormat().asCurrency()
        textSurPlus.text = entity.surplus.nonScientific().asDoubleFormat().asCurrency()
    }
}
