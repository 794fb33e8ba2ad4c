/*
 * Binds CountryEntity rows through SelectCurrencyVH, diffs submitted lists with
 * SelectCurrencyItemDC, and gives the tap listener to each holder it creates.
 */
package com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.ixranix.simplecalculator.calculator.data.models.entity.CountryEntity
import com.ixranix.simplecalculator.calculator.databinding.ItemCurrencyBinding
import javax.inject.Inject

/**
 * The currencies by country, the one whose code matches `selected` checked.
 */
class SelectCurrencyAdapter @Inject constructor() :
    ListAdapter<CountryEntity, SelectCurrencyVH>(SelectCurrencyItemDC()) {
    /**
     * Compared by code on each bind. Setting it does not rebind rows already shown, so set it
     * before the list is submitted.
     */
    var selected: CountryEntity? = null

    var itemSelectListener: ((CountryEntity) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectCurrencyVH {
        val binding = ItemCurrencyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The listener is handed over only here, so one assigned after a holder exists never
        // reaches that holder.
        return SelectCurrencyVH(binding, itemSelectListener)
    }

    override fun onBindViewHolder(holder: SelectCurrencyVH, position: Int) {
        val item = getItem(position)
        holder.displayData(item, item.code == selected?.code)
    }
}
