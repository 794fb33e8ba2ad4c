/*
 * Declares the single injection entry point that supplies a ChooseImageFragment with its
 * dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.scan;

public interface ChooseImageFragment_GeneratedInjector {
  void injectChooseImageFragment(ChooseImageFragment chooseImageFragment);
}
