/*
 * get() and the static provide() give the same string, taken from KeyModule.provide() and checked
 * non-null by checkNotNullFromProvides, which throws otherwise.
 */
package com.ixranix.simplecalculator.calculator.screens.general;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the key that GeneralViewModel_HiltModules.KeyModule provides (GeneralViewModel's class
 * name).
 */
public final class GeneralViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the one instance from InstanceHolder, built on first use since the holder class loads
   * lazily.
   */
  public static GeneralViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GeneralViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GeneralViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GeneralViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
