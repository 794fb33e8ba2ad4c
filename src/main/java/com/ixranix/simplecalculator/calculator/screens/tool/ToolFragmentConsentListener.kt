package com.ixranix.simplecalculator.calculator.screens.tool

import com.ixranix.simplecalculator.calculator.screens.consent.ConsentFragment

// Helper class để thay thế object expression "object : ConsentFragment.ConsentEvent" trong configUMP
internal class ToolFragmentConsentListener(
    private val fragment: ToolFragment
) : ConsentFragment.ConsentEvent {
    /**
     * A consent event only hides the banner and changes nothing else in the fragment.
     */
    override fun onHandleEvent() {
        fragment.hideBanner()
    }
}
