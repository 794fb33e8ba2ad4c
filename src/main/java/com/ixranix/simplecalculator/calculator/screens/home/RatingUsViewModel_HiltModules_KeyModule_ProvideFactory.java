/*
 * Supplies RatingUsViewModel's key string as a Dagger Factory: both get and the static provide
 * read it from RatingUsViewModel_HiltModules.KeyModule, and create hands back a single shared
 * instance.
 */
package com.ixranix.simplecalculator.calculator.screens.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the key that RatingUsViewModel_HiltModules.KeyModule provides (RatingUsViewModel's class
 * name).
 */
public final class RatingUsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RatingUsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module's provide returns null, checkNotNullFromProvides throws instead of passing the
    // null on.
    return Preconditions.checkNotNullFromProvides(RatingUsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RatingUsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RatingUsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
