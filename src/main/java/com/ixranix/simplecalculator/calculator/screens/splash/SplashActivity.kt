package com.ixranix.simplecalculator.calculator.screens.splash

/**
 * Shared type tag; values compared against it must match exactly.
 */
const val INTER_TYPE: String = "inter"
