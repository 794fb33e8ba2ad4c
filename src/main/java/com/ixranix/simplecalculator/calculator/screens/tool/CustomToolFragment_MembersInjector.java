/*
 * Fills the two ToolListAdapter fields of a CustomToolFragment after construction. Each field has
 * its own provider, and injectMembers reads both providers and assigns each result through a
 * static setter that writes the field directly.
 */
package com.ixranix.simplecalculator.calculator.screens.tool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomToolFragment_MembersInjector implements MembersInjector<CustomToolFragment> {
  private final Provider<ToolListAdapter> adapterProvider;

  /**
   * This provider has the same type as adapterProvider, so only its position in the constructor
   * and in create tells them apart; swapping the arguments would silently swap the two adapters.
   */
  private final Provider<ToolListAdapter> favoriteAdapterProvider;

  public CustomToolFragment_MembersInjector(Provider<ToolListAdapter> adapterProvider,
      Provider<ToolListAdapter> favoriteAdapterProvider) {
    this.adapterProvider = adapterProvider;
    this.favoriteAdapterProvider = favoriteAdapterProvider;
  }

  public static MembersInjector<CustomToolFragment> create(
      Provider<ToolListAdapter> adapterProvider, Provider<ToolListAdapter> favoriteAdapterProvider) {
    return new CustomToolFragment_MembersInjector(adapterProvider, favoriteAdapterProvider);
  }

  @Override
  public void injectMembers(CustomToolFragment instance) {
    // The main adapter is injected before the favorite adapter, and each provider is read exactly
    // once for each injection.
    injectAdapter(instance, adapterProvider.get());
    injectFavoriteAdapter(instance, favoriteAdapterProvider.get());
  }

  public static void injectAdapter(CustomToolFragment instance, ToolListAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectFavoriteAdapter(CustomToolFragment instance,
      ToolListAdapter favoriteAdapter) {
    // Both setters write fields directly, so adapter and favoriteAdapter must stay non-private in
    // CustomToolFragment.
    instance.favoriteAdapter = favoriteAdapter;
  }
}
