package com.ixranix.simplecalculator.calculator.base

import androidx.recyclerview.widget.DiffUtil
import com.ixranix.simplecalculator.calculator.data.models.BaseEntity

abstract class BaseDiffCallBack<T : Any> : DiffUtil.ItemCallback<T>() {

    /**
     * Items match when their ids are equal, so an updated copy counts as a change.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T) =
        (oldItem as BaseEntity).id == (newItem as BaseEntity).id

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        // T must be a BaseEntity or this cast throws. Contents are compared with equals.
        val oldEntity = oldItem as BaseEntity
        val newEntity = newItem as BaseEntity
        return (oldEntity == newEntity)
    }

}
