/*
 * Supplies the saving tracker view model's String key as a Dagger Factory. get and the static
 * provide both call KeyModule.provide, and create returns one shared instance.
 */
package com.ixranix.simplecalculator.calculator.screens.savingtracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the key that SavingTrackerViewModel_HiltModules.KeyModule provides
 * (SavingTrackerViewModel's class name).
 */
public final class SavingTrackerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SavingTrackerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded only when create first runs, so the instance is built lazily and
    // thread-safely by class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(SavingTrackerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SavingTrackerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavingTrackerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
