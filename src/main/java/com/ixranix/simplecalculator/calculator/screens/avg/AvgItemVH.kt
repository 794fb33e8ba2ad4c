/*
 * Binds one grade entry to a row and offers an overflow popup with edit and delete actions. Click
 * listeners are set once in init. displayData stores the bound entry and rebuilds the popup, so
 * callbacks get the entry bound at click time.
 */
package com.ixranix.simplecalculator.calculator.screens.avg

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseViewHolder
import com.ixranix.simplecalculator.calculator.data.models.entity.AvgEntity
import com.ixranix.simplecalculator.calculator.databinding.ItemAvgBinding
import com.ixranix.simplecalculator.calculator.utils.asDoubleFormat
import kotlin.math.max

class AvgItemVH(
    private val ctx: Context,
    private val itemVB: ItemAvgBinding,
    itemSelectListener: ((entity: AvgEntity, position: Int) -> Any)?,
    private val onEditItem: ((entity: AvgEntity, position: Int) -> Any)?,
    private val onDeleteItem: ((entity: AvgEntity, position: Int) -> Any)?
) :
    BaseViewHolder<AvgEntity>(itemVB) {
    private var avgPopup: PopupWindow? = null

    /**
     * Assigned in displayData; a row click before the first bind throws because it is still
     * uninitialized.
     */
    private lateinit var entity: AvgEntity

    init {
        itemView.setOnClickListener {
            itemSelectListener?.invoke(entity, absoluteAdapterPosition)
        }
        // Moves the popup left by the wider of the two labels plus 35 px, and up by 25 px. The
        // widths come from a default Paint, not the row's text style; labels of 60 and 48 px give
        // an x offset of -95.
        itemVB.ivInteraction.setOnClickListener { v: View? ->
            val rtlWidth = max(
                Paint().measureText(itemView.context.getString(R.string.delete)),
                Paint().measureText(itemView.context.getString(R.string.edit))
            ).toInt()
            // Does nothing until displayData has built the popup.
            avgPopup?.showAsDropDown(v, -(rtlWidth + 35), -25)
        }
    }

    override fun displayData(entity: AvgEntity) {
        with(itemVB) {
            this@AvgItemVH.entity = entity
            tvSubjectName.text = entity.subjectName

            tvCredit.text = entity.credit.toString().asDoubleFormat()

            tvGrade.text = entity.grade.toString().asDoubleFormat()

            setupCatsPopup()
        }
    }

    private fun setupCatsPopup() {
        val inflater = itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupCatView = inflater.inflate(R.layout.layout_select_avg, null)

        popupCatView.findViewById<LinearLayout>(R.id.llEdit)!!.setOnClickListener {
            // The position is read at click time, so it is -1 (NO_POSITION) if the row has been
            // removed since.
            onEditItem?.invoke(entity, absoluteAdapterPosition)
            avgPopup?.dismiss()
        }

        popupCatView.findViewById<LinearLayout>(R.id.llDelete)!!.setOnClickListener {
            onDeleteItem?.invoke(entity, absoluteAdapterPosition)
            avgPopup?.dismiss()
        }
        popupCatView.elevation = 100f

        avgPopup = PopupWindow(
            popupCatView, LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, true
        )
    }
}
