/*
 * Declares the method Hilt calls to inject a DatePickerDialogFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.calendar;

public interface DatePickerDialogFragment_GeneratedInjector {
  void injectDatePickerDialogFragment(DatePickerDialogFragment datePickerDialogFragment);
}
