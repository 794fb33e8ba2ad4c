/*
 * Sets the adapter field of a QuickScanFragment. injectMembers asks the stored provider for a
 * QuickSumAdapter on each call and hands it to the static injectAdapter.
 */
package com.ixranix.simplecalculator.calculator.screens.scan;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickScanFragment_MembersInjector implements MembersInjector<QuickScanFragment> {
  private final Provider<QuickSumAdapter> adapterProvider;

  public QuickScanFragment_MembersInjector(Provider<QuickSumAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<QuickScanFragment> create(
      Provider<QuickSumAdapter> adapterProvider) {
    return new QuickScanFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(QuickScanFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(QuickScanFragment instance, QuickSumAdapter adapter) {
    // A direct assignment, so the field needs package or wider access; a repeated injection
    // overwrites the previous adapter.
    instance.adapter = adapter;
  }
}
