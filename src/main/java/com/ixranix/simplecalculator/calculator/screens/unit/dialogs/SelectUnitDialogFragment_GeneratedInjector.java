/*
 * Lets a Dagger component inject dependencies into a SelectUnitDialogFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.unit.dialogs;

public interface SelectUnitDialogFragment_GeneratedInjector {
  void injectSelectUnitDialogFragment(SelectUnitDialogFragment selectUnitDialogFragment);
}
