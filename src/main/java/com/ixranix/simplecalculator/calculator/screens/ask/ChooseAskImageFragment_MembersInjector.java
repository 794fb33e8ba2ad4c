/*
 * Fills ChooseAskImageFragment's photoAdapter field with a SelectImageAdapter from the setting
 * screen's package: injectMembers gets one from the provider and assigns it directly, so the field
 * must be visible from this package.
 */
package com.ixranix.simplecalculator.calculator.screens.ask;

import com.ixranix.simplecalculator.calculator.screens.setting.SelectImageAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseAskImageFragment_MembersInjector implements MembersInjector<ChooseAskImageFragment> {
  private final Provider<SelectImageAdapter> photoAdapterProvider;

  public ChooseAskImageFragment_MembersInjector(
      Provider<SelectImageAdapter> photoAdapterProvider) {
    this.photoAdapterProvider = photoAdapterProvider;
  }

  public static MembersInjector<ChooseAskImageFragment> create(
      Provider<SelectImageAdapter> photoAdapterProvider) {
    return new ChooseAskImageFragment_MembersInjector(photoAdapterProvider);
  }

  @Override
  public void injectMembers(ChooseAskImageFragment instance) {
    injectPhotoAdapter(instance, photoAdapterProvider.get());
  }

  /**
   * This static setter allows an adapter already in hand to be assigned without a provider, and it
   * writes the field with no null check.
   */
  public static void injectPhotoAdapter(ChooseAskImageFragment instance,
      SelectImageAdapter photoAdapter) {
    instance.photoAdapter = photoAdapter;
  }
}
