/*
 * Declares one method that injects the dependencies of a given FuelCostFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.fuelcost;

public interface FuelCostFragment_GeneratedInjector {
  void injectFuelCostFragment(FuelCostFragment fuelCostFragment);
}
