/*
 * Returns the string key that TaxViewModel_HiltModules.KeyModule provides, from one shared factory
 * instance. get simply calls the static provide. A null from the module fails at once in
 * checkNotNullFromProvides.
 */
package com.ixranix.simplecalculator.calculator.screens.tax;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the key that TaxViewModel_HiltModules.KeyModule provides (TaxViewModel's class name).
 */
public final class TaxViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TaxViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TaxViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TaxViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TaxViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
