/*
 * Declares the single entry point through which HistoryAskFragment receives its dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.ask;

public interface HistoryAskFragment_GeneratedInjector {
  void injectHistoryAskFragment(HistoryAskFragment historyAskFragment);
}
