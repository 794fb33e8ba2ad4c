/*
 * Shows MainEntity items as grid cells in a RecyclerView and uses HomeItemDC to diff submitted
 * lists. Each view holder is handed the itemSelectListener that is current when it is created, so
 * the listener must be set before any cells are created.
 */
package com.ixranix.simplecalculator.calculator.screens.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.ixranix.simplecalculator.calculator.data.models.MainEntity
import com.ixranix.simplecalculator.calculator.databinding.ItemToolGridBinding
import javax.inject.Inject

class HomeAdapter @Inject constructor(): ListAdapter<MainEntity, HomeItemVH>(
    HomeItemDC()
){
    var itemSelectListener: ((MainEntity, Int) -> Any)? = null
    var selectedIndex = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeItemVH {
        val inflater = LayoutInflater.from(parent.context)
        return HomeItemVH(
            ItemToolGridBinding.inflate(
                inflater,
                parent,
                false
            ),itemSelectListener
        )
    }

    override fun onBindViewHolder(holder: HomeItemVH, position: Int) {
        // getItem reads from the list most recently given to submitList.
        holder.displayData(getItem(position))
    }
}
