package com.ixranix.simplecalculator.calculator.screens.smarttip

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Holds the tip form as raw strings, the two switches and the two results, so they outlive the
 * fragment's view.
 */
class SmartTipViewModel @Inject constructor() : ViewModel() {
    var addTip = false
    var tipWithoutTax = false
    var invoiceAmount: String = ""
    var peopleAmount: String = ""
    var tipAmount: String = ""
    var tipPercent: String = ""
    var taxAmount: String = ""
    var vatRate: String = ""
    var resultFinalAmount: Double = 0.0
    var resultAmountPerPerson: Double = 0.0
}
