/*
 * Offers CurrentcyViewModel_HiltModules.KeyModule's key string through a stateless Factory whose
 * single instance comes from a nested holder class.
 */
package com.ixranix.simplecalculator.calculator.screens.currentcy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the key that CurrentcyViewModel_HiltModules.KeyModule provides (CurrentcyViewModel's class
 * name).
 */
public final class CurrentcyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CurrentcyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same object on every call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides stops a null key from the module from reaching the caller.
    return Preconditions.checkNotNullFromProvides(CurrentcyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CurrentcyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CurrentcyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
