package com.ixranix.simplecalculator.calculator.screens.home

// observeData() — collect listItem (StateFlow nên không bao giờ kết thúc).
internal class HomeFragmentObserveCollector(
    private val model: HomeViewModel,
) {
    /**
     * Returns only if listItem completes. Every list is handed to HomeFragmentListCollector.
     */
    suspend operator fun invoke() {
        model.listItem.collect(HomeFragmentListCollector)
    }
}
