/*
 * Callback pair for the rating flow: one overload carries a rating, one does not.
 */
package com.ixranix.simplecalculator.calculator.screens.home

interface RatingUsFragmentListener {
    fun onRateCallback(rating: Int)
    fun onRateCallback()
}
