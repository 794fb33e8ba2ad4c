/*
 * Declares the single injection entry point that supplies an OnboardActivity with its
 * dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.onboard;

public interface OnboardActivity_GeneratedInjector {
  void injectOnboardActivity(OnboardActivity onboardActivity);
}
