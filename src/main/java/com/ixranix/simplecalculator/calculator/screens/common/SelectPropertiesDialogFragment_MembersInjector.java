/*
 * Sets the adapter field of a SelectPropertiesDialogFragment: injectMembers takes a
 * SelectPropertiesAdapter from the stored provider and hands it to injectAdapter, which does the
 * plain assignment.
 */
package com.ixranix.simplecalculator.calculator.screens.common;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPropertiesDialogFragment_MembersInjector implements MembersInjector<SelectPropertiesDialogFragment> {
  private final Provider<SelectPropertiesAdapter> adapterProvider;

  public SelectPropertiesDialogFragment_MembersInjector(
      Provider<SelectPropertiesAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SelectPropertiesDialogFragment> create(
      Provider<SelectPropertiesAdapter> adapterProvider) {
    return new SelectPropertiesDialogFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(SelectPropertiesDialogFragment instance) {
    // Runs on each injection, so injecting the same fragment again replaces its adapter with
    // whatever the provider returns next.
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(SelectPropertiesDialogFragment instance,
      SelectPropertiesAdapter adapter) {
    instance.adapter = adapter;
  }
}
