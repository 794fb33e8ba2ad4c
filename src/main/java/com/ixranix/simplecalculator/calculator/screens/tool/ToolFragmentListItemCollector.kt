package com.ixranix.simplecalculator.calculator.screens.tool

import com.ixranix.simplecalculator.calculator.screens.home.HomeViewModel

// Helper function để thay thế lambda trong observeData
internal suspend fun collectListItem(model: HomeViewModel) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    model.listItem.collect(ToolFragmentListCollector)
}
