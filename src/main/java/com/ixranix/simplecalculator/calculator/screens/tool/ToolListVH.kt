/*
 * Binds one tool row: icon, title, favorite star, drag handle and a badge view that stays hidden.
 * A tap on the star reports the bound entity and its adapter position to the listener. A long
 * press starts a drag through OnFavoriteInteract, but only while the last bind marked the list as
 * editing. Star art and handle visibility follow the isFavorite flag fixed when the holder is
 * created.
 */
package com.ixranix.simplecalculator.calculator.screens.tool

import com.ads.control.billing.AppPurchase
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseViewHolder
import com.ixranix.simplecalculator.calculator.data.models.MainEntity
import com.ixranix.simplecalculator.calculator.databinding.ItemToolLinearBinding
import com.ixranix.simplecalculator.calculator.screens.home.BillingData
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show
import com.calrorex.mobiluck.consent.AdsMobiluckConsentManager

class ToolListVH(
    private val itemVB: ItemToolLinearBinding,
    itemSelectListener: ((MainEntity, Int) -> Any)?,
    private val onTaskInteract: OnFavoriteInteract?,
    private var isFavorite: Boolean
) : BaseViewHolder<MainEntity>(itemVB) {
    /**
     * displayData sets this, and the star's click listener reads it, so a row must be bound before
     * taps arrive.
     */
    private lateinit var entity: MainEntity
    private var isEditing: Boolean = false

    init {

        itemVB.imageFavorite.setOnClickListener {
            itemSelectListener?.invoke(entity, absoluteAdapterPosition)
        }
        // Returning true consumes the long press only when a drag starts; otherwise the press is
        // left unhandled.
        itemView.setOnLongClickListener {
            if (isEditing) {
                onTaskInteract?.startDrag(this)
                true
            }
            else{
                false
            }

        }


    }

    fun displayData(entity: MainEntity,isEdit:Boolean) {
        this.isEditing = isEdit
        this.entity = entity
        itemVB.imageIcon.setImageResource(entity.imageResId)
        itemVB.textTitle.setText(entity.title)
        if (isFavorite){
            itemVB.imageFavorite.setImageResource(R.drawable.ic_favorite_on)
            itemVB.imageSort.show()
        }
        else{
            itemVB.imageFavorite.setImageResource(R.drawable.ic_favorite_off)
            itemVB.imageSort.gone()
        }
        itemVB.textSubTitle.gone()
        val titlePremium = listOf(
            itemView.context.getString(R.string.unit_of_measure),
            itemView.context.getString(R.string.loan)
        )
        // Titles are compared against localized strings, so the premium check follows the device
        // language.
        if (titlePremium.contains(entity.title)){
            if (AppPurchase.getInstance().isPurchased(itemView.context) || BillingData.isPremium_2){
                itemVB.imgSub.gone()

            }
            else{
                itemVB.imgSub.setImageResource(R.drawable.ic_grown)
                itemVB.imgSub.gone()
            }
        }else{
            // Rows without a premium title use the stored consent result instead of purchase
            // state.
            val check = AdsMobiluckConsentManager.getConsentResult(itemView.context)
            if (!check){
                itemVB.imgSub.setImageResource(R.drawable.ic_tool_lock)
                itemVB.imgSub.gone()

            }else{
                itemVB.imgSub.gone()
            }
        }
    }

    override fun displayData(entity: MainEntity) {

    }
}
