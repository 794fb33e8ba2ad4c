package com.ixranix.simplecalculator.calculator.screens.todo

/**
 * Default reminder time as hours:minutes text.
 */
val DEFAULT_TIME = "08:00"
