/*
 * Binds one SavedImageModel to a grid cell, showing either the add tile or a decoded image with an
 * optional selection mark. The adapter calls displayData with the entity and a selected flag. The
 * entity is stored so that the click handler, set up once in init, reports whichever item was
 * bound last.
 */
package com.ixranix.simplecalculator.calculator.screens.setting

import android.util.Base64
import com.bumptech.glide.Glide
import com.ixranix.simplecalculator.calculator.base.BaseViewHolder
import com.ixranix.simplecalculator.calculator.databinding.ItemCustomIconGridBinding
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show

class SelectSavedCustomIconVH(
    private val itemVB: ItemCustomIconGridBinding, itemSelectListener:
        ((entity: SavedImageModel, index: Int) -> Any)?
) :
    BaseViewHolder<SavedImageModel>(itemVB) {
    private var entity = SavedImageModel()
        init {
            itemView.setOnClickListener {
                // absoluteAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is no
                // longer bound, so the listener may receive -1.
                itemSelectListener?.invoke(entity, absoluteAdapterPosition)
            }
        }

    fun displayData(entity: SavedImageModel, isSelected: Boolean) {
        val itemVB = itemVB
        this.entity = entity
        // Type 0 is the "add" tile, every other type shows a saved Base64 image
        if (entity.type == 0) {
            itemVB.cardIcon.gone()
            itemVB.imageAdd.show()
            // The add tile never shows the selection mark, even when it sits at selectedIndex.
            itemVB.imageSelected.gone()
        } else {
            itemVB.cardIcon.show()
            itemVB.imageAdd.gone()
            val decodedString = Base64.decode(entity.base64String, Base64.DEFAULT)
            Glide.with(itemView.context)
                .load(decodedString)
                .fitCenter()
                .into(itemVB.imageIcon)

            if (isSelected) {
                itemVB.imageSelected.show()
            } else {
                itemVB.imageSelected.gone()
            }
        }

    }

    override fun displayData(entity: SavedImageModel) {
    }
}
