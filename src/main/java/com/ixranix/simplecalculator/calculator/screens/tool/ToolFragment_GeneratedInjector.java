/*
 * Declares the one method a component calls to inject dependencies into a ToolFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.tool;

public interface ToolFragment_GeneratedInjector {
  void injectToolFragment(ToolFragment toolFragment);
}
