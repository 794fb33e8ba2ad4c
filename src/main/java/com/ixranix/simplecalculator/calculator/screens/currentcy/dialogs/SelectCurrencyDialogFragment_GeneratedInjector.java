/*
 * Declares the one method through which an implementing component injects a
 * SelectCurrencyDialogFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs;

public interface SelectCurrencyDialogFragment_GeneratedInjector {
  void injectSelectCurrencyDialogFragment(
      SelectCurrencyDialogFragment selectCurrencyDialogFragment);
}
