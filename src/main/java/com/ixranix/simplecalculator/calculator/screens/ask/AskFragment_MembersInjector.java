/*
 * Fills AskFragment's adapter field: injectMembers takes an AskAdapter from the provider and
 * assigns it directly through injectAdapter, so the field has to be visible from this package.
 */
package com.ixranix.simplecalculator.calculator.screens.ask;

import com.ixranix.simplecalculator.calculator.screens.ask.adapter.AskAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AskFragment_MembersInjector implements MembersInjector<AskFragment> {
  private final Provider<AskAdapter> adapterProvider;

  public AskFragment_MembersInjector(Provider<AskAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<AskFragment> create(Provider<AskAdapter> adapterProvider) {
    return new AskFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(AskFragment instance) {
    // Each injected fragment triggers its own provider call, so adapter sharing depends on the
    // provider's scope.
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(AskFragment instance, AskAdapter adapter) {
    instance.adapter = adapter;
  }
}
