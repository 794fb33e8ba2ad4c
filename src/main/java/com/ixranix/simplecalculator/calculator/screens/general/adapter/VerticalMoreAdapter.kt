/*
 * Supplies keyboard key views to an AdapterView from a list of CaculatorEntity items. getView
 * chooses an image layout or a text layout and reuses the recycled view when it is of the matching
 * kind. It then sets the key's weight from flex and paints a rounded background from bg.
 * viewKeyboard, tvKeyboardValue and imgKeyboardItem are scratch references overwritten on each
 * call, so they refer only to the view built in the current call.
 */
package com.ixranix.simplecalculator.calculator.screens.general.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.data.models.entity.CaculatorEntity
import com.ixranix.simplecalculator.calculator.utils.getColorFromAttr
import com.ixranix.simplecalculator.calculator.utils.hide
import com.ixranix.simplecalculator.calculator.utils.show
import javax.inject.Inject
import top.defaults.drawabletoolbox.DrawableBuilder

class VerticalMoreAdapter @Inject constructor(
    private val context: Context
) : BaseAdapter() {
    var list: List<CaculatorEntity> = listOf()
    private lateinit var viewKeyboard: View
    private lateinit var tvKeyboardValue: TextView
    private var imgKeyboardItem: ImageView? = null
    private var layoutInflater: LayoutInflater? = null
    var isHorizon = false
    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = getItem(position) as CaculatorEntity
        val name = item.name
        val textShow = item.textShow
        // A key is drawn as an image only when type_item is "icon" and type is not "char". An icon
        // of type char is drawn as text.
        val isImage = item.type_item == "icon" && item.type != "char"
        // The inflater is fetched from the context on first use and kept for later calls.
        if (layoutInflater == null) {
            layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
        val convertView1 =
            if (convertView == null || isImage == (convertView.findViewById<TextView>(R.id.tvKeyboardValue) != null)) {
                if (isImage)
                    layoutInflater!!.inflate(R.layout.item_horizon_img_keyboard, null)
                else
                    layoutInflater!!.inflate(R.layout.item_horizon_keyboard, null)
            }
            else convertView
        if (convertView1 != null) {
            viewKeyboard = convertView1.findViewById(R.id.viewKeyboardItem)!!
            if (isImage)
                imgKeyboardItem = convertView1.findViewById(R.id.imgKeyboardItem)
            else {
                tvKeyboardValue = convertView1.findViewById(
                    R.id.tvKeyboardValue
                )!!
                // The label falls back from name to textShow and then to an empty string.
                tvKeyboardValue.text = if (name.isNullOrEmpty()) {
                    if (textShow.isNullOrEmpty()) "" else textShow
                } else name
                tvKeyboardValue.setTextColor(
                    context.getColorFromAttr(
                        R.attr.colorPrimary
                    )
                )
                tvKeyboardValue.textSize = 18f
                tvKeyboardValue.setTypeface(tvKeyboardValue.typeface, Typeface.BOLD)
            }
            if (item.type_item == "none")
                convertView1.hide()
            else
                convertView1.show()
        }
        // flex becomes the LinearLayout weight of the inner key view, not of the returned row
        // view.
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            item.flex.toFloat()
        )
        viewKeyboard.layoutParams = params

        // The default background is a white rectangle with corner radius 10. bg overrides the
        // colour, read as a theme attribute when isBgAttr is true and as a colour value otherwise.
        val drawable = DrawableBuilder()
            .rectangle()
            .cornerRadius(10)
            .solidColor(Color.WHITE)

        item.bg?.let {
            if (item.isBgAttr == true) {
                drawable.solidColor(
                    context.getColorFromAttr(
                        it
                    )
                )
            } else {
                drawable.solidColor(it)
            }
        }
        viewKeyboard.background = drawable.build()

        // Icon keys of type char take the text path, so tvKeyboardValue was set in this call.
        // Their text colour comes from color, resolved like bg, or is white when color is null,
        // replacing colorPrimary.
        if (item.type_item == "icon" && item.type == "char") {
            tvKeyboardValue.setTypeface(tvKeyboardValue.typeface, Typeface.BOLD)
            item.color?.let {
                if (item.isTxtAttr == true) {
                    tvKeyboardValue.setTextColor(
                        context.getColorFromAttr(
                            it
                        )
                    )
                } else {
                    tvKeyboardValue.setTextColor(it)
                }
            } ?: tvKeyboardValue.setTextColor(Color.WHITE)
        }
        return convertView1!!
    }
}
