/*
 * Declares the one method a component calls to inject dependencies into a CustomToolFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.tool;

public interface CustomToolFragment_GeneratedInjector {
  void injectCustomToolFragment(CustomToolFragment customToolFragment);
}
