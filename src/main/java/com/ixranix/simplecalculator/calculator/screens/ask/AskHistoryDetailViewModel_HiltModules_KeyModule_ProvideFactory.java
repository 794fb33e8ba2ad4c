/*
 * Both get() and the static provide() call KeyModule.provide() again on every call and reject a
 * null result, while create() hands out one shared factory instance.
 */
package com.ixranix.simplecalculator.calculator.screens.ask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the key that AskHistoryDetailViewModel_HiltModules.KeyModule provides
 * (AskHistoryDetailViewModel's class name).
 */
public final class AskHistoryDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AskHistoryDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class is only loaded on first use, so every caller of create() gets the
    // same instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(AskHistoryDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AskHistoryDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AskHistoryDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
