/*
 * Declares the single method Hilt uses to inject a CameraPermissionDialogFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.common;

public interface CameraPermissionDialogFragment_GeneratedInjector {
  void injectCameraPermissionDialogFragment(
      CameraPermissionDialogFragment cameraPermissionDialogFragment);
}
