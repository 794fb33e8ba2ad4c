/*
 * Lets a Dagger component inject dependencies into a SelectFromUnitDialogFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.unit.dialogs;

public interface SelectFromUnitDialogFragment_GeneratedInjector {
  void injectSelectFromUnitDialogFragment(SelectFromUnitDialogFragment selectFromUnitDialogFragment);
}
