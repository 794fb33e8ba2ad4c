/*
 * Holds a mutable title and description pair of strings.
 */
package com.ixranix.simplecalculator.calculator.data.models

data class RatingEntity(
    var title: String,
    var description: String
)
