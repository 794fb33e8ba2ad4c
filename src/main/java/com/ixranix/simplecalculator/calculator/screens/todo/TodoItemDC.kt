/*
 * Decides, for the to-do list's diffing, which rows are one item and whether one has changed.
 */
package com.ixranix.simplecalculator.calculator.screens.todo

import com.ixranix.simplecalculator.calculator.base.BaseDiffCallBack
import com.ixranix.simplecalculator.calculator.data.models.TodoEntity

class TodoItemDC : BaseDiffCallBack<TodoEntity>() {
    /**
     * Identity is the id alone, so an edited to-do still matches its old row.
     */
    override fun areItemsTheSame(oldItem: TodoEntity, newItem: TodoEntity): Boolean =
        oldItem.id == newItem.id

    /**
     * A changed title, status or reminder redraws the row.
     */
    override fun areContentsTheSame(oldItem: TodoEntity, newItem: TodoEntity): Boolean =
        oldItem == newItem
}
