/*
 * Supplies LanguageAdapter objects to Dagger. create returns one shared factory, and each get
 * builds a new adapter through newInstance.
 */
package com.ixranix.simplecalculator.calculator.screens.language;

import dagger.internal.Factory;

public final class LanguageAdapter_Factory implements Factory<LanguageAdapter> {
  @Override
  public LanguageAdapter get() {
    return newInstance();
  }

  public static LanguageAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanguageAdapter newInstance() {
    return new LanguageAdapter();
  }

  /**
   * INSTANCE is created lazily when create first reads it, which the JVM's class initialization
   * makes thread-safe.
   */
  private static final class InstanceHolder {
    private static final LanguageAdapter_Factory INSTANCE = new LanguageAdapter_Factory();
  }
}
