/*
 * Creates SelectCategoryAdapter instances with the no-argument constructor. The shared factory
 * comes from InstanceHolder through create, and get or newInstance returns a new adapter on each
 * call.
 */
package com.ixranix.simplecalculator.calculator.screens.dayplan;

import dagger.internal.Factory;

public final class SelectCategoryAdapter_Factory implements Factory<SelectCategoryAdapter> {
  @Override
  public SelectCategoryAdapter get() {
    return newInstance();
  }

  public static SelectCategoryAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectCategoryAdapter newInstance() {
    return new SelectCategoryAdapter();
  }

  /**
   * The class is only initialised when create first reads INSTANCE, which delays building the
   * shared factory until then.
   */
  private static final class InstanceHolder {
    private static final SelectCategoryAdapter_Factory INSTANCE = new SelectCategoryAdapter_Factory();
  }
}
