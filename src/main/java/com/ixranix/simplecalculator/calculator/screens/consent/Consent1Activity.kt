package com.ixranix.simplecalculator.calculator.screens.consent

import dagger.hilt.android.AndroidEntryPoint

/**
 * The activity that the component's Consent1Activity injector names; it has no members to inject.
 */
@AndroidEntryPoint
class Consent1Activity : Hilt_Consent1Activity()
