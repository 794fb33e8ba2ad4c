/*
 * Rows count as one item when langCode matches, and as unchanged only when the data-class equals
 * finds every constructor property equal.
 */
package com.ixranix.simplecalculator.calculator.screens.language

import androidx.recyclerview.widget.DiffUtil

class LanguageDiffCallback : DiffUtil.ItemCallback<LanguageModel>() {
    override fun areItemsTheSame(oldItem: LanguageModel, newItem: LanguageModel) =
        oldItem.langCode == newItem.langCode

    override fun areContentsTheSame(oldItem: LanguageModel, newItem: LanguageModel) =
        oldItem == newItem
}
