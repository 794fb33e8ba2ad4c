package com.ixranix.simplecalculator.calculator.screens.tool

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixranix.simplecalculator.calculator.data.models.MainEntity
import com.ixranix.simplecalculator.calculator.databinding.ItemToolLinearBinding
import com.ixranix.simplecalculator.calculator.screens.home.HomeItemDC
import java.util.Collections
import javax.inject.Inject

class ToolListAdapter @Inject constructor() :
    ListAdapter<MainEntity, ToolListVH>(HomeItemDC()),
    ItemMoveCallback.ItemTouchHelperContract {
    var selectedIndex: Int = 0
    var itemSelectListener: ((MainEntity, Int) -> Any)? = null
    var isFavorite: Boolean = false
    var isEditing: Boolean = true
    var newOrders: MutableList<MainEntity> = mutableListOf()

    var onFavoriteInteract: OnFavoriteInteract? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolListVH {
        val binding = ItemToolLinearBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // isFavorite is copied into each holder when it is created, so changing it later leaves
        // existing holders unchanged.
        return ToolListVH(binding, itemSelectListener,onFavoriteInteract,isFavorite)
    }

    override fun onBindViewHolder(holder: ToolListVH, position: Int) {
        holder.displayData(getItem(position),isEditing)
    }

    /**
     * Drags reorder newOrders, which CustomToolFragment submits as the list ListAdapter shows, so
     * the shown list moves with the rows. newOrders must cover every position involved or swap
     * throws. Adjacent swaps carry the item step by step: moving 1 to 3 turns [A,B,C,D] into
     * [A,C,D,B].
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(newOrders, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(newOrders, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRowSelected(myViewHolder: RecyclerView.ViewHolder?) {
    }

    override fun onRowClear(myViewHolder: RecyclerView.ViewHolder?) {
        onFavoriteInteract?.endDrag()
    }
}
