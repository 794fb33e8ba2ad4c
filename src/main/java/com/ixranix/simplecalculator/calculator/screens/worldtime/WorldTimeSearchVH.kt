/*
 * Shows one search row: city, country, the current time at the entry's UTC offset, a GMT label and
 * a round flag image loaded with Glide. displayData must run before a tap, because the click
 * handler reads the entity it stored.
 */
package com.ixranix.simplecalculator.calculator.screens.worldtime

import com.bumptech.glide.Glide
import com.ixranix.simplecalculator.calculator.base.BaseViewHolder
import com.ixranix.simplecalculator.calculator.data.models.WorldTimeEntity
import com.ixranix.simplecalculator.calculator.databinding.ItemWorldTimeSearchBinding
import com.ixranix.simplecalculator.calculator.utils.DateTimeUtils

class WorldTimeSearchVH(
    private val itemVB: ItemWorldTimeSearchBinding,
    itemSelectListener: ((item: WorldTimeEntity) -> Any)?
): BaseViewHolder<WorldTimeEntity>(itemVB) {
    private lateinit var entity: WorldTimeEntity

    init {
        itemView.setOnClickListener {
            itemSelectListener?.invoke( entity )
        }
    }

    override fun displayData(entity: WorldTimeEntity) {
        this.entity = entity

        itemVB.textTitle.text = entity.city
        itemVB.textCountry.text = entity.country

        val localTime = DateTimeUtils.getTimeWithUTC(entity.utc)
        itemVB.textTime.text = DateTimeUtils.getHourMinuteFromMillisecond(localTime)

        // Positive offsets get an explicit plus, and negative ones carry their own minus from
        // toString. Stripping ".0" turns 3.0 into GMT+3 and -4.0 into GMT-4, while 5.5 stays
        // GMT+5.5 and 0.0 becomes GMT0.
        if ( entity.utc > 0 ) {
            itemVB.textUtc.text = "GMT+" + entity.utc.toString().replace(".0", "")
        } else {
            itemVB.textUtc.text = "GMT" + entity.utc.toString().replace(".0", "")
        }

        // Looks up the drawable by its resource name; an unknown name yields 0.
        val id = itemView.context.resources.getIdentifier(itemView.context.packageName+":drawable/" + entity.resIdString, null, null)

        Glide.with(itemView)
            .load(id)
            .circleCrop()
            .into(itemVB.imageFlag)
    }
}
