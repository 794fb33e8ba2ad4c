/*
 * Declares the one hook that supplies an LFO2Activity with its dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.language;

public interface LFO2Activity_GeneratedInjector {
  void injectLFO2Activity(LFO2Activity lFO2Activity);
}
