/*
 * Both get() and the static provide() ask KeyModule.provide() on every call and reject null, while
 * create() always hands back the one holder instance.
 */
package com.ixranix.simplecalculator.calculator.screens.avg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the key that AvgViewModel_HiltModules.KeyModule provides (AvgViewModel's class name).
 */
public final class AvgViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AvgViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads on first access, so all callers share one instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AvgViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AvgViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AvgViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
