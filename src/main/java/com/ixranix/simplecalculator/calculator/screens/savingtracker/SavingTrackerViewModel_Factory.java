/*
 * Creates SavingTrackerViewModel instances, which take no dependencies. create() hands back one
 * shared factory held in InstanceHolder, while get() and newInstance build a new view model on
 * every call.
 */
package com.ixranix.simplecalculator.calculator.screens.savingtracker;

import dagger.internal.Factory;

public final class SavingTrackerViewModel_Factory implements Factory<SavingTrackerViewModel> {
  @Override
  public SavingTrackerViewModel get() {
    return newInstance();
  }

  public static SavingTrackerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SavingTrackerViewModel newInstance() {
    return new SavingTrackerViewModel();
  }

  /**
   * The nested holder class defers building the shared factory until create() first reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final SavingTrackerViewModel_Factory INSTANCE = new SavingTrackerViewModel_Factory();
  }
}
