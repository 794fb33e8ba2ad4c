/*
 * Declares the single method Hilt calls to inject a SelectPropertiesDialogFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.common;

public interface SelectPropertiesDialogFragment_GeneratedInjector {
  void injectSelectPropertiesDialogFragment(
      SelectPropertiesDialogFragment selectPropertiesDialogFragment);
}
