/*
 * RecyclerView holder built on an item binding's root; subclasses bind one entity in displayData.
 */
package com.ixranix.simplecalculator.calculator.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder<T>(itemViewBinding: ViewBinding) :
    RecyclerView.ViewHolder(itemViewBinding.root) {

    abstract fun displayData(entity: T)
}
