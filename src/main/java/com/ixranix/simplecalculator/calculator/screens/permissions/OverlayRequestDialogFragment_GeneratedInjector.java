/*
 * Declares one injection entry point that supplies an OverlayRequestDialogFragment with its
 * dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.permissions;

public interface OverlayRequestDialogFragment_GeneratedInjector {
  void injectOverlayRequestDialogFragment(OverlayRequestDialogFragment overlayRequestDialogFragment);
}
