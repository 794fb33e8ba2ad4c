package com.ixranix.simplecalculator.calculator.screens.home

// Gộp (internet, premium) thành List<Boolean> cho collector trạng thái.
internal object HomeFragmentBooleanPair {
    /**
     * The order is fixed: internet first, then premium. HomeFragmentStateCollector reads them by
     * index.
     */
    suspend operator fun invoke(internet: Boolean, premium: Boolean): List<Boolean> = listOf(internet, premium)
}
