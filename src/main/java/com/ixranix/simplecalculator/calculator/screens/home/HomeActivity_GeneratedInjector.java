/*
 * Declares the one hook that supplies a HomeActivity with its dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
