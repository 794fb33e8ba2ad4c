/*
 * Lets Dagger ask for the String key bound by WaterViewModel_HiltModules.KeyModule; each get calls
 * provide again.
 */
package com.ixranix.simplecalculator.calculator.screens.water;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the key that WaterViewModel_HiltModules.KeyModule provides (WaterViewModel's class name).
 */
public final class WaterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WaterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // A single stateless instance, made by the holder class only when it is first requested.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module hands back null.
    return Preconditions.checkNotNullFromProvides(WaterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WaterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WaterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
