/*
 * Holds the latest star rating as a StateFlow that starts at 0; onRate replaces it.
 */
package com.ixranix.simplecalculator.calculator.screens.home

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.ixranix.simplecalculator.calculator.data.repository.MainRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class RatingUsViewModel @Inject constructor(
    private val repository: MainRepository
) : ViewModel() {
    private val _rateNumber = MutableStateFlow(0)
    /**
     * Exposes the MutableStateFlow itself, so observers can also write to it. Setting an equal
     * value emits nothing new, because StateFlow skips duplicate values.
     */
    val rateNumber = _rateNumber

    fun onRate(rating: Int) {
        _rateNumber.value = rating
    }
}
