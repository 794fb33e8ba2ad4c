/*
 * Creates SelectPropertiesViewModel objects for Dagger without any dependencies; get and
 * newInstance both run the no-argument constructor, and create returns one factory shared by all
 * callers.
 */
package com.ixranix.simplecalculator.calculator.screens.common;

import dagger.internal.Factory;

public final class SelectPropertiesViewModel_Factory implements Factory<SelectPropertiesViewModel> {
  @Override
  public SelectPropertiesViewModel get() {
    return newInstance();
  }

  public static SelectPropertiesViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectPropertiesViewModel newInstance() {
    return new SelectPropertiesViewModel();
  }

  private static final class InstanceHolder {
    private static final SelectPropertiesViewModel_Factory INSTANCE = new SelectPropertiesViewModel_Factory();
  }
}
