/*
 * Binds a heading row. The title shows the part of entity.time before its first space, or null
 * when time is null. That text is replaced by the "today" string when it matches the same part of
 * the current time as formatted by DateTimeUtils.
 */
package com.ixranix.simplecalculator.calculator.screens.general.adapter

import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseViewHolder
import com.ixranix.simplecalculator.calculator.data.models.CaculatorHistoryEntity
import com.ixranix.simplecalculator.calculator.databinding.ItemHistoryTitleBinding
import com.ixranix.simplecalculator.calculator.utils.DateTimeUtils
import java.util.Date

class HistoryTitleVH(private val itemVB: ItemHistoryTitleBinding) :
    BaseViewHolder<CaculatorHistoryEntity>(itemVB) {
    override fun displayData(entity: CaculatorHistoryEntity) {
        itemVB.tvTitle.text = entity.time?.split(" ")?.get(0)
        // Only the first space-separated token is compared, so any later part of either time
        // string has no effect on the match.
        if (entity.time?.split(" ")?.get(0) == DateTimeUtils.getTimeDefaultFromMillisecond(Date().time).split(" ")[0]) {
            itemVB.tvTitle.text = itemView.context.getString(R.string.today)
        }
    }
}
