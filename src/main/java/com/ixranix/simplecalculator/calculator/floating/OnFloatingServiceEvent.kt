/*
 * Declares a single stop callback for implementing classes to handle.
 */
package com.ixranix.simplecalculator.calculator.floating

interface OnFloatingServiceEvent {
    fun stop()
}
