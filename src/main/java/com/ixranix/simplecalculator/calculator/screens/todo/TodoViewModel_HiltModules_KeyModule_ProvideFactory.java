/*
 * Provides the string from KeyModule.provide() through one shared factory and rejects a null
 * result.
 */
package com.ixranix.simplecalculator.calculator.screens.todo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the key that TodoViewModel_HiltModules.KeyModule provides (TodoViewModel's class name).
 */
public final class TodoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns the one instance in InstanceHolder, built when create() first loads that holder
   * class.
   */
  public static TodoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if the provide method returns null, so get() never hands out
   * null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TodoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TodoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TodoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
