/*
 * Fills three adapter fields of a SelectImageFragment. injectMembers pulls one value from each
 * stored provider and hands it to a matching static setter, in the order photo adapter, album
 * adapter, then photo-by-album adapter. Two of the fields share the SelectImageAdapter type but
 * are filled from separate providers.
 */
package com.ixranix.simplecalculator.calculator.screens.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectImageFragment_MembersInjector implements MembersInjector<SelectImageFragment> {
  private final Provider<SelectImageAdapter> photoAdapterProvider;

  private final Provider<SelectAlbumAdapter> albumAdapterProvider;

  /**
   * Has the same SelectImageAdapter type as photoAdapterProvider. Whether the two fields end up
   * holding distinct instances depends on what each provider returns.
   */
  private final Provider<SelectImageAdapter> photoByAlbumAdapterProvider;

  public SelectImageFragment_MembersInjector(Provider<SelectImageAdapter> photoAdapterProvider,
      Provider<SelectAlbumAdapter> albumAdapterProvider,
      Provider<SelectImageAdapter> photoByAlbumAdapterProvider) {
    this.photoAdapterProvider = photoAdapterProvider;
    this.albumAdapterProvider = albumAdapterProvider;
    this.photoByAlbumAdapterProvider = photoByAlbumAdapterProvider;
  }

  public static MembersInjector<SelectImageFragment> create(
      Provider<SelectImageAdapter> photoAdapterProvider,
      Provider<SelectAlbumAdapter> albumAdapterProvider,
      Provider<SelectImageAdapter> photoByAlbumAdapterProvider) {
    return new SelectImageFragment_MembersInjector(photoAdapterProvider, albumAdapterProvider, photoByAlbumAdapterProvider);
  }

  @Override
  public void injectMembers(SelectImageFragment instance) {
    injectPhotoAdapter(instance, photoAdapterProvider.get());
    injectAlbumAdapter(instance, albumAdapterProvider.get());
    // Taken from its own provider, not from photoAdapterProvider, so this field is filled
    // independently of photoAdapter.
    injectPhotoByAlbumAdapter(instance, photoByAlbumAdapterProvider.get());
  }

  public static void injectPhotoAdapter(SelectImageFragment instance,
      SelectImageAdapter photoAdapter) {
    instance.photoAdapter = photoAdapter;
  }

  public static void injectAlbumAdapter(SelectImageFragment instance,
      SelectAlbumAdapter albumAdapter) {
    instance.albumAdapter = albumAdapter;
  }

  public static void injectPhotoByAlbumAdapter(SelectImageFragment instance,
      SelectImageAdapter photoByAlbumAdapter) {
    // A direct assignment, so the field needs package or wider access; a repeat injection replaces
    // the previous adapter.
    instance.photoByAlbumAdapter = photoByAlbumAdapter;
  }
}
