/*
 * Supplies, as a Factory, the view model key string from
 * SelectPropertiesViewModel_HiltModules.KeyModule. get() and the static provide() return the same
 * value, and one shared instance serves every create().
 */
package com.ixranix.simplecalculator.calculator.screens.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the key that SelectPropertiesViewModel_HiltModules.KeyModule provides
 * (SelectPropertiesViewModel's class name).
 */
public final class SelectPropertiesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectPropertiesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module fails here instead of being handed on.
    return Preconditions.checkNotNullFromProvides(SelectPropertiesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SelectPropertiesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectPropertiesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
