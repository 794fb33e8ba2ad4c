/*
 * Binds one world-time entry to a list row: city, country, the weekday and clock time derived from
 * the entry's UTC offset, and a circle-cropped flag image. The entity is stored on each bind so
 * the click listener, registered once in init, reports the row's current entity and adapter
 * position.
 */
package com.ixranix.simplecalculator.calculator.screens.worldtime

import com.bumptech.glide.Glide
import com.ixranix.simplecalculator.calculator.base.BaseViewHolder
import com.ixranix.simplecalculator.calculator.data.models.WorldTimeEntity
import com.ixranix.simplecalculator.calculator.databinding.ItemWorldTimeBinding
import com.ixranix.simplecalculator.calculator.utils.DateTimeUtils

class WorldTimeVH(
    private val itemVB: ItemWorldTimeBinding,
    itemSelectListener: ((entity: WorldTimeEntity, position: Int) -> Any)?
) : BaseViewHolder<WorldTimeEntity>(itemVB) {
    /**
     * Assigned in displayData; the click listener reads it, so the row must be bound before any
     * click is handled.
     */
    private lateinit var entity: WorldTimeEntity

    init {
        itemView.setOnClickListener {
            itemSelectListener?.invoke(entity, absoluteAdapterPosition)
        }
    }

    override fun displayData(entity: WorldTimeEntity) {
        this.entity = entity
        itemVB.apply {
            textTitle.text = entity.city
            textCountry.text = entity.country
            // Computed once so the day and time labels come from the same instant.
            val currentTime = DateTimeUtils.getTimeWithUTC(entity.utc)
            textDay.text = DateTimeUtils.getWeekDayMonth(itemView.context, currentTime)
            textTime.text = DateTimeUtils.getHourMinuteFromMillisecond(currentTime)
            // Flag drawable is resolved by name from the entity's resource id string
            Glide.with(itemView)
                .load(itemView.context.resources.getIdentifier(itemView.context.packageName + ":drawable/" + entity.resIdString, null, null))
                .circleCrop()
                .into(imageFlag)
        }
    }
}
