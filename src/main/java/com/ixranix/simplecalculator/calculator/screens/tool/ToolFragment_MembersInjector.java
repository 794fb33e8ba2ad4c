/*
 * Fills the three HomeAdapter fields of a ToolFragment after it has been constructed. The injector
 * stores one provider per field. injectMembers reads each provider once and hands the result to a
 * matching static setter that assigns the field. The setters are public, so other code can set one
 * field on its own.
 */
package com.ixranix.simplecalculator.calculator.screens.tool;

import com.ixranix.simplecalculator.calculator.screens.home.HomeAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToolFragment_MembersInjector implements MembersInjector<ToolFragment> {
  /**
   * All three providers share the HomeAdapter type, so only argument order separates the
   * new-feature, main and favorite adapters. Reordering the parameters of the constructor or of
   * create without matching changes would route an adapter to the wrong field.
   */
  private final Provider<HomeAdapter> newFeatureAdapterProvider;

  private final Provider<HomeAdapter> adapterProvider;

  private final Provider<HomeAdapter> favoriteAdapterProvider;

  public ToolFragment_MembersInjector(Provider<HomeAdapter> newFeatureAdapterProvider,
      Provider<HomeAdapter> adapterProvider, Provider<HomeAdapter> favoriteAdapterProvider) {
    this.newFeatureAdapterProvider = newFeatureAdapterProvider;
    this.adapterProvider = adapterProvider;
    this.favoriteAdapterProvider = favoriteAdapterProvider;
  }

  public static MembersInjector<ToolFragment> create(
      Provider<HomeAdapter> newFeatureAdapterProvider, Provider<HomeAdapter> adapterProvider,
      Provider<HomeAdapter> favoriteAdapterProvider) {
    return new ToolFragment_MembersInjector(newFeatureAdapterProvider, adapterProvider, favoriteAdapterProvider);
  }

  @Override
  public void injectMembers(ToolFragment instance) {
    // Fields are set in a fixed order: new-feature, then main, then favorite. Each set gets the
    // object its own provider returns at that moment.
    injectNewFeatureAdapter(instance, newFeatureAdapterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectFavoriteAdapter(instance, favoriteAdapterProvider.get());
  }

  public static void injectNewFeatureAdapter(ToolFragment instance, HomeAdapter newFeatureAdapter) {
    // Direct field assignment requires newFeatureAdapter, adapter and favoriteAdapter to stay
    // non-private in ToolFragment.
    instance.newFeatureAdapter = newFeatureAdapter;
  }

  public static void injectAdapter(ToolFragment instance, HomeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectFavoriteAdapter(ToolFragment instance, HomeAdapter favoriteAdapter) {
    instance.favoriteAdapter = favoriteAdapter;
  }
}
