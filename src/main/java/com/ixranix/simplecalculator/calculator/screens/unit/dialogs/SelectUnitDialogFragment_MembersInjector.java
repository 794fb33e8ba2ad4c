/*
 * Injects a SelectUnitAdapter into a SelectUnitDialogFragment: injectMembers pulls one from the
 * provider and passes it to injectAdapter, which callers may also use directly with an adapter
 * they already have.
 */
package com.ixranix.simplecalculator.calculator.screens.unit.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectUnitDialogFragment_MembersInjector implements MembersInjector<SelectUnitDialogFragment> {
  private final Provider<SelectUnitAdapter> adapterProvider;

  public SelectUnitDialogFragment_MembersInjector(Provider<SelectUnitAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SelectUnitDialogFragment> create(
      Provider<SelectUnitAdapter> adapterProvider) {
    return new SelectUnitDialogFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(SelectUnitDialogFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(SelectUnitDialogFragment instance, SelectUnitAdapter adapter) {
    // Plain field assignment from another class, so the field needs at least package access.
    instance.adapter = adapter;
  }
}
