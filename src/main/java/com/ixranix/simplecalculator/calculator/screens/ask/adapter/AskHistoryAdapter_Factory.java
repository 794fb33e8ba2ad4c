/*
 * Supplies AskHistoryAdapter objects to Dagger; the factory itself is one shared object, but each
 * get call constructs a new adapter.
 */
package com.ixranix.simplecalculator.calculator.screens.ask.adapter;

import dagger.internal.Factory;

public final class AskHistoryAdapter_Factory implements Factory<AskHistoryAdapter> {
  @Override
  public AskHistoryAdapter get() {
    return newInstance();
  }

  public static AskHistoryAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AskHistoryAdapter newInstance() {
    return new AskHistoryAdapter();
  }

  /**
   * Holder class delays building the shared factory until create first reads it.
   */
  private static final class InstanceHolder {
    private static final AskHistoryAdapter_Factory INSTANCE = new AskHistoryAdapter_Factory();
  }
}
