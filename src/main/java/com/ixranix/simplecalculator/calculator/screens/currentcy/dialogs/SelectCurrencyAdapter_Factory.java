/*
 * Creates SelectCurrencyAdapter instances through its no-argument constructor. create returns one
 * shared factory, while get and newInstance build a new adapter on every call.
 */
package com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs;

import dagger.internal.Factory;

public final class SelectCurrencyAdapter_Factory implements Factory<SelectCurrencyAdapter> {
  @Override
  public SelectCurrencyAdapter get() {
    return newInstance();
  }

  public static SelectCurrencyAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectCurrencyAdapter newInstance() {
    return new SelectCurrencyAdapter();
  }

  /**
   * The nested holder class delays creating the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final SelectCurrencyAdapter_Factory INSTANCE = new SelectCurrencyAdapter_Factory();
  }
}
