/*
 * Declares the entry point Hilt uses to inject an AvgFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.avg;

public interface AvgFragment_GeneratedInjector {
  void injectAvgFragment(AvgFragment avgFragment);
}
