/*
 * Declares a single method that injects the dependencies of a given VerticalFunctionDialogFragment
 * instance.
 */
package com.ixranix.simplecalculator.calculator.screens.general.modal;

public interface VerticalFunctionDialogFragment_GeneratedInjector {
  void injectVerticalFunctionDialogFragment(
      VerticalFunctionDialogFragment verticalFunctionDialogFragment);
}
