/*
 * Shows the history button only in vertical mode and only when the history list is non-empty.
 */
package com.ixranix.simplecalculator.calculator.screens.general

import android.view.View
import com.ixranix.simplecalculator.calculator.data.models.CaculatorHistoryEntity
import kotlinx.coroutines.flow.FlowCollector

class HistoryVisibilityCollector(
    private val fragment: GeneralFragment,
) : FlowCollector<List<CaculatorHistoryEntity>?> {

    override suspend fun emit(value: List<CaculatorHistoryEntity>?) {
        fragment.viewBinding.buttonHistory?.visibility =
            if (fragment.viewModel.isHorizontal.value as Boolean) {
                View.GONE
            } else {
                // For a null list this becomes null != false, which is true, so a null list is
                // hidden just like an empty one.
                if (value?.isEmpty() != false) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
    }
}
