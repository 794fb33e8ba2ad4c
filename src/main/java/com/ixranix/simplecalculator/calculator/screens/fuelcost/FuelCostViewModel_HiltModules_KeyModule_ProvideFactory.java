/*
 * Both get() and the static provide() call KeyModule.provide(), and checkNotNullFromProvides
 * throws if that returns null. create() always returns the one instance held in InstanceHolder.
 */
package com.ixranix.simplecalculator.calculator.screens.fuelcost;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the key that FuelCostViewModel_HiltModules.KeyModule provides (FuelCostViewModel's class
 * name).
 */
public final class FuelCostViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FuelCostViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FuelCostViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on first access, so the single instance is built when create()
   * is first called.
   */
  private static final class InstanceHolder {
    private static final FuelCostViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FuelCostViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
