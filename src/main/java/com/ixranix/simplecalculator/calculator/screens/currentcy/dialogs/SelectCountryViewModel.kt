package com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixranix.simplecalculator.calculator.data.models.entity.CountryEntity
import com.ixranix.simplecalculator.calculator.data.repository.MainRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Activity-scoped state shared by a money screen and SelectCountryDialogFragment: the screen sets
 * its listener, the dialog title and the list to offer (empty means every country), and the
 * dialog reads them and reports the choice to the listener.
 */
@HiltViewModel
class SelectCountryViewModel @Inject constructor(private val repository: MainRepository) :
    ViewModel() {
    val selected = MutableLiveData<CountryEntity?>()
    val onEventListener = MutableLiveData<OnCountryEventListener?>()

    /** Drops [listener] if it is still the one set, so a screen that has gone is not called back. */
    fun releaseListener(listener: OnCountryEventListener) {
        if (onEventListener.value === listener) onEventListener.value = null
    }
    val customTitle = MutableLiveData("")
    val filterList = MutableLiveData<List<CountryEntity>>(listOf())
}
