/*
 * Builds WorldTimeAdapter objects that need no dependencies; create hands back one shared factory,
 * and get delegates to newInstance for a new adapter.
 */
package com.ixranix.simplecalculator.calculator.screens.worldtime;

import dagger.internal.Factory;

public final class WorldTimeAdapter_Factory implements Factory<WorldTimeAdapter> {
  @Override
  public WorldTimeAdapter get() {
    return newInstance();
  }

  public static WorldTimeAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WorldTimeAdapter newInstance() {
    return new WorldTimeAdapter();
  }

  /**
   * Lazily holds the shared factory, which is created when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final WorldTimeAdapter_Factory INSTANCE = new WorldTimeAdapter_Factory();
  }
}
