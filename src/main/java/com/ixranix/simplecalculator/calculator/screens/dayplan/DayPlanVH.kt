/*
 * Binds one day plan to a list row: its name, its date formatted by DateTimeUtils, and a text
 * giving how many days have passed since the plan or remain until it. Row clicks report the
 * adapter position to the optional listener passed in.
 */
package com.ixranix.simplecalculator.calculator.screens.dayplan

import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseViewHolder
import com.ixranix.simplecalculator.calculator.data.models.DayPlanEntity
import com.ixranix.simplecalculator.calculator.databinding.ItemDayPlanBinding
import com.ixranix.simplecalculator.calculator.utils.DateTimeUtils

import java.util.Calendar

class DayPlanVH(private val itemVB: ItemDayPlanBinding, itemSelectListener: ((position: Int) -> Any?)?) :
    BaseViewHolder<DayPlanEntity>(itemVB) {
    private lateinit var entity: DayPlanEntity

    init {
        itemView.setOnClickListener {
            // absoluteAdapterPosition is read at click time, so the reported index follows the
            // row's current place in the adapter.
            itemSelectListener?.invoke(absoluteAdapterPosition)
        }
    }

    override fun displayData(entity: DayPlanEntity) {
        itemVB.let { binding ->
            this.entity = entity
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = entity.dayPlanner

            binding.textTitle.text = entity.nameDay
            binding.textDay.text =
                DateTimeUtils.getWeekMonthDayYear(itemView.context, calendar)
            // The difference is taken between now and the plan's date; the branches below treat a
            // positive value as days past, zero as today and a negative value as days left.
            val diff = DateTimeUtils.getDayBetween(Calendar.getInstance(), calendar)
            if (diff > 0) {
                binding.textRemain.text =
                    "$diff ${
                        itemView.context.getString(R.string.date).lowercase()
                    } ${itemView.context.getString(R.string.ago)}"
            } else if (diff == 0) {
                binding.textRemain.text =
                    itemView.context.getString(R.string.today)
            } else {
                // Negates diff so the count shows without a minus sign, e.g. -3 is shown as 3
                // followed by the remain text.
                binding.textRemain.text =
                    "${(-1) * diff} ${
                        itemView.context.getString(R.string.date).lowercase()
                    } ${itemView.context.getString(R.string.remain)}"
            }
        }
    }
}
