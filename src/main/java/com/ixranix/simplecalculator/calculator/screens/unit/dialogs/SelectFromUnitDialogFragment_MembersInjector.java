/*
 * Sets the adapter field of a SelectFromUnitDialogFragment from a SelectUnitAdapter provider;
 * injectMembers fetches one adapter per call and hands it to the static injectAdapter.
 */
package com.ixranix.simplecalculator.calculator.screens.unit.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFromUnitDialogFragment_MembersInjector implements MembersInjector<SelectFromUnitDialogFragment> {
  private final Provider<SelectUnitAdapter> adapterProvider;

  public SelectFromUnitDialogFragment_MembersInjector(Provider<SelectUnitAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SelectFromUnitDialogFragment> create(
      Provider<SelectUnitAdapter> adapterProvider) {
    return new SelectFromUnitDialogFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(SelectFromUnitDialogFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(SelectFromUnitDialogFragment instance,
      SelectUnitAdapter adapter) {
    // Direct field write, so the field must not be private; any adapter already held is replaced.
    instance.adapter = adapter;
  }
}
