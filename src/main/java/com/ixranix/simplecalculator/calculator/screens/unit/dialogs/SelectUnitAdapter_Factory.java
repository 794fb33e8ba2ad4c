/*
 * Creates SelectUnitAdapter instances that need no dependencies; create returns one shared
 * factory, while get and newInstance build a fresh adapter on every call.
 */
package com.ixranix.simplecalculator.calculator.screens.unit.dialogs;

import dagger.internal.Factory;

public final class SelectUnitAdapter_Factory implements Factory<SelectUnitAdapter> {
  @Override
  public SelectUnitAdapter get() {
    return newInstance();
  }

  public static SelectUnitAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectUnitAdapter newInstance() {
    return new SelectUnitAdapter();
  }

  /**
   * The holder class defers building the shared factory until create first touches it.
   */
  private static final class InstanceHolder {
    private static final SelectUnitAdapter_Factory INSTANCE = new SelectUnitAdapter_Factory();
  }
}
