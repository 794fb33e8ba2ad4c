/*
 * Lets a Dagger component inject dependencies into a WorldTimeFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.worldtime;

public interface WorldTimeFragment_GeneratedInjector {
  void injectWorldTimeFragment(WorldTimeFragment worldTimeFragment);
}
