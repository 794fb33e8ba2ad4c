/*
 * Declares the single injection entry point that supplies a ScanHelpFragment with its
 * dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.scan;

public interface ScanHelpFragment_GeneratedInjector {
  void injectScanHelpFragment(ScanHelpFragment scanHelpFragment);
}
