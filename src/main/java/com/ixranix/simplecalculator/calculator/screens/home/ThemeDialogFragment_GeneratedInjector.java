/*
 * Declares the one hook that supplies a ThemeDialogFragment with its dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.home;

public interface ThemeDialogFragment_GeneratedInjector {
  void injectThemeDialogFragment(ThemeDialogFragment themeDialogFragment);
}
