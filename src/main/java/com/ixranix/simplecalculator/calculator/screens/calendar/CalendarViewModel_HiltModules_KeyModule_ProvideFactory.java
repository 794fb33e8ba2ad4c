/*
 * Supplies the value of CalendarViewModel_HiltModules.KeyModule.provide as a Dagger Factory of
 * String, either through the shared instance's get or through the static provide.
 */
package com.ixranix.simplecalculator.calculator.screens.calendar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the key that CalendarViewModel_HiltModules.KeyModule provides (CalendarViewModel's class
 * name).
 */
public final class CalendarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CalendarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module hands back null, so neither get nor provide ever returns null.
    return Preconditions.checkNotNullFromProvides(CalendarViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This holder class is loaded only when create first runs, which builds the single instance
   * lazily and without a lock.
   */
  private static final class InstanceHolder {
    private static final CalendarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalendarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
