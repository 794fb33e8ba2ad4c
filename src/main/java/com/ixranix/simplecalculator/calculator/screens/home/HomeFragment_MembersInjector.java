/*
 * Fills the adapter field of an already constructed HomeFragment. injectMembers draws a
 * HomeAdapter from the Provider on each call and hands it to the static injectAdapter.
 */
package com.ixranix.simplecalculator.calculator.screens.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeAdapter> adapterProvider;

  public HomeFragment_MembersInjector(Provider<HomeAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomeAdapter> adapterProvider) {
    return new HomeFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(HomeFragment instance, HomeAdapter adapter) {
    // The field is assigned directly, so it cannot be private in HomeFragment.
    instance.adapter = adapter;
  }
}
