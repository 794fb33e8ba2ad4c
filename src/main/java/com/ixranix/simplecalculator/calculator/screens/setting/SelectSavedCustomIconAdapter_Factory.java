/*
 * Creates SelectSavedCustomIconAdapter instances, which take no dependencies. create() always
 * returns the one factory held lazily in InstanceHolder, while get() and newInstance build a new
 * adapter on every call.
 */
package com.ixranix.simplecalculator.calculator.screens.setting;

import dagger.internal.Factory;

public final class SelectSavedCustomIconAdapter_Factory implements Factory<SelectSavedCustomIconAdapter> {
  @Override
  public SelectSavedCustomIconAdapter get() {
    return newInstance();
  }

  public static SelectSavedCustomIconAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectSavedCustomIconAdapter newInstance() {
    return new SelectSavedCustomIconAdapter();
  }

  private static final class InstanceHolder {
    private static final SelectSavedCustomIconAdapter_Factory INSTANCE = new SelectSavedCustomIconAdapter_Factory();
  }
}
