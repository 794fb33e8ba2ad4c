/*
 * Supplies HomeAdapter objects to Dagger. The factory itself is one shared instance, while each
 * get call builds a new adapter with no arguments.
 */
package com.ixranix.simplecalculator.calculator.screens.home;

import dagger.internal.Factory;

public final class HomeAdapter_Factory implements Factory<HomeAdapter> {
  @Override
  public HomeAdapter get() {
    return newInstance();
  }

  public static HomeAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeAdapter newInstance() {
    return new HomeAdapter();
  }

  /**
   * The JVM creates INSTANCE only when create first reads it, and class initialization makes that
   * lazy setup thread-safe without locks.
   */
  private static final class InstanceHolder {
    private static final HomeAdapter_Factory INSTANCE = new HomeAdapter_Factory();
  }
}
