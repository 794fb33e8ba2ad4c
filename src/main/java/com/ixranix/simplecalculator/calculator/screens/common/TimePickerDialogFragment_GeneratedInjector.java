/*
 * Declares the method Hilt calls to inject a TimePickerDialogFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.common;

public interface TimePickerDialogFragment_GeneratedInjector {
  void injectTimePickerDialogFragment(TimePickerDialogFragment timePickerDialogFragment);
}
