/*
 * Wraps TimePickerViewModel_HiltModules.KeyModule's key in a Factory. The instance holds no state,
 * so every create() hands back the same holder instance, and get() just calls provide().
 */
package com.ixranix.simplecalculator.calculator.screens.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the key that TimePickerViewModel_HiltModules.KeyModule provides (TimePickerViewModel's
 * class name).
 */
public final class TimePickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TimePickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TimePickerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built when the holder class is first loaded, which happens on the first create() call.
     */
    private static final TimePickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimePickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
