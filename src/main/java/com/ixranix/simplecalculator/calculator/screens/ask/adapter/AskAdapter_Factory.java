/*
 * Supplies AskAdapter objects to Dagger: get and newInstance each build a new adapter with no
 * arguments, while create hands out one shared factory.
 */
package com.ixranix.simplecalculator.calculator.screens.ask.adapter;

import dagger.internal.Factory;

public final class AskAdapter_Factory implements Factory<AskAdapter> {
  @Override
  public AskAdapter get() {
    return newInstance();
  }

  public static AskAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AskAdapter newInstance() {
    return new AskAdapter();
  }

  private static final class InstanceHolder {
    private static final AskAdapter_Factory INSTANCE = new AskAdapter_Factory();
  }
}
