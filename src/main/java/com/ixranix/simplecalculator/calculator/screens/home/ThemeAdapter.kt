/*
 * Feeds an AdapterView a list of theme style resource IDs and draws each one as a card. The card's
 * color is resolved from that theme's theme_preview_color attribute, and a tick marks the entry
 * equal to selected. list defaults to themeData and selected to -1, which matches no ID, so no
 * tick shows until a caller sets it.
 */
package com.ixranix.simplecalculator.calculator.screens.home

import android.content.Context
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.ixranix.simplecalculator.calculator.R
import javax.inject.Inject

class ThemeAdapter @Inject constructor(private val context: Context) : BaseAdapter() {
    private var layoutInflater: LayoutInflater? = null
    /**
     * Overwritten on every getView call, so these always point at the views of the last row bound.
     */
    private lateinit var imgTick: ImageView
    private lateinit var cardColor: CardView
    var selected: Int = -1
    var list: List<Int> = themeData

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val item = getItem(position)
        // Compares the boxed theme ID with selected. For example, if selected equals the second
        // ID, only row 1 shows its tick; the other rows get INVISIBLE, so the tick keeps its
        // space.
        val isItemSelected = item == selected
        if (layoutInflater == null) {
            layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
        var view: View? = convertView
        if (view == null) {
            // Inflated without a parent, so layout params on the root of item_color are not
            // applied.
            view = layoutInflater?.inflate(R.layout.item_color, null)
        }
        view?.let {
            cardColor = it.findViewById(R.id.cardColor)
            imgTick = it.findViewById(R.id.imgTick)
            // item is treated as a style resource ID. Resolving with resolveRefs true follows
            // references, so typedValue.data holds the final color value.
            val wrapper = ContextThemeWrapper(context, item as Int)
            val typedValue = TypedValue()
            wrapper.theme.resolveAttribute(R.attr.theme_preview_color, typedValue, true)
            val color = typedValue.data
            cardColor.setCardBackgroundColor(color)
            imgTick.visibility = if (isItemSelected) View.VISIBLE else View.INVISIBLE
        }
        return view
    }
}
