/*
 * Shows LoanEntity rows in a RecyclerView: ListAdapter diffs submitted lists with
 * LoanSummaryItemDC, creates LoanSummaryVH holders wired to the click callback, and binds each
 * row's entity on demand.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.ixranix.simplecalculator.calculator.data.models.LoanEntity
import com.ixranix.simplecalculator.calculator.databinding.ItemLoanResultSummaryBinding
import javax.inject.Inject

class LoanSummaryAdapter @Inject constructor() :
    ListAdapter<LoanEntity, LoanSummaryVH>(LoanSummaryItemDC()) {
    var selectedIndex = 0

    /**
     * Read only when a holder is created, so set it before rows are first laid out; holders made
     * earlier keep the old value.
     */
    var itemSelectListener: ((Int) -> Any)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoanSummaryVH {
        return LoanSummaryVH(
            ItemLoanResultSummaryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            itemSelectListener,
        )
    }

    override fun onBindViewHolder(holder: LoanSummaryVH, position: Int) {
        holder.apply{
            displayData(getItem(position))
        }
    }
}
