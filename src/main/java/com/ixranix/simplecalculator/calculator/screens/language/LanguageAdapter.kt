/*
 * Binds LanguageModel items into LanguageVH rows through a ListAdapter diffed by
 * LanguageDiffCallback, marking as selected the row whose position equals selectedItem and passing
 * each holder the selection callback.
 */
package com.ixranix.simplecalculator.calculator.screens.language

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.ixranix.simplecalculator.calculator.databinding.ItemLanguageBinding

import javax.inject.Inject

class LanguageAdapter @Inject constructor() :
    ListAdapter<LanguageModel, LanguageVH>(LanguageDiffCallback()) {

    var onItemSelected: ((selected: Int) -> Unit)? = null


    /**
     * Assigning this does not notify the adapter, so rows change their marked state only when they
     * are next bound.
     */
    var selectedItem = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageVH {
        // The callback is captured when the holder is created, so replacing onItemSelected later
        // does not reach holders that already exist.
        return LanguageVH(
            ItemLanguageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemSelected = onItemSelected
        )
    }

    override fun onBindViewHolder(holder: LanguageVH, position: Int) {
        val item = getItem(position)
        holder.displayData(item, selectedItem == position)
    }
}
