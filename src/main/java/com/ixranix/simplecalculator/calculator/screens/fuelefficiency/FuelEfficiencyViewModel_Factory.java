/*
 * Dagger factory for FuelEfficiencyViewModel, which takes no constructor arguments. The get method
 * builds a new view model through newInstance on each call.
 */
package com.ixranix.simplecalculator.calculator.screens.fuelefficiency;

import dagger.internal.Factory;

public final class FuelEfficiencyViewModel_Factory implements Factory<FuelEfficiencyViewModel> {
  @Override
  public FuelEfficiencyViewModel get() {
    return newInstance();
  }

  public static FuelEfficiencyViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FuelEfficiencyViewModel newInstance() {
    return new FuelEfficiencyViewModel();
  }

  /**
   * The JVM initializes this holder class once, when create first reads INSTANCE, so every create
   * call returns the same factory.
   */
  private static final class InstanceHolder {
    private static final FuelEfficiencyViewModel_Factory INSTANCE = new FuelEfficiencyViewModel_Factory();
  }
}
