/*
 * Declares one method that injects the dependencies of a given DeleteDialogFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.delete;

public interface DeleteDialogFragment_GeneratedInjector {
  void injectDeleteDialogFragment(DeleteDialogFragment deleteDialogFragment);
}
