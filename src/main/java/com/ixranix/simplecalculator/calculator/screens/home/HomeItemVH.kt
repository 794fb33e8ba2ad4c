/*
 * Binds one home-screen tool tile (icon, title, "new" badge) from a MainEntity and forwards clicks
 * on its background view to an optional listener. The click listener is wired once in init, while
 * displayData runs on every rebind and stores the entity that a later click reports. displayData
 * picks an imgSub branch from the title, a remote-config flag, the purchase state and, through
 * isCanRequestAdsByUMP, the consent result.
 */
package com.ixranix.simplecalculator.calculator.screens.home

import android.annotation.SuppressLint
import android.view.View
import com.ads.control.billing.AppPurchase
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseViewHolder
import com.ixranix.simplecalculator.calculator.data.models.MainEntity
import com.ixranix.simplecalculator.calculator.databinding.ItemToolGridBinding
import com.ixranix.simplecalculator.calculator.utils.OnPreventMultipleItemClickListener
import com.ixranix.simplecalculator.calculator.utils.SPUtils
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.calrorex.mobiluck.consent.AdsMobiluckConsentManager

class HomeItemVH(
    private val itemVB: ItemToolGridBinding,
    itemSelectListener: ((entity: MainEntity, position: Int) -> Any)?,
) :
    BaseViewHolder<MainEntity>(itemVB) {
    init {
        with(itemVB) {
            // The callback reads entity and absoluteAdapterPosition at click time, so it reports
            // whichever item was last bound; if findViewById returns null, no listener is set and
            // the tile stays unclickable.
            backgroundView.findViewById<View>(R.id.viewBg)
                ?.setOnClickListener(object : OnPreventMultipleItemClickListener() {
                    override fun onSingleClick(v: View) {
                        itemSelectListener?.invoke(entity, absoluteAdapterPosition)
                    }
                })

        }

    }

    /**
     * Assigned by displayData, so a click before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var entity: MainEntity
    @SuppressLint("SetTextI18n")
    override fun displayData(entity: MainEntity) {
        this.entity = entity
        with(itemVB) {
            if (entity.isNew) tvNew.show() else tvNew.gone()
            imageIcon.setImageResource(entity.imageResId)
            textTitle.text = entity.title
            textSubTitle.gone()

            // Both must hold: the title equals one of two localized strings, so matching follows
            // the device language, and SPUtils.getRemoteConfigSubTools returns true. Such tiles
            // return early and never reach the consent branch below.
            if (listOf(itemView.context.getString(R.string.unit_of_measure), itemView.context.getString(R.string.loan)).contains(entity.title) && SPUtils.getRemoteConfigSubTools(itemView.context)) {
                if (!AppPurchase.getInstance().isPurchased(itemView.context) && !BillingData.isPremium_2)
                {
                    imgSub.setImageResource(R.drawable.ic_grown)
                    imgSub.gone()
                    return
                }
                imgSub.gone()
                return
            }

            if (isCanRequestAdsByUMP()) {
                itemVB.imgSub.setImageResource(R.drawable.ic_tool_lock)
                imgSub.gone()
            } else {
                imgSub.gone()
            }

        }


    }

    /**
     * Returns true only when the remote-config key enable_ump is true and the consent manager
     * reports false. With the flag off it returns false without querying consent.
     */
    fun isCanRequestAdsByUMP() : Boolean{
        return if(Firebase.remoteConfig.getBoolean("enable_ump")) !AdsMobiluckConsentManager.getConsentResult(itemView.context) else false
    }
}
