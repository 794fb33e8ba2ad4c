/*
 * Sets the adapter field of a WorldTimeFragment to a WorldTimeAdapter obtained from the provider
 * whenever injectMembers runs.
 */
package com.ixranix.simplecalculator.calculator.screens.worldtime;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorldTimeFragment_MembersInjector implements MembersInjector<WorldTimeFragment> {
  private final Provider<WorldTimeAdapter> adapterProvider;

  public WorldTimeFragment_MembersInjector(Provider<WorldTimeAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<WorldTimeFragment> create(
      Provider<WorldTimeAdapter> adapterProvider) {
    return new WorldTimeFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(WorldTimeFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(WorldTimeFragment instance, WorldTimeAdapter adapter) {
    // The field must be non-private, since this class assigns it from outside WorldTimeFragment.
    instance.adapter = adapter;
  }
}
