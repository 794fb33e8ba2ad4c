/*
 * Supplies the price view model's String key as a Dagger Factory. get and the static provide both
 * call KeyModule.provide, and create returns one shared instance.
 */
package com.ixranix.simplecalculator.calculator.screens.price;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the key that PriceViewModel_HiltModules.KeyModule provides (PriceViewModel's class name).
 */
public final class PriceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PriceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads only on first use, so the instance is built lazily and the JVM makes
    // that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(PriceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PriceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PriceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
