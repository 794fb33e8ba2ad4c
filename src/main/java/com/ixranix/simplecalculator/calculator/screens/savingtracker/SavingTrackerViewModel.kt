package com.ixranix.simplecalculator.calculator.screens.savingtracker

import androidx.lifecycle.ViewModel
import com.ixranix.simplecalculator.calculator.screens.loan.TermType
import javax.inject.Inject

/**
 * Holds the savings form as raw strings, the chosen options with their shown names, and the two
 * results, so they outlive the fragment's view. termMul turns the term into months (12 for years).
 */
class SavingTrackerViewModel @Inject constructor() : ViewModel() {
    var savingType = SavingType.FIXED_DEPOSIT
    var savingTypeName: String = ""
    var interestCalculation = InterestCalculation.SIMPLE_INTEREST
    var interestCalculationName: String = ""
    var targetMargin = TargetMargin.MARGIN_LEVEL
    var targetMarginName: String = ""
    var level: String = ""
    var interestRate: String = ""
    var savingTerm: String = ""
    var taxRate: String = ""
    var termType = TermType.MONTH
    var termMul = 1
    var interestAfterTax: Double = 0.0
    var totalValue: Double = 0.0
}
