/*
 * Holds the loan form's inputs and results across configuration changes: entered values stay as
 * raw strings beside their term-type settings, and computed rows collect in listResult.
 */
package com.ixranix.simplecalculator.calculator.screens.loan

import androidx.lifecycle.ViewModel
import com.ixranix.simplecalculator.calculator.data.models.LoanEntity
import javax.inject.Inject

class LoanViewModel @Inject constructor() : ViewModel() {
    var totalInterest: Double = 0.0
    var totalPaymentAmount: Double = 0.0
    var paymentMethod = LoanFragment.PaymentMethod.NONE
    /**
     * Starts empty, so any code parsing it must handle the blank case.
     */
    var principalLoan: String = ""
    var interestRate: String = ""
    var interestPaymentTerm: String = ""
    var tenor: String = ""
    var paymentName: String = ""
    var tenorType = TermType.MONTH
    var interestTermType = TermType.MONTH
    var tenorMul = 1
    var interestTermMul = 1
    var listResult: MutableList<LoanEntity> = mutableListOf<LoanEntity>()
}
