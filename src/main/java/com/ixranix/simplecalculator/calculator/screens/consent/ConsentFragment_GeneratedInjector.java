/*
 * Declares the one method through which an implementing component injects a ConsentFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.consent;

public interface ConsentFragment_GeneratedInjector {
  void injectConsentFragment(ConsentFragment consentFragment);
}
