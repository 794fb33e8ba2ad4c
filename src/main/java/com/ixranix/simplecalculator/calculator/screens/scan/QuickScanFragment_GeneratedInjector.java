/*
 * Declares the single injection entry point that supplies a QuickScanFragment with its
 * dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.scan;

public interface QuickScanFragment_GeneratedInjector {
  void injectQuickScanFragment(QuickScanFragment quickScanFragment);
}
