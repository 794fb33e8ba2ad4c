/*
 * Binds one language row: flag image, name and a selected state, and reports clicks by adapter
 * position.
 */
package com.ixranix.simplecalculator.calculator.screens.language

import androidx.recyclerview.widget.RecyclerView
import com.ixranix.simplecalculator.calculator.databinding.ItemLanguageBinding

class LanguageVH(
    private val binding: ItemLanguageBinding,
    onItemSelected: ((selected: Int) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // Position is read when clicked, so it tracks moves; with a null listener clicks do
        // nothing.
        binding.root.setOnClickListener { onItemSelected?.invoke(absoluteAdapterPosition) }
    }

    fun displayData(item: LanguageModel, isSelected: Boolean) {
        binding.imgIconLanguage.setImageResource(item.flagId)
        binding.txtInternationalLanguage.text = item.langName
        binding.imgSelect.isSelected = isSelected
    }
}
