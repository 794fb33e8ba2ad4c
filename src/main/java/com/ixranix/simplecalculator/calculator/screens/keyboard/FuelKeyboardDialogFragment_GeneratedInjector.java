/*
 * Declares the one hook that supplies a FuelKeyboardDialogFragment with its dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.keyboard;

public interface FuelKeyboardDialogFragment_GeneratedInjector {
  void injectFuelKeyboardDialogFragment(
      FuelKeyboardDialogFragment fuelKeyboardDialogFragment);
}
