/*
 * Consent event handler that runs the supplied callback first and then hides the fragment's
 * banner.
 */
package com.ixranix.simplecalculator.calculator.screens.general

import com.ixranix.simplecalculator.calculator.screens.consent.ConsentFragment

class ConfigUmpConsentEvent(
    private val callback: () -> Unit, private val fragment: GeneralFragment
) : ConsentFragment.ConsentEvent {
    override fun onHandleEvent() {
        callback.invoke()
        fragment.hideBanner()
    }
}
