/*
 * Declares one method that injects the dependencies of a given GeneralHistoryFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.general.modal;

public interface GeneralHistoryFragment_GeneratedInjector {
  void injectGeneralHistoryFragment(GeneralHistoryFragment generalHistoryFragment);
}
