package com.ixranix.simplecalculator.calculator.screens.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// activityViewModels(): CreationExtras từ extrasProducer, nếu không có thì lấy mặc định của activity.
internal class HomeFragmentFuelCostExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * The given extras take precedence. The activity defaults are used only when extrasProducer is
     * null, and requireActivity throws if detached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
