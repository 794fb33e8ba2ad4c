/*
 * Declares the hook Hilt calls to fill AddAvgDialogFragment's injected fields.
 */
package com.ixranix.simplecalculator.calculator.screens.avg;

public interface AddAvgDialogFragment_GeneratedInjector {
  void injectAddAvgDialogFragment(AddAvgDialogFragment addAvgDialogFragment);
}
