/*
 * Declares the single entry point through which AskFragment receives its dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.ask;

public interface AskFragment_GeneratedInjector {
  void injectAskFragment(AskFragment askFragment);
}
