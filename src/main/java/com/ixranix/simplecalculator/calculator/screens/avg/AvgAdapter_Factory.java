/*
 * Creates AvgAdapter objects for Dagger; get delegates to newInstance, so every request yields a
 * new adapter, while create returns one lazily built factory.
 */
package com.ixranix.simplecalculator.calculator.screens.avg;

import dagger.internal.Factory;

public final class AvgAdapter_Factory implements Factory<AvgAdapter> {
  @Override
  public AvgAdapter get() {
    return newInstance();
  }

  public static AvgAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AvgAdapter newInstance() {
    return new AvgAdapter();
  }

  private static final class InstanceHolder {
    private static final AvgAdapter_Factory INSTANCE = new AvgAdapter_Factory();
  }
}
