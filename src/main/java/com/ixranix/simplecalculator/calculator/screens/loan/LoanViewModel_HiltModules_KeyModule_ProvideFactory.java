/*
 * Supplies the loan view model's String key as a Dagger Factory. Both get and the static provide
 * call KeyModule.provide, and create returns one shared instance.
 */
package com.ixranix.simplecalculator.calculator.screens.loan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the key that LoanViewModel_HiltModules.KeyModule provides (LoanViewModel's class name).
 */
public final class LoanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads only on first use, so the single instance is built lazily and the
    // JVM's class initialization makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(LoanViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LoanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
