package com.ixranix.simplecalculator.calculator.screens.home

import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeDialogFragment

// Callback của dialog subscribe trong setupEvents(): dùng thử miễn phí thì mở Loan.
internal class HomeFragmentSubscribeListener(
    private val fragment: HomeFragment,
) : SubscribeDialogFragment.OnSubscribeEvent {
    /**
     * Opens Loan first, then shows the home banner.
     */
    override fun onFreeTrial() {
        fragment.toLoan()
        fragment.showHomeBanner()
    }

    override fun onSubscribed(selectedType: Int?) {
    }
}
