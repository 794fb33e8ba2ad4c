/*
 * Injects a WorldTimeSearchAdapter into the adapter field of an AddWorldTimeFragment, fetching a
 * value from the provider on each injectMembers call.
 */
package com.ixranix.simplecalculator.calculator.screens.worldtime;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddWorldTimeFragment_MembersInjector implements MembersInjector<AddWorldTimeFragment> {
  private final Provider<WorldTimeSearchAdapter> adapterProvider;

  public AddWorldTimeFragment_MembersInjector(
      Provider<WorldTimeSearchAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<AddWorldTimeFragment> create(
      Provider<WorldTimeSearchAdapter> adapterProvider) {
    return new AddWorldTimeFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(AddWorldTimeFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(AddWorldTimeFragment instance, WorldTimeSearchAdapter adapter) {
    // Writes the field directly, so keep it non-private; calling again replaces the earlier
    // adapter.
    instance.adapter = adapter;
  }
}
