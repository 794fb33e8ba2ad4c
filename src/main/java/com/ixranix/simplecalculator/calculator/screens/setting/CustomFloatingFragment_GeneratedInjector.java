/*
 * Declares the single injection entry point that supplies a CustomFloatingFragment with its
 * dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.setting;

public interface CustomFloatingFragment_GeneratedInjector {
  void injectCustomFloatingFragment(CustomFloatingFragment customFloatingFragment);
}
