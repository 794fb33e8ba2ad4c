/*
 * Declares one injection entry point that supplies a CustomFloatingDetailFragment with its
 * dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.setting;

public interface CustomFloatingDetailFragment_GeneratedInjector {
  void injectCustomFloatingDetailFragment(
      CustomFloatingDetailFragment customFloatingDetailFragment);
}
