/*
 * Supplies DayPlanViewModel's map key to Dagger. Both get and the static provide return
 * DayPlanViewModel_HiltModules.KeyModule.provide, and checkNotNullFromProvides rejects that key if
 * it is null.
 */
package com.ixranix.simplecalculator.calculator.screens.dayplan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the key that DayPlanViewModel_HiltModules.KeyModule provides (DayPlanViewModel's class
 * name).
 */
public final class DayPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DayPlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DayPlanViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * A single instance built lazily; every create call returns this same object.
   */
  private static final class InstanceHolder {
    private static final DayPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DayPlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
