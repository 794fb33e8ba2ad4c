/*
 * Creates SelectImageAdapter instances, which take no dependencies. create() returns one factory
 * shared through InstanceHolder, while get() builds a new adapter on every call.
 */
package com.ixranix.simplecalculator.calculator.screens.setting;

import dagger.internal.Factory;

public final class SelectImageAdapter_Factory implements Factory<SelectImageAdapter> {
  @Override
  public SelectImageAdapter get() {
    return newInstance();
  }

  public static SelectImageAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectImageAdapter newInstance() {
    return new SelectImageAdapter();
  }

  private static final class InstanceHolder {
    private static final SelectImageAdapter_Factory INSTANCE = new SelectImageAdapter_Factory();
  }
}
