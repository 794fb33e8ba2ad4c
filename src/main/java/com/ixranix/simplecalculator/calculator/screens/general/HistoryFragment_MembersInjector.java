/*
 * Dagger members injector that fills the adapter field of a HistoryFragment. The injectMembers
 * method takes a HistoryAdapter from the held provider and passes it to the static injectAdapter,
 * which assigns the field.
 */
package com.ixranix.simplecalculator.calculator.screens.general;

import com.ixranix.simplecalculator.calculator.screens.general.adapter.HistoryAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<HistoryAdapter> adapterProvider;

  public HistoryFragment_MembersInjector(Provider<HistoryAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<HistoryFragment> create(
      Provider<HistoryAdapter> adapterProvider) {
    return new HistoryFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // A new provider call is made on every injection, so a repeated injection can replace the
    // fragment's adapter.
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(HistoryFragment instance, HistoryAdapter adapter) {
    // The field is written directly from another class in the same package, so adapter cannot be
    // private.
    instance.adapter = adapter;
  }
}
