/*
 * Declares the single injection entry point that supplies a CropScanFragment with its
 * dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.scan;

public interface CropScanFragment_GeneratedInjector {
  void injectCropScanFragment(CropScanFragment cropScanFragment);
}
