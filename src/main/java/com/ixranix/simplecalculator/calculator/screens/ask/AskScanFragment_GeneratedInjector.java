/*
 * Declares the single entry point through which AskScanFragment receives its dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.ask;

public interface AskScanFragment_GeneratedInjector {
  void injectAskScanFragment(AskScanFragment askScanFragment);
}
