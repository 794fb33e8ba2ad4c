/*
 * ViewModel with no state or methods; the dialog obtains it through viewModels().
 */
package com.ixranix.simplecalculator.calculator.screens.home

import androidx.lifecycle.ViewModel

class ThankYouDialogViewModel : ViewModel() {
}
