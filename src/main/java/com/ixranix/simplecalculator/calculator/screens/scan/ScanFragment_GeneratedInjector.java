/*
 * Declares the single injection entry point that supplies a ScanFragment with its dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.scan;

public interface ScanFragment_GeneratedInjector {
  void injectScanFragment(ScanFragment scanFragment);
}
