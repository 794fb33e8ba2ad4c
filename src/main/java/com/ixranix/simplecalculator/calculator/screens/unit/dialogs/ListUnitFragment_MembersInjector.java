/*
 * Fills the adapter field of a ListUnitFragment with a SelectUnitAdapter taken from the held
 * provider each time injectMembers runs.
 */
package com.ixranix.simplecalculator.calculator.screens.unit.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListUnitFragment_MembersInjector implements MembersInjector<ListUnitFragment> {
  private final Provider<SelectUnitAdapter> adapterProvider;

  public ListUnitFragment_MembersInjector(Provider<SelectUnitAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ListUnitFragment> create(
      Provider<SelectUnitAdapter> adapterProvider) {
    return new ListUnitFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(ListUnitFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(ListUnitFragment instance, SelectUnitAdapter adapter) {
    // Writes the field directly, so the adapter field on ListUnitFragment cannot be private; a
    // second call replaces the earlier adapter.
    instance.adapter = adapter;
  }
}
