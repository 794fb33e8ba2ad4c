/*
 * Declares one method that injects the dependencies of a given FuelEfficiencyFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.fuelefficiency;

public interface FuelEfficiencyFragment_GeneratedInjector {
  void injectFuelEfficiencyFragment(FuelEfficiencyFragment fuelEfficiencyFragment);
}
