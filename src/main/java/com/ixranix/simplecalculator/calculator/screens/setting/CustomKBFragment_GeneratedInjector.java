/*
 * Declares the single injection entry point that supplies a CustomKBFragment with its
 * dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.setting;

public interface CustomKBFragment_GeneratedInjector {
  void injectCustomKBFragment(CustomKBFragment customKBFragment);
}
