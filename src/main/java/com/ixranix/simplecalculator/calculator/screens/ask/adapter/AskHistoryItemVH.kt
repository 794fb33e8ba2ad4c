/*
 * Binds one AskHistory row: it shows the title and switches between an arrow icon and a check icon
 * depending on edit mode. A click reports the last bound entity and the row's position to the
 * adapter's listener.
 */
package com.ixranix.simplecalculator.calculator.screens.ask.adapter

import android.content.Context
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseViewHolder
import com.ixranix.simplecalculator.calculator.data.models.entity.AskHistory
import com.ixranix.simplecalculator.calculator.databinding.ItemAskHistoryBinding
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show

class AskHistoryItemVH(
    private val ctx: Context, private val itemVB: ItemAskHistoryBinding,
    itemSelectListener: ((entity: AskHistory, position: Int) -> Any)?
) : BaseViewHolder<AskHistory>(itemVB) {

    /**
     * Set only by the three-argument displayData. A click before that binding would touch an
     * uninitialized lateinit property.
     */
    private lateinit var entity: AskHistory

    /**
     * The listener is read at click time through absoluteAdapterPosition, so it reports the row's
     * current position rather than its position at creation.
     */
    init {
        itemView.setOnClickListener {
            itemSelectListener?.invoke(entity, absoluteAdapterPosition)
        }
    }


    /**
     * Sets only the title; it leaves entity and the icon state untouched.
     */
    override fun displayData(entity: AskHistory) {
        itemVB.companyName.text = entity.title
    }


    fun displayData(
        entity: AskHistory,
        isSelected: Boolean,
        isEdited: Boolean
    ) {
        this.entity = entity
        // In edit mode the arrow is hidden and the select icon shows checked or unchecked;
        // otherwise the select icon is hidden. Both branches set both views because holders are
        // reused.
        if (isEdited) {
            itemVB.arrowIcon.gone()
            itemVB.arrowSelect.show()
            if (isSelected) {
                itemVB.arrowSelect.setImageResource(R.drawable.ic_checked_all)
            } else {
                itemVB.arrowSelect.setImageResource(R.drawable.ic_uncheck_all)
            }

        } else {
            itemVB.arrowIcon.show()
            itemVB.arrowSelect.gone()
        }
        itemVB.companyName.text = entity.title

    }
}
