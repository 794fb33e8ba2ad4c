/*
 * Lets a Dagger component inject dependencies into a UnitFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.unit;

public interface UnitFragment_GeneratedInjector {
  void injectUnitFragment(UnitFragment unitFragment);
}
