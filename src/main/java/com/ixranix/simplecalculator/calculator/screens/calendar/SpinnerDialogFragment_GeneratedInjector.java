/*
 * Hilt entry point that injects dependencies into a SpinnerDialogFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.calendar;

public interface SpinnerDialogFragment_GeneratedInjector {
  void injectSpinnerDialogFragment(SpinnerDialogFragment spinnerDialogFragment);
}
