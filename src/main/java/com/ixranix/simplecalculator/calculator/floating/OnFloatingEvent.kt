/*
 * Declares two callbacks, showBubble and showExpandable, for implementing classes.
 */
package com.ixranix.simplecalculator.calculator.floating

interface OnFloatingEvent {
    fun showBubble()
    fun showExpandable()
}
