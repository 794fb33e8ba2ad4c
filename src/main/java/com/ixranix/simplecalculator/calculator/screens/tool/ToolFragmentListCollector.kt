package com.ixranix.simplecalculator.calculator.screens.tool

import com.ixranix.simplecalculator.calculator.data.models.MainEntity
import kotlinx.coroutines.flow.FlowCollector

// Helper object để thay thế object expression "object : FlowCollector<List<MainEntity>>"
internal object ToolFragmentListCollector : FlowCollector<List<MainEntity>> {
    /**
     * Every emitted list is discarded, so this collector only consumes the flow.
     */
    override suspend fun emit(it: List<MainEntity>) {
        // Chỉ thu thập, không xử lý danh sách
    }
}
