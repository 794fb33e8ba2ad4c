/*
 * Sets the adapter field of an existing LoanDetailFragment. injectMembers takes a
 * LoanDetailAdapter from the Provider and passes it to the static injectAdapter, which other
 * injection code can also call directly.
 */
package com.ixranix.simplecalculator.calculator.screens.loan;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanDetailFragment_MembersInjector implements MembersInjector<LoanDetailFragment> {
  private final Provider<LoanDetailAdapter> adapterProvider;

  public LoanDetailFragment_MembersInjector(Provider<LoanDetailAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<LoanDetailFragment> create(
      Provider<LoanDetailAdapter> adapterProvider) {
    return new LoanDetailFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(LoanDetailFragment instance) {
    // A fresh get on each injection means a recreated fragment can receive a different adapter,
    // depending on how the adapter is bound.
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(LoanDetailFragment instance, LoanDetailAdapter adapter) {
    // This is a direct field write, so the field must be reachable from this package.
    instance.adapter = adapter;
  }
}
