/*
 * Shows units in a RecyclerView, diffing items with SelectUnitItemDC and marking the row whose
 * code matches selected. Each view holder receives the click listener when it is created.
 */
package com.ixranix.simplecalculator.calculator.screens.unit.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.ixranix.simplecalculator.calculator.data.models.entity.UnitEntity
import com.ixranix.simplecalculator.calculator.databinding.ItemCurrencyBinding
import javax.inject.Inject

class SelectUnitAdapter @Inject constructor() :
    ListAdapter<UnitEntity, SelectUnitVH>(SelectUnitItemDC()) {
    /**
     * Matching uses code, not object identity, and a null value marks no row.
     */
    var selected: UnitEntity? = null

    /**
     * This is read only in onCreateViewHolder, so holders created earlier keep the old listener.
     */
    var itemSelectListener: ((UnitEntity) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectUnitVH {
        val binding =
            ItemCurrencyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectUnitVH(binding, itemSelectListener)
    }

    override fun onBindViewHolder(holder: SelectUnitVH, position: Int) {
        val item = getItem(position) as UnitEntity
        holder.displayData(item, item.code == selected?.code)
    }
}
