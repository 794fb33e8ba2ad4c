/*
 * Declares one method that injects the dependencies of a given HistoryFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.general;

public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}
