/*
 * Binds one QuickSumEntity to a list row, showing its result text, a reformatted timestamp and the
 * image read from its path, plus a popup menu with delete and share. Row taps and menu choices
 * call back with the bound entity and the holder's absolute adapter position. displayData must run
 * before any click, because the listeners read the lateinit entity it sets and the popup it
 * builds.
 */
package com.ixranix.simplecalculator.calculator.screens.scan

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow

import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseViewHolder
import com.ixranix.simplecalculator.calculator.data.models.QuickSumEntity
import com.ixranix.simplecalculator.calculator.databinding.ItemQuicksumBinding

import java.text.SimpleDateFormat

class QuickSumItemVH(
    private val ctx: Context,
    private val itemVB: ItemQuicksumBinding,
    itemSelectListener: ((QuickSumEntity, position: Int) -> Any)?,
    private val onShareItem: ((QuickSumEntity, position: Int) -> Any)?,
    private val onDeleteItem: ((QuickSumEntity, position: Int) -> Any)?
) : BaseViewHolder<QuickSumEntity>(itemVB) {

    private lateinit var entity: QuickSumEntity
    private var avgPopup: PopupWindow? = null

    init {
        itemView.setOnClickListener {
            itemSelectListener?.invoke(entity, absoluteAdapterPosition)
        }

        itemVB.imgMore.setOnClickListener { view ->
            // Shift the popup left by the widest menu label plus padding
            val width = Math.max(
                Paint().measureText(itemView.context.getString(R.string.delete)),
                Paint().measureText(itemView.context.getString(R.string.share))
            )
            // avgPopup is null until the first bind, so the icon does nothing before then. With
            // labels measuring 60 and 48 px, the popup shifts 95 px left and 25 px up from the
            // icon's lower-left corner.
            avgPopup?.showAsDropDown(
                view,
                -(width + 35).toInt(),
                -25
            )
        }
    }

    override fun displayData(entity: QuickSumEntity) {
        this.entity = entity
        itemVB.tvTitle.setText(itemView.context.getString(R.string.result) + ": " + entity.result)

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val df = SimpleDateFormat("hh:mm aaa - dd/MM/yyyy")
        // The stored time must match the first pattern, or parse throws ParseException. It is then
        // shown on a 12-hour clock with an am/pm marker, followed by day, month and year.
        val dateParsed = sdf.parse(entity.time)
        val formattedDate = df.format(dateParsed)
        itemVB.tvTime.setText(formattedDate)
        setImageFromFile(itemVB.imgFile, entity.path)
        setupCatsPopup()
    }

    private fun setImageFromFile(imageView: ImageView, imagePath: String?) {
        val imgFile = BitmapFactory.decodeFile(imagePath)
        imageView.setImageBitmap(imgFile)
    }

    private fun setupCatsPopup() {
        val inflater = itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val popupWindow = inflater.inflate(R.layout.layout_select_quicksum, null)
        val llDelete = popupWindow.findViewById<LinearLayout>(R.id.llDeleteQS)
        val llShare = popupWindow.findViewById<LinearLayout>(R.id.llShare)

        popupWindow.elevation = 100F
        llDelete.setOnClickListener {
            onDeleteItem?.invoke(entity, absoluteAdapterPosition)
            avgPopup?.dismiss()
        }
        llShare.setOnClickListener {
            onShareItem?.invoke(entity, absoluteAdapterPosition)
            avgPopup?.dismiss()
        }
        val size = -2

        // Each bind builds a new popup that replaces the previous one. -2 is WRAP_CONTENT for both
        // dimensions, and true makes the popup focusable.
        avgPopup = PopupWindow(
            popupWindow, size,
            size, true
        )
    }
}
