/*
 * Sets the adapter field of an existing LoanFragment. injectMembers pulls a LoanSummaryAdapter
 * from the Provider and delegates the write to the static injectAdapter.
 */
package com.ixranix.simplecalculator.calculator.screens.loan;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanFragment_MembersInjector implements MembersInjector<LoanFragment> {
  private final Provider<LoanSummaryAdapter> adapterProvider;

  public LoanFragment_MembersInjector(Provider<LoanSummaryAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<LoanFragment> create(
      Provider<LoanSummaryAdapter> adapterProvider) {
    return new LoanFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(LoanFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * The field is called adapter, but its type is LoanSummaryAdapter, not LoanDetailAdapter. It is
   * assigned directly, so it cannot be private.
   */
  public static void injectAdapter(LoanFragment instance, LoanSummaryAdapter adapter) {
    instance.adapter = adapter;
  }
}
