/*
 * Declares the one hook that supplies a HomeFragment with its dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
