/*
 * Fills two adapter fields of a CustomFloatingDetailFragment. injectMembers asks each stored
 * provider for one adapter and assigns it through a matching static helper, gallery adapter first
 * and custom adapter second. Either helper can also be called alone to set a single field.
 */
package com.ixranix.simplecalculator.calculator.screens.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomFloatingDetailFragment_MembersInjector implements MembersInjector<CustomFloatingDetailFragment> {
  private final Provider<SelectSavedCustomIconAdapter> galleryAdapterProvider;

  private final Provider<SelectIconAdapter> customAdapterProvider;

  public CustomFloatingDetailFragment_MembersInjector(
      Provider<SelectSavedCustomIconAdapter> galleryAdapterProvider,
      Provider<SelectIconAdapter> customAdapterProvider) {
    this.galleryAdapterProvider = galleryAdapterProvider;
    this.customAdapterProvider = customAdapterProvider;
  }

  public static MembersInjector<CustomFloatingDetailFragment> create(
      Provider<SelectSavedCustomIconAdapter> galleryAdapterProvider,
      Provider<SelectIconAdapter> customAdapterProvider) {
    return new CustomFloatingDetailFragment_MembersInjector(galleryAdapterProvider, customAdapterProvider);
  }

  @Override
  public void injectMembers(CustomFloatingDetailFragment instance) {
    // Both providers are queried at injection time, once per call to injectMembers.
    injectGalleryAdapter(instance, galleryAdapterProvider.get());
    injectCustomAdapter(instance, customAdapterProvider.get());
  }

  public static void injectGalleryAdapter(CustomFloatingDetailFragment instance,
      SelectSavedCustomIconAdapter galleryAdapter) {
    // A direct field write, so the field needs package or wider access.
    instance.galleryAdapter = galleryAdapter;
  }

  public static void injectCustomAdapter(CustomFloatingDetailFragment instance,
      SelectIconAdapter customAdapter) {
    instance.customAdapter = customAdapter;
  }
}
