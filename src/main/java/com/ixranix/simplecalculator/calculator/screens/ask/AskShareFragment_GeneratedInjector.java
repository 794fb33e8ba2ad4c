/*
 * Declares the single entry point through which AskShareFragment receives its dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.ask;

public interface AskShareFragment_GeneratedInjector {
  void injectAskShareFragment(AskShareFragment askShareFragment);
}
