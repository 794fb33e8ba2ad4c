/*
 * Declares one injection entry point that supplies a ReadImageRequestDialogFragment with the
 * dependencies it needs.
 */
package com.ixranix.simplecalculator.calculator.screens.permissions;

public interface ReadImageRequestDialogFragment_GeneratedInjector {
  void injectReadImageRequestDialogFragment(
      ReadImageRequestDialogFragment readImageRequestDialogFragment);
}
