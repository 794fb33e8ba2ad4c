/*
 * Sets the adapter field of a SettingThemeFragment. injectMembers asks the stored provider for a
 * SettingThemeAdapter each time it runs and passes it to the static injectAdapter.
 */
package com.ixranix.simplecalculator.calculator.screens.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingThemeFragment_MembersInjector implements MembersInjector<SettingThemeFragment> {
  private final Provider<SettingThemeAdapter> adapterProvider;

  public SettingThemeFragment_MembersInjector(Provider<SettingThemeAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SettingThemeFragment> create(
      Provider<SettingThemeAdapter> adapterProvider) {
    return new SettingThemeFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(SettingThemeFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(SettingThemeFragment instance, SettingThemeAdapter adapter) {
    // A direct field write, so adapter needs package or wider access; calling again overwrites the
    // earlier adapter.
    instance.adapter = adapter;
  }
}
