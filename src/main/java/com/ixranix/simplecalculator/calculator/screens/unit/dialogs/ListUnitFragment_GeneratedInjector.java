/*
 * Lets a Dagger component inject dependencies into a ListUnitFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.unit.dialogs;

public interface ListUnitFragment_GeneratedInjector {
  void injectListUnitFragment(ListUnitFragment listUnitFragment);
}
