/*
 * Declares the single entry point through which ChooseAskImageFragment receives its dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.ask;

public interface ChooseAskImageFragment_GeneratedInjector {
  void injectChooseAskImageFragment(ChooseAskImageFragment chooseAskImageFragment);
}
