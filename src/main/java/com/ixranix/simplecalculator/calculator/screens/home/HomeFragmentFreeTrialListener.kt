package com.ixranix.simplecalculator.calculator.screens.home

import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeDialogFragment

// Callback dùng thử miễn phí: chuyển sang màn Unit qua dialog rồi hiện banner.
internal class HomeFragmentFreeTrialListener(
    private val dialog: SubscribeDialogFragment,
    private val fragment: HomeFragment,
) : SubscribeDialogFragment.OnSubscribeEvent {
    /**
     * Uses the dialog's NavController, not the fragment's, so it must run while the dialog is
     * attached. The banner is shown after navigating.
     */
    override fun onFreeTrial() {
        dialog.findNavController().navigate(R.id.toUnit)
        fragment.showHomeBanner()
    }

    override fun onSubscribed(selectedType: Int?) {
    }
}
