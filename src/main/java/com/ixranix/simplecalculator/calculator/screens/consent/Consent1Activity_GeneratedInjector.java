/*
 * Declares the one method through which an implementing component injects a Consent1Activity.
 */
package com.ixranix.simplecalculator.calculator.screens.consent;

public interface Consent1Activity_GeneratedInjector {
  void injectConsent1Activity(Consent1Activity consent1Activity);
}
