/*
 * Supplies the key cells of a calculator keypad grid, one cell per CaculatorEntity in list, built
 * from one of six layouts picked by orientation, font mode and whether the key shows an icon.
 * getView inflates a cell or reuses the one passed in, then rebinds it: button type, click
 * handler, label or icon, text size and tint. The decimal key's label follows the current
 * language's decimal separator, read at each bind. Clicks report the cell's position through
 * itemSelectPositionListener. Set isHorizon, isSmallText and list before the grid asks for views;
 * changing them later does not re-layout cells that were already inflated.
 */
package com.ixranix.simplecalculator.calculator.screens.general.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.CustomButton
import com.ixranix.simplecalculator.calculator.data.models.entity.CaculatorEntity
import com.ixranix.simplecalculator.calculator.screens.language.LangData
import com.ixranix.simplecalculator.calculator.utils.getColorFromAttr
import com.ixranix.simplecalculator.calculator.utils.hide
import com.ixranix.simplecalculator.calculator.utils.show
import javax.inject.Inject

class CaculatorAdapter @Inject constructor(
    private val context: Context
) : BaseAdapter() {
    /**
     * Fetched from the context on the first getView call and kept for later calls.
     */
    private var layoutInflater: LayoutInflater? = null
    /**
     * Keys shown in grid order; getCount, getItem and getItemViewType all index into it, so a
     * position past its end throws.
     */
    var list: List<CaculatorEntity> = emptyList()
    var itemSelectListener: ((CaculatorEntity) -> Any?)? = null
    /**
     * Called with the adapter position of the tapped key; the listener must map it back into list
     * itself.
     */
    var itemSelectPositionListener: ((Int) -> Any?)? = null
    /**
     * Used only when isHorizon is false; selects the floating layouts, which otherwise match the
     * standard ones.
     */
    var isSmallText = false
    /**
     * Selects the landscape layouts and text sizes of 16/18 instead of 20/24, and is the only mode
     * that hides "none" keys.
     */
    var isHorizon = false
    /**
     * These three hold the views of the cell bound most recently; later steps in the same getView
     * call read them back, so each is assigned before it is used.
     */
    private lateinit var viewKeyboard: View
    private lateinit var tvKeyboardValue: TextView
    private lateinit var imgKeyboardItem: ImageView

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Text keys and icon keys are built from different layouts, so the grid recycles them apart.
    override fun getViewTypeCount(): Int = 2

    /**
     * Must agree with isImg in getView: 1 for an icon key that is not a "char" key, else 0, so a
     * reused view always has the right child views.
     */
    override fun getItemViewType(position: Int): Int =
        list[position].let { if (it.type_item == "icon" && it.type != "char") 1 else 0 }

    /**
     * Returns the bound cell, or null if inflation gave none; every call rebinds all per-item
     * state, because the view may hold an earlier key's values.
     */
    override fun getView(position: Int, view: View?, parent: ViewGroup?): View? {
        val item = getItem(position) as CaculatorEntity

        var name: String? = item.name
        var textShow: String? = item.textShow
        // The "." key shows the separator of the language active at bind time, for example "," in
        // a locale whose decimalDetermine is a comma.
        if (item.code == ".") {
            name = LangData.currentLanguage.value.decimalDetermine
            textShow = LangData.currentLanguage.value.decimalDetermine
        }
        // An "icon" key of type "char" is still drawn as text, so only non-char icon keys use the
        // image layout.
        val isImg = item.type_item == "icon" && item.type != "char"
        var tmpView: View? = null
        if (layoutInflater == null) {
            layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
        // The layout is chosen only when no view is passed in. A passed-in view has this item's
        // view type (getItemViewType), so it is reused as is and only rebound.
        if (isHorizon) {
            tmpView = if (view == null) {
                if (isImg) {
                    layoutInflater!!.inflate(R.layout.item_horizon_img_keyboard, null)
                } else {
                    layoutInflater!!.inflate(R.layout.item_horizon_keyboard, null)
                }
            } else {
                view
            }
            if (tmpView != null) {
                // The click listener is replaced on each bind so a recycled cell reports its new
                // position, not the one it was first built for.
                val keyboardBg = tmpView.findViewById<CustomButton>(R.id.keyboardBg)!!
                keyboardBg.setType(item.buttonType)
                keyboardBg.setOnClickListener {
                    itemSelectPositionListener?.invoke(position)
                }
                viewKeyboard = tmpView.findViewById(R.id.viewKeyboardItem)!!
                if (isImg) {
                    imgKeyboardItem = tmpView.findViewById(R.id.imgKeyboardItem)!!
                    imgKeyboardItem.setImageResource(item.iconRes)
                } else {
                    try {
                        tvKeyboardValue = tmpView.findViewById(R.id.tvKeyboardValue)!!
                        // Label falls back from name to textShow to empty; an empty name, not only
                        // a null one, defers to textShow.
                        tvKeyboardValue.text = if (!name.isNullOrEmpty()) {
                            name.toString()
                        } else if (!textShow.isNullOrEmpty()) {
                            textShow
                        } else {
                            ""
                        }
                        // Labels longer than two characters shrink: "sin" (3) gets 16f, "7" gets
                        // 18f.
                        if (tvKeyboardValue.text.length > 2) {
                            tvKeyboardValue.textSize = 16f
                        } else {
                            tvKeyboardValue.textSize = 18f
                        }
                        tvKeyboardValue.setTypeface(tvKeyboardValue.typeface, Typeface.BOLD)
                        tvKeyboardValue.setTextColor(
                            context.getColorFromAttr(R.attr.primary_text_color)
                        )
                    } catch (e: Exception) {
                        // styling failures are ignored
                    }
                }
                // A "none" key keeps its grid slot but its cell is hidden; any other value makes
                // it visible again, which a recycled hidden cell needs.
                if (item.type_item == "none") {
                    tmpView.hide()
                } else {
                    tmpView.show()
                }
            }
            // Icon keys get extra styling after the base bind; tvKeyboardValue or imgKeyboardItem
            // was just set above for this same item.
            if (item.type_item == "icon") {
                if (item.type == "char") {
                    try {
                        tvKeyboardValue.setTypeface(tvKeyboardValue.typeface, Typeface.BOLD)
                        // When isTxtAttr is true, color is a theme attribute resolved through
                        // getColorFromAttr; otherwise it is used directly as a color value. A null
                        // color falls back to primary_text_color.
                        item.color?.apply {
                            if (item.isTxtAttr == true) {
                                tvKeyboardValue.setTextColor(context.getColorFromAttr(this))
                            } else {
                                tvKeyboardValue.setTextColor(this)
                            }
                        }
                            ?: tvKeyboardValue.setTextColor(context.getColorFromAttr(R.attr.primary_text_color))
                    } catch (e: Exception) {
                        // styling failures are ignored
                    }
                } else {
                    // The backspace and reverse keys ignore iconRes and use fixed drawables; every
                    // other icon keeps the image set from iconRes.
                    if (item.code == "backspace") imgKeyboardItem.setImageResource(R.drawable.ic_new_backspace)
                    else if (item.code == "reverse") imgKeyboardItem.setImageResource(R.drawable.ic_convert_unit)
                    // The tint follows the same rule as text colors: an attribute when isTxtAttr
                    // is true, a literal color otherwise, primary_text_color when color is null.
                    item.color?.apply {
                        if (item.isTxtAttr == true) {
                            imgKeyboardItem.setColorFilter(context.getColorFromAttr(this))
                        } else {
                            imgKeyboardItem.setColorFilter(this)
                        }
                    }
                        ?: imgKeyboardItem.setColorFilter(context.getColorFromAttr(R.attr.primary_text_color))
                }
            }
        } else {
            tmpView = if (view == null) {
                if (isImg) {
                    // In portrait, isSmallText selects the floating variant of each layout, giving
                    // four portrait layouts in all.
                    if (isSmallText) {
                        layoutInflater?.inflate(R.layout.item_image_keyboard_floating, null)
                    } else {
                        layoutInflater?.inflate(R.layout.layout_cal_img_keyboard, null)
                    }
                } else {
                    if (isSmallText) {
                        layoutInflater?.inflate(R.layout.item_keyboard_floating, null)
                    } else {
                        layoutInflater?.inflate(R.layout.item_cal_keyboard, null)
                    }
                }

            } else {
                view
            }
            if (tmpView != null) {
                val keyboardBg = tmpView.findViewById<CustomButton>(R.id.keyboardBg)!!
                keyboardBg.setType(item.buttonType)
                keyboardBg.setOnClickListener {
                    itemSelectPositionListener?.invoke(position)
                }
                viewKeyboard = tmpView.findViewById(R.id.viewKeyboardItem)!!
                if (isImg) {
                    try {
                        imgKeyboardItem = tmpView.findViewById(R.id.imgKeyboardItem)!!
                        imgKeyboardItem.setImageResource(item.iconRes)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        tvKeyboardValue = tmpView.findViewById(R.id.tvKeyboardValue)!!
                        tvKeyboardValue.text = if (!name.isNullOrEmpty()) {
                            name.toString()
                        } else if (!textShow.isNullOrEmpty()) {
                            textShow
                        } else {
                            ""
                        }
                        tvKeyboardValue.setTextColor(
                            context.getColorFromAttr(R.attr.primary_text_color)
                        )
                        // Portrait labels use larger sizes with the same cutoff: "sin" gets 20f,
                        // "7" gets 24f.
                        if (tvKeyboardValue.text.length > 2) {
                            tvKeyboardValue.textSize = 20f
                        } else {
                            tvKeyboardValue.textSize = 24f
                        }
                    } catch (e: Exception) {
                        // styling failures are ignored
                    }
                }
            }
            // Same icon styling as the landscape branch, but here one try wraps both the text and
            // the image case.
            if (item.type_item == "icon") {
                try {
                    if (item.type == "char") {
                        tvKeyboardValue.setTypeface(tvKeyboardValue.typeface, Typeface.BOLD)
                        item.color?.apply {
                            if (item.isTxtAttr == true) {
                                tvKeyboardValue.setTextColor(context.getColorFromAttr(this))
                            } else {
                                tvKeyboardValue.setTextColor(this)
                            }
                        }
                            ?: tvKeyboardValue.setTextColor(context.getColorFromAttr(R.attr.primary_text_color))
                    } else {
                        if (item.code == "backspace") imgKeyboardItem.setImageResource(R.drawable.ic_new_backspace)
                        else if (item.code == "reverse") imgKeyboardItem.setImageResource(R.drawable.ic_convert_unit)

                        item.color?.apply {
                            if (item.isTxtAttr == true) {
                                imgKeyboardItem.setColorFilter(context.getColorFromAttr(this))
                            } else {
                                imgKeyboardItem.setColorFilter(this)
                            }
                        }
                            ?: imgKeyboardItem.setColorFilter(context.getColorFromAttr(R.attr.primary_text_color))
                    }
                } catch (e: Exception) {
                    // styling failures are ignored
                }
            }
        }

        return tmpView
    }
}
