/*
 * Inflates a LoanDetailVH for each row and binds the LoanEntity at its position;
 * itemSelectListener is handed to each holder when that holder is created.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.ixranix.simplecalculator.calculator.data.models.LoanEntity
import com.ixranix.simplecalculator.calculator.databinding.ItemLoanResultDetailBinding
import javax.inject.Inject

/**
 * The full schedule on LoanDetailFragment: one row per period, diffed like the summary.
 */
class LoanDetailAdapter @Inject constructor() :
    ListAdapter<LoanEntity, LoanDetailVH>(LoanSummaryItemDC()) {
    /**
     * Set this before rows are created: each holder keeps the listener value it was built with, so
     * a later change reaches only holders created afterwards.
     */
    var itemSelectListener: ((Int) -> Any?)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoanDetailVH {
        return LoanDetailVH(
            ItemLoanResultDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            itemSelectListener,
        )
    }

    override fun onBindViewHolder(holder: LoanDetailVH, position: Int) {
        holder.displayData(getItem(position))
    }
}
