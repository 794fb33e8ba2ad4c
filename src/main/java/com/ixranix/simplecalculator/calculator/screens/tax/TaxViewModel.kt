/*
 * Holds the tax screen's percent, cost, tax and total as plain strings inside a ViewModel that is
 * given a MainRepository.
 */
package com.ixranix.simplecalculator.calculator.screens.tax

import androidx.lifecycle.ViewModel

import com.ixranix.simplecalculator.calculator.data.repository.MainRepository

import javax.inject.Inject

class TaxViewModel @Inject constructor(private val repository: MainRepository) : ViewModel() {
	var taxPercent = ""
	var cost = ""
	var tax = ""
	var totalPrice = ""
}
