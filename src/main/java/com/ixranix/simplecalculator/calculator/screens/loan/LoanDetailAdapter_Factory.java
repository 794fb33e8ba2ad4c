/*
 * Supplies LoanDetailAdapter objects to Dagger. The stateless factory is shared through a holder
 * class, and every get returns a new adapter.
 */
package com.ixranix.simplecalculator.calculator.screens.loan;

import dagger.internal.Factory;

public final class LoanDetailAdapter_Factory implements Factory<LoanDetailAdapter> {
  @Override
  public LoanDetailAdapter get() {
    return newInstance();
  }

  public static LoanDetailAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoanDetailAdapter newInstance() {
    return new LoanDetailAdapter();
  }

  /**
   * INSTANCE is built on the first create call rather than when the outer factory class loads.
   */
  private static final class InstanceHolder {
    private static final LoanDetailAdapter_Factory INSTANCE = new LoanDetailAdapter_Factory();
  }
}
