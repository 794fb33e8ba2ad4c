/*
 * Creates SelectIconAdapter instances, which take no dependencies. create() returns one factory
 * shared through InstanceHolder, while get() builds a new adapter on every call.
 */
package com.ixranix.simplecalculator.calculator.screens.setting;

import dagger.internal.Factory;

public final class SelectIconAdapter_Factory implements Factory<SelectIconAdapter> {
  @Override
  public SelectIconAdapter get() {
    return newInstance();
  }

  public static SelectIconAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectIconAdapter newInstance() {
    return new SelectIconAdapter();
  }

  private static final class InstanceHolder {
    private static final SelectIconAdapter_Factory INSTANCE = new SelectIconAdapter_Factory();
  }
}
