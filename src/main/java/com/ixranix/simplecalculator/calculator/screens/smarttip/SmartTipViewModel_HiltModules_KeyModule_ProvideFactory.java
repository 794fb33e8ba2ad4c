/*
 * Returns, through one shared factory instance, the string key that the KeyModule provides. get
 * and the static provide return that same key. A null from the module fails at once in
 * checkNotNullFromProvides. The holder class creates the instance lazily, on the first create
 * call.
 */
package com.ixranix.simplecalculator.calculator.screens.smarttip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the key that SmartTipViewModel_HiltModules.KeyModule provides (SmartTipViewModel's class
 * name).
 */
public final class SmartTipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SmartTipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SmartTipViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SmartTipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SmartTipViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
