/*
 * Supplies SelectPropertiesAdapter objects to Dagger; the adapter takes no arguments, so the
 * factory keeps no state and one shared instance serves all callers through create.
 */
package com.ixranix.simplecalculator.calculator.screens.common;

import dagger.internal.Factory;

public final class SelectPropertiesAdapter_Factory implements Factory<SelectPropertiesAdapter> {
  @Override
  public SelectPropertiesAdapter get() {
    return newInstance();
  }

  public static SelectPropertiesAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectPropertiesAdapter newInstance() {
    return new SelectPropertiesAdapter();
  }

  /**
   * Built the first time create reads it.
   */
  private static final class InstanceHolder {
    private static final SelectPropertiesAdapter_Factory INSTANCE = new SelectPropertiesAdapter_Factory();
  }
}
