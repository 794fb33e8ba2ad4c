/*
 * Lets a Dagger component inject dependencies into an AddWorldTimeFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.worldtime;

public interface AddWorldTimeFragment_GeneratedInjector {
  void injectAddWorldTimeFragment(AddWorldTimeFragment addWorldTimeFragment);
}
