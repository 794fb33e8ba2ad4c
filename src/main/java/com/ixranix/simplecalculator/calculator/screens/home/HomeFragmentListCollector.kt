package com.ixranix.simplecalculator.calculator.screens.home

import com.ixranix.simplecalculator.calculator.data.models.MainEntity
import kotlinx.coroutines.flow.FlowCollector

// Collector của observeData() — nhận danh sách listItem nhưng không xử lý gì.
internal object HomeFragmentListCollector : FlowCollector<List<MainEntity>> {
    /**
     * Each emitted list is dropped, and the collection only keeps the subscription active.
     */
    override suspend fun emit(value: List<MainEntity>) {
    }
}
