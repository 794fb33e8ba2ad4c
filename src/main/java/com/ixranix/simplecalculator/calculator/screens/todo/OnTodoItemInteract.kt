package com.ixranix.simplecalculator.calculator.screens.todo

/**
 * Each callback receives the adapter position of the item acted on.
 */
interface OnTodoItemInteract {
	fun onChangeStatus(position: Int)
	fun onEdit(position: Int)
	fun onDelete(position: Int)
}
