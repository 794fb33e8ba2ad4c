package com.ixranix.simplecalculator.calculator.screens.setting

import androidx.recyclerview.widget.DiffUtil

/**
 * Saved icons are the same item when they hold the same image.
 */
class ImageModelItemDC : DiffUtil.ItemCallback<SavedImageModel>() {
    override fun areItemsTheSame(oldItem: SavedImageModel, newItem: SavedImageModel) =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: SavedImageModel, newItem: SavedImageModel) =
        oldItem == newItem
}
