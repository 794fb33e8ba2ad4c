/*
 * Declares one method that injects the dependencies of a given MoreHistoryFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.general.modal;

public interface MoreHistoryFragment_GeneratedInjector {
  void injectMoreHistoryFragment(MoreHistoryFragment moreHistoryFragment);
}
