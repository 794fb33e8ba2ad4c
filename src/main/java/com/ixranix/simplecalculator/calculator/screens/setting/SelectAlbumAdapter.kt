package com.ixranix.simplecalculator.calculator.screens.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ixranix.simplecalculator.calculator.databinding.ItemAlbumGridBinding
import javax.inject.Inject

/**
 * The gallery folders as a grid, each shown by its first photo and its name. itemSelectListener is
 * handed to each holder when it is created, so set it before the rows first inflate.
 */
class SelectAlbumAdapter @Inject constructor() :
    ListAdapter<ImageAlbumModel, SelectAlbumVH>(AlbumDC()) {
    var itemSelectListener: ((entity: ImageAlbumModel, position: Int) -> Any)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectAlbumVH {
        val itemVB = ItemAlbumGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectAlbumVH(itemVB, itemSelectListener)
    }

    override fun onBindViewHolder(holder: SelectAlbumVH, position: Int) {
        holder.displayData(getItem(position))
    }

    class AlbumDC : DiffUtil.ItemCallback<ImageAlbumModel>() {
        override fun areItemsTheSame(oldItem: ImageAlbumModel, newItem: ImageAlbumModel) =
            oldItem.name == newItem.name

        override fun areContentsTheSame(oldItem: ImageAlbumModel, newItem: ImageAlbumModel) =
            oldItem == newItem
    }
}
