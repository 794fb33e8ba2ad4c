/*
 * Provides the string from KeyModule.provide() through one shared factory and rejects a null
 * result.
 */
package com.ixranix.simplecalculator.calculator.screens.unit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the key that UnitViewModel_HiltModules.KeyModule provides (UnitViewModel's class name).
 */
public final class UnitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns the single instance in InstanceHolder, created when that holder class is first
   * loaded.
   */
  public static UnitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws on a null from the provide method, so get() never returns
   * null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UnitViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UnitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
