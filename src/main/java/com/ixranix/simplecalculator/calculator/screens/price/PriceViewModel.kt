/*
 * Keeps price-screen form state in a ViewModel so it outlives configuration changes. Every string
 * field starts empty, each highlight starts at -1, and MainRepository is supplied by constructor
 * injection.
 */
package com.ixranix.simplecalculator.calculator.screens.price

import androidx.lifecycle.ViewModel
import com.ixranix.simplecalculator.calculator.data.repository.MainRepository
import javax.inject.Inject

class PriceViewModel @Inject constructor(private val repository: MainRepository) : ViewModel() {
    var q1: String = ""
    var q2: String = ""
    var q3: String = ""
    var q4: String = ""
    var p1: String = ""
    var p2: String = ""
    var p3: String = ""
    var p4: String = ""
    var u1: String = ""
    var u2: String = ""
    var u3: String = ""
    var u4: String = ""
    var highlight1 = -1
    var highlight2 = -1
    var highlight3 = -1
    var highlight4 = -1
    var result : String= ""
}
