/*
 * Declares the single entry point through which AskHistoryDetailFragment receives its
 * dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.ask;

public interface AskHistoryDetailFragment_GeneratedInjector {
  void injectAskHistoryDetailFragment(AskHistoryDetailFragment askHistoryDetailFragment);
}
