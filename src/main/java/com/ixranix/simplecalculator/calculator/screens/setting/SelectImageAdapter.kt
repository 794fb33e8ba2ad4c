package com.ixranix.simplecalculator.calculator.screens.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.ixranix.simplecalculator.calculator.base.BaseViewHolder
import com.ixranix.simplecalculator.calculator.databinding.ItemAlbumGridBinding
import javax.inject.Inject

/**
 * The photos of one album as a grid. A tap hands the photo to itemSelectListener, which is passed
 * to each holder when it is created, so set it before the rows first inflate.
 */
class SelectImageAdapter @Inject constructor() :
    ListAdapter<ImageModel, SelectImageAdapter.ImageVH>(ImageDC()) {
    var itemSelectListener: ((entity: ImageModel, position: Int) -> Any)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageVH {
        val binding = ItemAlbumGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageVH(binding, itemSelectListener)
    }

    override fun onBindViewHolder(holder: ImageVH, position: Int) {
        holder.displayData(getItem(position))
    }

    class ImageVH(
        private val itemVB: ItemAlbumGridBinding,
        itemSelectListener: ((entity: ImageModel, position: Int) -> Any)?
    ) : BaseViewHolder<ImageModel>(itemVB) {
        private lateinit var entity: ImageModel

        init {
            itemView.setOnClickListener {
                itemSelectListener?.invoke(entity, absoluteAdapterPosition)
            }
        }

        override fun displayData(entity: ImageModel) {
            this.entity = entity
            itemVB.textName.text = entity.name
            Glide.with(itemView).load(entity.path).into(itemVB.imageThumbnail)
        }
    }

    /**
     * A photo is known by its path.
     */
    class ImageDC : DiffUtil.ItemCallback<ImageModel>() {
        override fun areItemsTheSame(oldItem: ImageModel, newItem: ImageModel) = oldItem.path == newItem.path

        override fun areContentsTheSame(oldItem: ImageModel, newItem: ImageModel) = oldItem == newItem
    }
}
