/*
 * Supplies LoanSummaryAdapter objects to Dagger. One shared factory is handed out by create, and
 * each get builds a new adapter.
 */
package com.ixranix.simplecalculator.calculator.screens.loan;

import dagger.internal.Factory;

public final class LoanSummaryAdapter_Factory implements Factory<LoanSummaryAdapter> {
  @Override
  public LoanSummaryAdapter get() {
    return newInstance();
  }

  public static LoanSummaryAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoanSummaryAdapter newInstance() {
    return new LoanSummaryAdapter();
  }

  /**
   * The holder delays creating INSTANCE until create first runs and relies on class initialization
   * for thread safety.
   */
  private static final class InstanceHolder {
    private static final LoanSummaryAdapter_Factory INSTANCE = new LoanSummaryAdapter_Factory();
  }
}
