/*
 * Fills HistoryAskFragment's adapter field: injectMembers takes an AskHistoryAdapter from the
 * provider and writes it into the instance through injectAdapter, which requires that the field be
 * reachable from this package.
 */
package com.ixranix.simplecalculator.calculator.screens.ask;

import com.ixranix.simplecalculator.calculator.screens.ask.adapter.AskHistoryAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryAskFragment_MembersInjector implements MembersInjector<HistoryAskFragment> {
  private final Provider<AskHistoryAdapter> adapterProvider;

  public HistoryAskFragment_MembersInjector(Provider<AskHistoryAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<HistoryAskFragment> create(
      Provider<AskHistoryAdapter> adapterProvider) {
    return new HistoryAskFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(HistoryAskFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * A direct field write with no checks, so whatever the caller passes, null included, becomes the
   * fragment's adapter.
   */
  public static void injectAdapter(HistoryAskFragment instance, AskHistoryAdapter adapter) {
    instance.adapter = adapter;
  }
}
