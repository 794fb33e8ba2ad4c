/*
 * Each holder gets a lambda that reads the adapter's current listener on every tap, so
 * setItemSelectListener takes effect even for rows that were created earlier.
 */
package com.ixranix.simplecalculator.calculator.screens.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ixranix.simplecalculator.calculator.databinding.ItemCustomIconGridBinding
import javax.inject.Inject

/**
 * The preset floating icons (drawable ids of SettingData.defaultIcons); selectedIndex is the one
 * marked as chosen, -1 for none.
 */
class SelectIconAdapter @Inject constructor() : ListAdapter<Int, SelectIconVH>(IconDC()) {
    /**
     * Only read at bind time. After changing it, rebind the old and new rows so the mark moves;
     * the diff alone sees no change.
     */
    var selectedIndex = -1
    private var itemSelectListener: ((iconResId: Int, index: Int) -> Any)? = null

    fun setItemSelectListener(itemSelectListener: ((iconResId: Int, index: Int) -> Any)?) {
        this.itemSelectListener = itemSelectListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectIconVH {
        val itemVB =
            ItemCustomIconGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectIconVH(itemVB) { iconResId, index -> itemSelectListener?.invoke(iconResId, index) }
    }

    override fun onBindViewHolder(holder: SelectIconVH, position: Int) {
        // With selectedIndex 2, row 2 shows the check mark and every other row hides it.
        holder.displayData(getItem(position), selectedIndex == position)
    }

    class IconDC : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem

        override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
    }
}
