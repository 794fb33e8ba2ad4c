/*
 * Lists ThemeEntity rows, each with a radio button, and checks the row at selectedIndex;
 * ThemeItemDC decides which items changed.
 */
package com.ixranix.simplecalculator.calculator.screens.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.ixranix.simplecalculator.calculator.databinding.ItemThemeHorizontalBinding
import com.ixranix.simplecalculator.calculator.screens.home.ThemeEntity
import javax.inject.Inject

class SettingThemeAdapter @Inject constructor() :
    ListAdapter<ThemeEntity, ThemeItemVH>(ThemeItemDC()) {
    var selectedIndex = 0
    var itemSelectListener: ((entity: ThemeEntity, index: Int) -> Any)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeItemVH {
        val itemVB =
            ItemThemeHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The listener is captured here, so replacing itemSelectListener later only reaches
        // holders created after that.
        return ThemeItemVH(itemVB, itemSelectListener)
    }

    override fun onBindViewHolder(holder: ThemeItemVH, position: Int) {
        // A selectedIndex of -1, or one past the end of the list, leaves every row unchecked.
        holder.displayData(getItem(position), position == selectedIndex)
    }
}
