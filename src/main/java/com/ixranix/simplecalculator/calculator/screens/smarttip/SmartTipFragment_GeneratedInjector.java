/*
 * Declares the one method a component calls to inject dependencies into a SmartTipFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.smarttip;

public interface SmartTipFragment_GeneratedInjector {
  void injectSmartTipFragment(SmartTipFragment smartTipFragment);
}
