package com.ixranix.simplecalculator.calculator.screens.todo

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.ixranix.simplecalculator.calculator.data.models.TodoEntity
import com.ixranix.simplecalculator.calculator.databinding.ItemTodoBinding

import javax.inject.Inject

class TodoAdapter @Inject constructor() : ListAdapter<TodoEntity, TodoItemVH>(TodoItemDC()) {

	var itemSelectListener : OnTodoItemInteract? = null
	var selectedIndex = 0

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodoItemVH {
		val binding = ItemTodoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		// The listener is read only when a holder is created, so holders made before it is set
		// keep the old value.
		return TodoItemVH(binding,itemSelectListener)
	}

	override fun onBindViewHolder(holder: TodoItemVH, position: Int) {
		holder.displayData(getItem(position))
	}

}
