/*
 * Declares one method that injects the dependencies of a given GeneralFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.general;

public interface GeneralFragment_GeneratedInjector {
  void injectGeneralFragment(GeneralFragment generalFragment);
}
