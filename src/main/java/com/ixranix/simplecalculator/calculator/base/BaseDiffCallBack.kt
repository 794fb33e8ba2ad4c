package com.ixranix.simplecalculator.calculator.base

import androidx.recyclerview.widget.DiffUtil
import com.ixranix.simplecalculator.calculator.data.models.BaseEntity

abstract class BaseDiffCallBack<T : Any> : DiffUtil.ItemCallback<T>() {

    /**
     * Items match only when they are the same instance, so an equal copy counts as a removal plus
     * an insertion.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem === newItem

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        // T must be a BaseEntity or this cast throws. Contents are compared by id alone.
        val oldEntity = oldItem as BaseEntity
        val newEntity = newItem as BaseEntity
        return (oldEntity.id == newEntity.id)
    }

}
