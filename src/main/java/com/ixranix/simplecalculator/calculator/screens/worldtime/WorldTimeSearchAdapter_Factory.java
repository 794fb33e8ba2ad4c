/*
 * Produces WorldTimeSearchAdapter objects without dependencies; one lazily created factory is
 * shared through create, and each get or newInstance call returns a new adapter.
 */
package com.ixranix.simplecalculator.calculator.screens.worldtime;

import dagger.internal.Factory;

public final class WorldTimeSearchAdapter_Factory implements Factory<WorldTimeSearchAdapter> {
  @Override
  public WorldTimeSearchAdapter get() {
    return newInstance();
  }

  public static WorldTimeSearchAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WorldTimeSearchAdapter newInstance() {
    return new WorldTimeSearchAdapter();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE only when this class is first used.
   */
  private static final class InstanceHolder {
    private static final WorldTimeSearchAdapter_Factory INSTANCE = new WorldTimeSearchAdapter_Factory();
  }
}
