/*
 * Supplies the value of CommonViewModel_HiltModules.KeyModule.provide as a Dagger Factory of
 * String, through the shared instance's get or the static provide.
 */
package com.ixranix.simplecalculator.calculator.screens.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the key that CommonViewModel_HiltModules.KeyModule provides (CommonViewModel's class name).
 */
public final class CommonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module returns null, so callers always receive a non-null key.
    return Preconditions.checkNotNullFromProvides(CommonViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This holder class is loaded only on the first call to create, which builds the single instance
   * lazily without locking.
   */
  private static final class InstanceHolder {
    private static final CommonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
