/*
 * Creates SelectAlbumAdapter instances, which take no dependencies. create() returns one factory
 * shared through InstanceHolder, while get() builds a new adapter on every call.
 */
package com.ixranix.simplecalculator.calculator.screens.setting;

import dagger.internal.Factory;

public final class SelectAlbumAdapter_Factory implements Factory<SelectAlbumAdapter> {
  @Override
  public SelectAlbumAdapter get() {
    return newInstance();
  }

  public static SelectAlbumAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectAlbumAdapter newInstance() {
    return new SelectAlbumAdapter();
  }

  private static final class InstanceHolder {
    private static final SelectAlbumAdapter_Factory INSTANCE = new SelectAlbumAdapter_Factory();
  }
}
