/*
 * Zero-argument click action: navigates by the toCurrentCy action id, then shows the home banner.
 */
package com.ixranix.simplecalculator.calculator.screens.home

import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R

// Currency: chuyển màn rồi hiện banner.
internal class HomeFragmentToCurrentCyAction(
    private val fragment: HomeFragment,
) : () -> Unit {
    override fun invoke() {
        // Throws IllegalStateException outside a NavHost.
        fragment.findNavController().navigate(R.id.toCurrentCy)
        fragment.showHomeBanner()
    }
}
