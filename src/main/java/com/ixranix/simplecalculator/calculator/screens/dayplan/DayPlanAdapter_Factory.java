/*
 * Creates DayPlanAdapter instances with the no-argument constructor. create always returns the
 * single factory held in InstanceHolder, and each get call returns a new adapter.
 */
package com.ixranix.simplecalculator.calculator.screens.dayplan;

import dagger.internal.Factory;

public final class DayPlanAdapter_Factory implements Factory<DayPlanAdapter> {
  @Override
  public DayPlanAdapter get() {
    return newInstance();
  }

  public static DayPlanAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DayPlanAdapter newInstance() {
    return new DayPlanAdapter();
  }

  private static final class InstanceHolder {
    private static final DayPlanAdapter_Factory INSTANCE = new DayPlanAdapter_Factory();
  }
}
