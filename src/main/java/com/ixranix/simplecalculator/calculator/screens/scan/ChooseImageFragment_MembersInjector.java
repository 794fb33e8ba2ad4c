/*
 * Sets the photoAdapter field of a ChooseImageFragment. injectMembers takes one SelectImageAdapter
 * from the stored provider and passes it to the static injectPhotoAdapter, which assigns the field
 * directly.
 */
package com.ixranix.simplecalculator.calculator.screens.scan;

import com.ixranix.simplecalculator.calculator.screens.setting.SelectImageAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseImageFragment_MembersInjector implements MembersInjector<ChooseImageFragment> {
  private final Provider<SelectImageAdapter> photoAdapterProvider;

  public ChooseImageFragment_MembersInjector(Provider<SelectImageAdapter> photoAdapterProvider) {
    this.photoAdapterProvider = photoAdapterProvider;
  }

  public static MembersInjector<ChooseImageFragment> create(
      Provider<SelectImageAdapter> photoAdapterProvider) {
    return new ChooseImageFragment_MembersInjector(photoAdapterProvider);
  }

  @Override
  public void injectMembers(ChooseImageFragment instance) {
    injectPhotoAdapter(instance, photoAdapterProvider.get());
  }

  public static void injectPhotoAdapter(ChooseImageFragment instance,
      SelectImageAdapter photoAdapter) {
    // A plain field write, so photoAdapter cannot be private in ChooseImageFragment; injecting
    // again replaces the earlier adapter.
    instance.photoAdapter = photoAdapter;
  }
}
