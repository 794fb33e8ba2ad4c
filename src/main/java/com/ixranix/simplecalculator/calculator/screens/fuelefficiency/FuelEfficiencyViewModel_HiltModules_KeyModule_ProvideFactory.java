/*
 * A stateless factory: get() forwards to the static provide(), which returns KeyModule.provide()
 * after checkNotNullFromProvides rejects a null with an exception. Every create() call returns the
 * same instance.
 */
package com.ixranix.simplecalculator.calculator.screens.fuelefficiency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the key that FuelEfficiencyViewModel_HiltModules.KeyModule provides
 * (FuelEfficiencyViewModel's class name).
 */
public final class FuelEfficiencyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FuelEfficiencyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FuelEfficiencyViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded by the JVM only when create() first touches it, which gives one lazily built instance
   * without locking.
   */
  private static final class InstanceHolder {
    private static final FuelEfficiencyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FuelEfficiencyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
