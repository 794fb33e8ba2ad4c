/*
 * Fills an AvgFragment's adapter field from a Provider: injectMembers asks the provider for an
 * AvgAdapter and passes it to injectAdapter, which assigns it directly.
 */
package com.ixranix.simplecalculator.calculator.screens.avg;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvgFragment_MembersInjector implements MembersInjector<AvgFragment> {
  private final Provider<AvgAdapter> adapterProvider;

  public AvgFragment_MembersInjector(Provider<AvgAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<AvgFragment> create(Provider<AvgAdapter> adapterProvider) {
    return new AvgFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(AvgFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the field directly, so that field cannot be private; it can also set an adapter without
   * any provider.
   */
  public static void injectAdapter(AvgFragment instance, AvgAdapter adapter) {
    instance.adapter = adapter;
  }
}
