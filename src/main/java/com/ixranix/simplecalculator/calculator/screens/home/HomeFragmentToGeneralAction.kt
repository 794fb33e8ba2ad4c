/*
 * Zero-argument click action that follows the toGeneral navigation action, then shows the home
 * banner.
 */
package com.ixranix.simplecalculator.calculator.screens.home

import androidx.navigation.fragment.findNavController
import com.ixranix.simplecalculator.calculator.R

// General: chuyển màn rồi hiện banner.
internal class HomeFragmentToGeneralAction(
    private val fragment: HomeFragment,
) : () -> Unit {
    override fun invoke() {
        // Throws IllegalStateException outside a NavHost.
        fragment.findNavController().navigate(R.id.toGeneral)
        fragment.showHomeBanner()
    }
}
