/*
 * Drag hooks the fragment gives the favorites adapter for reordering.
 */
package com.ixranix.simplecalculator.calculator.screens.tool

import androidx.recyclerview.widget.RecyclerView

interface OnFavoriteInteract{
    fun startDrag(viewHolder: RecyclerView.ViewHolder )
    fun endDrag()
}
