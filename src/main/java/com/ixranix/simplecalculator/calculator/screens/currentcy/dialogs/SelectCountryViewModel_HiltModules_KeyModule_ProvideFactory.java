/*
 * Supplies SelectCountryViewModel's map key to Dagger. Both get and the static provide read
 * SelectCountryViewModel_HiltModules.KeyModule.provide, and checkNotNullFromProvides throws rather
 * than pass on a null key.
 */
package com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the key that SelectCountryViewModel_HiltModules.KeyModule provides
 * (SelectCountryViewModel's class name).
 */
public final class SelectCountryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectCountryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SelectCountryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the one shared factory that create returns; the class loader builds it on first use.
   */
  private static final class InstanceHolder {
    private static final SelectCountryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectCountryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
