/*
 * Hilt calls this to inject dependencies into a CommonDialogFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.common;

public interface CommonDialogFragment_GeneratedInjector {
  void injectCommonDialogFragment(CommonDialogFragment commonDialogFragment);
}
