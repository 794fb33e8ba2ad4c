/*
 * Supplies SmartTipViewModel instances to Dagger without holding any state: get delegates to
 * newInstance, which builds a fresh view model on every call.
 */
package com.ixranix.simplecalculator.calculator.screens.smarttip;

import dagger.internal.Factory;

public final class SmartTipViewModel_Factory implements Factory<SmartTipViewModel> {
  @Override
  public SmartTipViewModel get() {
    return newInstance();
  }

  public static SmartTipViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SmartTipViewModel newInstance() {
    return new SmartTipViewModel();
  }

  /**
   * The holder class builds the single shared factory only when create first reads it.
   */
  private static final class InstanceHolder {
    private static final SmartTipViewModel_Factory INSTANCE = new SmartTipViewModel_Factory();
  }
}
