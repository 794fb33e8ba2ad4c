/*
 * Declares the single injection entry point that supplies a SelectImageFragment with its
 * dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.setting;

public interface SelectImageFragment_GeneratedInjector {
  void injectSelectImageFragment(SelectImageFragment selectImageFragment);
}
