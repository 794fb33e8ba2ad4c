/*
 * Declares one method that injects the dependencies of a given CalculatorDialogFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.general;

public interface CalculatorDialogFragment_GeneratedInjector {
  void injectCalculatorDialogFragment(CalculatorDialogFragment calculatorDialogFragment);
}
