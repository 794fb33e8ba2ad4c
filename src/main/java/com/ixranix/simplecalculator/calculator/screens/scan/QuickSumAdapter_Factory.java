/*
 * Creates QuickSumAdapter instances, which take no dependencies. create() returns one factory
 * shared through InstanceHolder, while get() builds a new adapter on every call.
 */
package com.ixranix.simplecalculator.calculator.screens.scan;

import dagger.internal.Factory;

public final class QuickSumAdapter_Factory implements Factory<QuickSumAdapter> {
  @Override
  public QuickSumAdapter get() {
    return newInstance();
  }

  public static QuickSumAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuickSumAdapter newInstance() {
    return new QuickSumAdapter();
  }

  private static final class InstanceHolder {
    private static final QuickSumAdapter_Factory INSTANCE = new QuickSumAdapter_Factory();
  }
}
