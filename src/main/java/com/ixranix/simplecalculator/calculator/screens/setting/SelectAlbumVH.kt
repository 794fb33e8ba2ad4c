/*
 * Binds one album cell: the name with its photo count, and the first photo as its thumbnail, which
 * Glide loads from the file path. An album with no photos shows the empty view instead.
 */
package com.ixranix.simplecalculator.calculator.screens.setting

import com.bumptech.glide.Glide
import com.ixranix.simplecalculator.calculator.base.BaseViewHolder
import com.ixranix.simplecalculator.calculator.databinding.ItemAlbumGridBinding
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show

class SelectAlbumVH(
    private val itemVB: ItemAlbumGridBinding,
    itemSelectListener: ((entity: ImageAlbumModel, position: Int) -> Any)?
) : BaseViewHolder<ImageAlbumModel>(itemVB) {
    private lateinit var entity: ImageAlbumModel

    init {
        itemView.setOnClickListener {
            // Passes the entity from the last bind and the holder's current adapter position.
            itemSelectListener?.invoke(entity, absoluteAdapterPosition)
        }
    }

    override fun displayData(entity: ImageAlbumModel) {
        this.entity = entity
        // For example, an album named Camera with 12 photos shows "Camera (12)".
        itemVB.textName.text = "${entity.name} (${entity.data.size})"
        val first = entity.data.firstOrNull()
        if (first == null) {
            itemVB.viewEmpty.show()
            // Cleared so that a recycled cell does not keep an earlier album's picture.
            itemVB.imageThumbnail.setImageDrawable(null)
        } else {
            itemVB.viewEmpty.gone()
            Glide.with(itemView).load(first.path).into(itemVB.imageThumbnail)
        }
    }
}
