/*
 * Supplies ToolListAdapter instances to Dagger: get delegates to newInstance, which creates a new
 * adapter on every call, while create returns one shared stateless factory.
 */
package com.ixranix.simplecalculator.calculator.screens.tool;

import dagger.internal.Factory;

public final class ToolListAdapter_Factory implements Factory<ToolListAdapter> {
  @Override
  public ToolListAdapter get() {
    return newInstance();
  }

  public static ToolListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ToolListAdapter newInstance() {
    return new ToolListAdapter();
  }

  /**
   * The holder defers creating the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final ToolListAdapter_Factory INSTANCE = new ToolListAdapter_Factory();
  }
}
