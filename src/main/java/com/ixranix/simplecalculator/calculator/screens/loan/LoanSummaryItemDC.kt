/*
 * Diff callback for LoanEntity lists, with all comparison logic inherited from BaseDiffCallBack.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import com.ixranix.simplecalculator.calculator.base.BaseDiffCallBack
import com.ixranix.simplecalculator.calculator.data.models.LoanEntity

class LoanSummaryItemDC : BaseDiffCallBack<LoanEntity>()
