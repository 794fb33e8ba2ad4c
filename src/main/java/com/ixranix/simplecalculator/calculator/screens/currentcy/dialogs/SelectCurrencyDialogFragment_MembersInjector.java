/*
 * Fills the adapter field of a SelectCurrencyDialogFragment. injectMembers asks the provider for
 * an adapter and hands it to the static injectAdapter, which assigns the field directly. The field
 * therefore has to be reachable from this package, not private.
 */
package com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCurrencyDialogFragment_MembersInjector implements MembersInjector<SelectCurrencyDialogFragment> {
  private final Provider<SelectCurrencyAdapter> adapterProvider;

  public SelectCurrencyDialogFragment_MembersInjector(Provider<SelectCurrencyAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SelectCurrencyDialogFragment> create(
      Provider<SelectCurrencyAdapter> adapterProvider) {
    return new SelectCurrencyDialogFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(SelectCurrencyDialogFragment instance) {
    // The provider is queried at each injection, so how many adapters exist depends on that
    // provider's scope.
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(SelectCurrencyDialogFragment instance,
      SelectCurrencyAdapter adapter) {
    // Overwrites any adapter already set; a second injection replaces it with whatever the
    // provider returns next.
    instance.adapter = adapter;
  }
}
