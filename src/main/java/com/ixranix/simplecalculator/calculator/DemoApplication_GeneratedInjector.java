package com.ixranix.simplecalculator.calculator;

/**
 * Implemented by the singleton component; Hilt_DemoApplication calls it once from onCreate.
 */
public interface DemoApplication_GeneratedInjector {
  void injectDemoApplication(DemoApplication demoApplication);
}
