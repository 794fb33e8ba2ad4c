/*
 * Both get() and the static provide() call KeyModule.provide() on every call and reject null,
 * while create() always returns the single holder instance.
 */
package com.ixranix.simplecalculator.calculator.screens.ask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the key that AskViewModel_HiltModules.KeyModule provides (AskViewModel's class name).
 */
public final class AskViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AskViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads on first access, so each caller shares one instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null key from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AskViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AskViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AskViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
