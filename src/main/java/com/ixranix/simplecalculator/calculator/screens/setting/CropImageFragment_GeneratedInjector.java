/*
 * Declares the single injection entry point that supplies a CropImageFragment with its
 * dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.setting;

public interface CropImageFragment_GeneratedInjector {
  void injectCropImageFragment(CropImageFragment cropImageFragment);
}
