/*
 * Fills AskHistoryDetailFragment's adapter field: injectMembers obtains an AskAdapter from the
 * provider and writes it straight into the instance through injectAdapter, so that field must not
 * be private.
 */
package com.ixranix.simplecalculator.calculator.screens.ask;

import com.ixranix.simplecalculator.calculator.screens.ask.adapter.AskAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AskHistoryDetailFragment_MembersInjector implements MembersInjector<AskHistoryDetailFragment> {
  private final Provider<AskAdapter> adapterProvider;

  public AskHistoryDetailFragment_MembersInjector(Provider<AskAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<AskHistoryDetailFragment> create(
      Provider<AskAdapter> adapterProvider) {
    return new AskHistoryDetailFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(AskHistoryDetailFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * This static setter also lets a caller assign an adapter it already holds, skipping the
   * provider entirely.
   */
  public static void injectAdapter(AskHistoryDetailFragment instance, AskAdapter adapter) {
    instance.adapter = adapter;
  }
}
