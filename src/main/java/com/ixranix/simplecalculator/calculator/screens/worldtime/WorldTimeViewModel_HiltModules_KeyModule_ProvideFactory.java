/*
 * Provides Dagger with the String key from WorldTimeViewModel_HiltModules.KeyModule; get delegates
 * to provide each time.
 */
package com.ixranix.simplecalculator.calculator.screens.worldtime;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the key that WorldTimeViewModel_HiltModules.KeyModule provides (WorldTimeViewModel's class
 * name).
 */
public final class WorldTimeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WorldTimeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single instance, which the holder class builds on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast, by throwing, if the module's provide method returns null instead of a key.
    return Preconditions.checkNotNullFromProvides(WorldTimeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WorldTimeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorldTimeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
