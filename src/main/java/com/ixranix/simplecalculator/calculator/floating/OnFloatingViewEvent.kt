/*
 * Receives the close and expand button taps from FloatingCalculatorView's listener field.
 */
package com.ixranix.simplecalculator.calculator.floating

interface OnFloatingViewEvent {
    fun onClose()
    fun onExpand()
}
