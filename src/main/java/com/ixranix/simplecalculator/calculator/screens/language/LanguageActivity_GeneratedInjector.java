/*
 * Declares the one hook that supplies a LanguageActivity with its dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.language;

public interface LanguageActivity_GeneratedInjector {
  void injectLanguageActivity(LanguageActivity languageActivity);
}
