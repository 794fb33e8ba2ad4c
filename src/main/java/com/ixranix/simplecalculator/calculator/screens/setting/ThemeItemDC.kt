package com.ixranix.simplecalculator.calculator.screens.setting

import androidx.recyclerview.widget.DiffUtil
import com.ixranix.simplecalculator.calculator.screens.home.ThemeEntity

/**
 * Themes are the same item when they name the same style.
 */
class ThemeItemDC : DiffUtil.ItemCallback<ThemeEntity>() {
    override fun areItemsTheSame(oldItem: ThemeEntity, newItem: ThemeEntity) =
        oldItem.valueResId == newItem.valueResId

    override fun areContentsTheSame(oldItem: ThemeEntity, newItem: ThemeEntity) = oldItem == newItem
}
