package com.ixranix.simplecalculator.calculator.screens.todo

import android.content.Context
import android.graphics.Paint
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.base.BaseViewHolder
import com.ixranix.simplecalculator.calculator.data.models.TodoEntity
import com.ixranix.simplecalculator.calculator.databinding.ItemTodoBinding
import com.ixranix.simplecalculator.calculator.screens.dayplan.OnCatInteractListener
import com.ixranix.simplecalculator.calculator.screens.dayplan.SelectCategoryAdapter
import com.ixranix.simplecalculator.calculator.utils.getColorFromAttr
import com.ixranix.simplecalculator.calculator.utils.gone
import com.ixranix.simplecalculator.calculator.utils.show

class TodoItemVH(private val itemVB: ItemTodoBinding,itemSelectListener: OnTodoItemInteract?) : BaseViewHolder<TodoEntity>(itemVB) {
	private var categoryAdapter = SelectCategoryAdapter()
	private var entity: TodoEntity? = null
	/**
	 * Null until the first displayData, so a menu tap before binding shows nothing.
	 */
	var categoriesPopup: PopupWindow? = null

	init {

		itemVB.imageMenu.setOnClickListener { view ->
			val coordinate = getPointOfView(view)
			// The threshold is two thirds of the display height in pixels, e.g. 1600 for a 2400 px
			// screen, and it is compared with the icon's y position in the window.
			val height = itemView.context.resources.displayMetrics.heightPixels * 2/3
			// In the lower third of the screen the popup opens above the menu icon
			if (coordinate.y > height) {
				// Offsets are in pixels: 50 to the left, and 375 up in the lower part or 75 up
				// otherwise.
				categoriesPopup?.showAsDropDown(view, -50, -400 + 25)
			} else {
				categoriesPopup?.showAsDropDown(view, -50, -75)
			}
		}
		itemVB.imageIcon.setOnClickListener {
			itemSelectListener?.onChangeStatus(absoluteAdapterPosition)
		}
		categoryAdapter.setOnCatListener(object : OnCatInteractListener {
			override fun onCatClick(index: Int) {
				// Popup entry 0 is edit and any other index is delete, matching the order
				// submitted in setupCatsPopup.
				if (index==0) itemSelectListener?.onEdit(absoluteAdapterPosition) else itemSelectListener?.onDelete(absoluteAdapterPosition)
				categoriesPopup?.dismiss()			}
		})
	}

	private fun getPointOfView(view: View): Point {
		val availableIs = IntArray(2)
		view.getLocationInWindow(availableIs)
		return Point(availableIs[0], availableIs[1])
	}

	override fun displayData(entity: TodoEntity) {
		this.entity = entity
		val context = itemView.context
		itemVB.apply {
			// Status 0 means open; any other status shows the checked icon, but only status 1 gets
			// the strike-through and secondary colour.
			imageIcon.setImageResource(if (entity.status == 0) R.drawable.ic_uncheck_radio else R.drawable.ic_checked_app)
			imageReminder.apply {
				if (entity.isReminderEnable && entity.status == 0) show() else gone()
			}
			if (entity.status==1) {
				textTitle.apply {
					// Flags are set or cleared explicitly in both branches because a recycled row
					// keeps the paint flags of its previous item.
					paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
					text = entity.title
					setTextColor(context.getColorFromAttr(R.attr.secondary_text_color))
				}
			}
			else {
				textTitle.apply {
					paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
					text = entity.title
					setTextColor(context.getColorFromAttr(R.attr.primary_text_color))
				}
			}

		}
		setupCatsPopup()
	}

	private fun setupCatsPopup() {
		val layoutInflater = itemView.context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		val costumingView: View = layoutInflater.inflate(R.layout.layout_select_category, null)
		costumingView.elevation = 100f
		costumingView.findViewById<RecyclerView>(R.id.recyclerCategory)!!.adapter = categoryAdapter
		categoryAdapter.submitList(
			listOf(
				Pair(R.drawable.ic_edit, itemView.context.getString(R.string.edit)),
				Pair(R.drawable.ic_delete_new, itemView.context.getString(R.string.delete)),
			)
		)
		// -2 is WRAP_CONTENT for both sizes, and the popup is focusable.
		categoriesPopup = PopupWindow(costumingView, -2, -2, true)
	}

}
