/*
 * Gives Dagger the String key bound by WorldTimeSearchViewModel_HiltModules.KeyModule, reading it
 * anew on every get.
 */
package com.ixranix.simplecalculator.calculator.screens.worldtime;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the key that WorldTimeSearchViewModel_HiltModules.KeyModule provides
 * (WorldTimeSearchViewModel's class name).
 */
public final class WorldTimeSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WorldTimeSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance, which the nested holder class creates lazily on the first create call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null for this non-null binding.
    return Preconditions.checkNotNullFromProvides(WorldTimeSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WorldTimeSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorldTimeSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
