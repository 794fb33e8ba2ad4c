/*
 * Dagger members injector that fills the adapter field of a GeneralHistoryFragment. The
 * injectMembers method takes a HistoryAdapter from the held provider and hands it to the static
 * injectAdapter, which assigns the field.
 */
package com.ixranix.simplecalculator.calculator.screens.general.modal;

import com.ixranix.simplecalculator.calculator.screens.general.adapter.HistoryAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralHistoryFragment_MembersInjector implements MembersInjector<GeneralHistoryFragment> {
  private final Provider<HistoryAdapter> adapterProvider;

  public GeneralHistoryFragment_MembersInjector(Provider<HistoryAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<GeneralHistoryFragment> create(
      Provider<HistoryAdapter> adapterProvider) {
    return new GeneralHistoryFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(GeneralHistoryFragment instance) {
    // The provider is asked again on each injection, so a repeated injection can replace the
    // adapter the fragment already holds.
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(GeneralHistoryFragment instance, HistoryAdapter adapter) {
    // The field is written directly from another class in the same package, so adapter cannot be
    // private.
    instance.adapter = adapter;
  }
}
