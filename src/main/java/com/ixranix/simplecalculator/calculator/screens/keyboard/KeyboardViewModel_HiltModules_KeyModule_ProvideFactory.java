/*
 * Supplies KeyboardViewModel's key string as a Dagger Factory: get and the static provide both
 * read it from KeyboardViewModel_HiltModules.KeyModule, and create always returns the same
 * instance.
 */
package com.ixranix.simplecalculator.calculator.screens.keyboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the key that KeyboardViewModel_HiltModules.KeyModule provides (KeyboardViewModel's class
 * name).
 */
public final class KeyboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static KeyboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(KeyboardViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only on the first create() call, so the single instance is built
   * lazily, once, under the JVM's class initialisation.
   */
  private static final class InstanceHolder {
    private static final KeyboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KeyboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
